package com.utils.dekr.utils;

/**
 * Quarters of hizb (rubu', 240 in the Quran) reached at a verse, for verses 1 to 1000. The
 * other parts cover the following thousands with the same rule.
 */
public class JuzzEnumPartOne {

    /**
     * The number of rubu' started at or before the verse of the given order (1 to 6236, counted
     * over the whole Quran): 1 at the first verse, 240 at the last.
     */
    public static int getPartByOrder(int order) {
        int part = 0;
        for (JuzzEnum juzz : JuzzEnum.values()) {
            if (QuranEnum.getNumberVersesLeft(juzz.getSourate(), juzz.getAyah()) <= order) {
                part++;
            }
        }
        return part;
    }
}
