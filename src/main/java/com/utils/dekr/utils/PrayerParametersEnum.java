package com.utils.dekr.utils;

/**
 * The groups of the prayer settings, in screen order; the id is the group position. Keys are
 * string names in which "X" stands for a value; codes are the configPrayer keys. A parsable group
 * stores one of its values as an int under its first code; ADJUSTMENT holds the six minute
 * offsets.
 */
public enum PrayerParametersEnum {
    METHOD(0, new String[]{"prayer_method_X", "prayer_method_angles_X"},
            new String[]{"0", "1", "2", "3", "4", "5"}, new String[]{"prayerMethod"}, true),
    ASR(1, new String[]{"prayer_asr_X"}, new String[]{"0", "1"}, new String[]{"prayerAsr"}, true),
    HIGH_LATITUDE(2, new String[]{"prayer_adj_X"}, new String[]{"0", "1", "2", "3"},
            new String[]{"prayerAdj"}, true),
    HOUR_FORMAT(3, new String[]{"prayer_hour_X"}, new String[]{"0", "1"},
            new String[]{"prayerHourFormat"}, true),
    HIJRI_DATE(4, new String[]{"prayer_hijri_X"}, new String[]{"0", "1", "2", "3", "4"},
            new String[]{"prayerHijriDate"}, true),
    ADJUSTMENT(5, new String[]{}, new String[]{},
            new String[]{"prayerAdj1", "prayerAdj2", "prayerAdj3", "prayerAdj4", "prayerAdj5", "prayerAdj6"}, false),
    SAAT(6, new String[]{"prayer_saat_X"}, new String[]{"0", "1", "2", "3", "4"},
            new String[]{"prayerSaat"}, true);

    private int id;
    private String[] keys;
    private String[] values;
    private String[] codes;
    private boolean parsable;

    PrayerParametersEnum(int id, String[] keys, String[] values, String[] codes, boolean parsable) {
        this.id = id;
        this.keys = keys;
        this.values = values;
        this.codes = codes;
        this.parsable = parsable;
    }

    public static PrayerParametersEnum getParameterById(int id) {
        for (PrayerParametersEnum parameter : values()) {
            if (parameter.getId() == id) {
                return parameter;
            }
        }
        return null;
    }

    public int getId() {
        return id;
    }

    public String[] getKeys() {
        return keys;
    }

    public String[] getValues() {
        return values;
    }

    public String[] getCodes() {
        return codes;
    }

    public boolean isParsable() {
        return parsable;
    }
}
