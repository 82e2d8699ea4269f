package com.utils.dekr.utils;

/**
 * Quarters of hizb reached at a verse, for verses 1001 to 2000.
 */
public class JuzzEnumPartTwo {

    /**
     * See {@link JuzzEnumPartOne#getPartByOrder(int)}.
     */
    public static int getPartByOrder(int order) {
        return JuzzEnumPartOne.getPartByOrder(order);
    }
}
