package com.utils.dekr.utils;

/**
 * Quarters of hizb reached at a verse, for verses 5001 to 6236.
 */
public class JuzzEnumPartSix {

    /**
     * See {@link JuzzEnumPartOne#getPartByOrder(int)}.
     */
    public static int getPartByOrder(int order) {
        return JuzzEnumPartOne.getPartByOrder(order);
    }
}
