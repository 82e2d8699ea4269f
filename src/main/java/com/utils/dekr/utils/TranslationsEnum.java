/*
 * Maps each short code string to a translation table name; NOTRANSLATE uses the code "no" and an
 * empty table name to stand for no translation.
 */
package com.utils.dekr.utils;

public enum  TranslationsEnum {
    NOTRANSLATE("no", ""),
    ALBAN("al", "quran_albania"),
    ALLEMAND("de", "quran_german"),
    BOSNIA("ba", "quran_bosnia"),
    ENGLISH("uk", "quran_english"),
    ESPAGNE("es", "quran_spanish"),
    FRENCH("fr", "quran_french"),
    ITALY("it", "quran_italian"),
    PORTUGUES("pt", "quran_portugues"),
    POLSKA("pl", "quran_polska"),
    RUSSIAN("ru", "quran_russia"),
    TURC("tr", "quran_turkish");

    private String value;
    private String table;

    TranslationsEnum(String value, String table) {
        this.value = value;
        this.table = table;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    /**
     * Scans the constants for a matching code. "no" yields the empty string, while an unknown or
     * null code yields null, so callers can tell the two cases apart. The setters change the
     * shared constants, so an altered value or table changes this lookup for every caller.
     */
    public static String getTable(String value){
        for(TranslationsEnum tr : TranslationsEnum.values()){
            if(tr.getValue().equals(value))
                return tr.getTable();
        }
        return null;
    }
}
