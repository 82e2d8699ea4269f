/*
 * Fixed catalogue of 23 hadith groups, each pairing a key string, a second value kept as a decimal
 * string, and a position. Positions run 0 to 22 in declaration order, so each equals the
 * constant's ordinal().
 */
package com.utils.dekr.utils;

public enum HadithEnum {
    HADITH_NAWAWI ("hadith_nawawi", "42", 0),
    HADITH_FOI ("hadith_foi", "10", 1),
    HADITH_PARDON ("hadith_pardon", "11", 2),
    HADITH_PRIERE ("hadith_priere", "10", 3),
    HADITH_JEUNE ("hadith_jeune", "9", 4),
    HADITH_ABLUTION ("hadith_ablutions", "8", 5),
    HADITH_AUMONE ("hadith_aumone", "8", 6),
    HADITH_PELERINAGE ("hadith_pelerinage", "8", 7),
    HADITH_PARENTS ("hadith_parents", "6", 8),
    HADITH_FEMME ("hadith_femme", "13", 9),
    HADITH_MARIAGE ("hadith_mariage", "8", 10),
    HADITH_SCIENCE ("hadith_sciences", "17", 11),
    HADITH_INVOCATION ("hadith_invocation", "8", 12),
    HADITH_MALADE ("hadith_malade", "8", 13),
    HADITH_MORT ("hadith_mort", "8", 14),
    HADITH_AID ("hadith_aid", "9", 15),
    HADITH_MOSQUEE ("hadith_mosquee", "8", 16),
    HADITH_QURAN ("hadith_quran", "11", 17),
    HADITH_PROPHETE ("hadith_prophetes", "21", 18),
    HADITH_NABI ("hadith_nabi", "11", 19),
    HADITH_ADHKAR ("hadith_adhkar", "36", 20),
    HADITH_VOYAGE ("hadith_voyage", "35", 21),
    HADITH_VETEMENT ("hadith_vetement", "34", 22);

    /**
     * Lowercase identifier that does not always follow the constant name, e.g. HADITH_ABLUTION has
     * "hadith_ablutions".
     */
    private String key;
    /**
     * Held as a String, so callers must parse it, e.g. Integer.parseInt("42") for HADITH_NAWAWI,
     * before any arithmetic.
     */
    private String size;
    /**
     * There are no setters, so these values stay as declared.
     */
    private int position;

    HadithEnum(String key, String size, int position) {
        this.key = key;
        this.size = size;
        this.position = position;
    }

    public String getKey() {
        return key;
    }

    public String getSize() {
        return size;
    }

    public int getPosition() {
        return position;
    }
}
