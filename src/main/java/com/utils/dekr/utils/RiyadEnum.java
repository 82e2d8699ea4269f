/*
 * Splits chapter numbers 1 to 372 into sixteen consecutive, non-overlapping ranges keyed 1 to 16.
 * The two lookups report which range a chapter falls in and how far into that range it sits.
 */
package com.utils.dekr.utils;

public enum RiyadEnum {
    T1(1, 1, 83),
    T2(2,84, 99),
    T3(3, 100,	116),
    T4(4, 117,	126),
    T5(5, 127, 130),
    T6(6, 131,	143),
    T7(7, 144,	165),
    T8(8, 166,	179),
    T9(9, 180,	232),
    T10(10, 233,	233),
    T11(11, 234,	240),
    T12(12, 241,	241),
    T13(13, 242,	249),
    T14(14,250,	253),
    T15(15, 254,	369),
    T16(16,370,	372);

    private int key;
    private int begin;
    private int end;

    RiyadEnum(int key, int begin, int end) {
        this.key = key;
        this.begin = begin;
        this.end = end;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public int getBegin() {
        return begin;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    /**
     * Returns the key of the range that holds chapitre, so 90 gives 2. Numbers outside 1 to 372,
     * such as 0 or 400, fall through to 1, the same answer as the first range.
     */
    public static int getBook(int chapitre){
        for(RiyadEnum e : values()){
            if(chapitre >= e.begin && chapitre <= e.end)
                return e.key;
        }
        return 1;
    }

    /**
     * Gives the zero-based offset of chapitre within its range. 90 lies in T2, which begins at 84,
     * so the result is 6; numbers that match no range give 0.
     */
    public static int range(int chapitre){
        for(RiyadEnum e: values()){
            if(chapitre >= e.begin && chapitre <= e.end)
                return chapitre-e.begin;
        }
        return 0;
    }


}
