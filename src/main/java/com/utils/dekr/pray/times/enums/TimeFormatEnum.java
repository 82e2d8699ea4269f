package com.utils.dekr.pray.times.enums;

/**
 * Hour format of the prayer times shown in lists: 24-hour or 12-hour with AM/PM.
 */
public enum TimeFormatEnum {
    TIME24(0),
    TIME12(1);

    private int format;

    TimeFormatEnum(int format) {
        this.format = format;
    }

    public int getFormat() {
        return format;
    }
}
