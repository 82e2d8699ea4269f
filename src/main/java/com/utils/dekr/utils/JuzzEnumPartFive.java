package com.utils.dekr.utils;

/**
 * Quarters of hizb reached at a verse, for verses 4001 to 5000.
 */
public class JuzzEnumPartFive {

    /**
     * See {@link JuzzEnumPartOne#getPartByOrder(int)}.
     */
    public static int getPartByOrder(int order) {
        return JuzzEnumPartOne.getPartByOrder(order);
    }
}
