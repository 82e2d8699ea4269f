package com.utils.dekr.pray.times.enums;

/**
 * High-latitude rule: Fajr and Isha are kept within this portion of the night, from sunset to
 * sunrise. NONE keeps the twilight angles as they are, even where they are never reached.
 */
public enum AdjusmentLatitudeEnum {
    NONE(0),
    MIDNIGHT(1),
    ONESEVENTH(2),
    ANGLEBASED(3);

    private int adjustment;

    AdjusmentLatitudeEnum(int adjustment) {
        this.adjustment = adjustment;
    }

    public int getAdjustment() {
        return adjustment;
    }

    /**
     * The portion of the night allowed before sunrise for Fajr, or after sunset for Isha, given
     * the twilight angle in degrees; NaN for NONE.
     */
    public double nightPortion(double angle) {
        switch (this) {
            case MIDNIGHT:
                return 1 / 2d;
            case ONESEVENTH:
                return 1 / 7d;
            case ANGLEBASED:
                return angle / 60d;
            default:
                return Double.NaN;
        }
    }
}
