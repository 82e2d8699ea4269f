package com.utils.dekr.utils;

/**
 * Quarters of hizb reached at a verse, for verses 2001 to 3000.
 */
public class JuzzEnumPartThree {

    /**
     * See {@link JuzzEnumPartOne#getPartByOrder(int)}.
     */
    public static int getPartByOrder(int order) {
        return JuzzEnumPartOne.getPartByOrder(order);
    }
}
