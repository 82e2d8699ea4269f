package com.utils.dekr.utils;

/**
 * Quarters of hizb reached at a verse, for verses 3001 to 4000.
 */
public class JuzzEnumPartFour {

    /**
     * See {@link JuzzEnumPartOne#getPartByOrder(int)}.
     */
    public static int getPartByOrder(int order) {
        return JuzzEnumPartOne.getPartByOrder(order);
    }
}
