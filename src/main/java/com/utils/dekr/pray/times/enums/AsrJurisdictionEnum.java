package com.utils.dekr.pray.times.enums;

/**
 * Asr rule: Asr begins when an object's shadow is its noon shadow plus the factor times its
 * length (1 for Shafii, 2 for Hanafi).
 */
public enum AsrJurisdictionEnum {
    SHAFII(0, 1),
    HANAFI(1, 2);

    private int asrJuris;
    private int shadowFactor;

    AsrJurisdictionEnum(int asrJuris, int shadowFactor) {
        this.asrJuris = asrJuris;
        this.shadowFactor = shadowFactor;
    }

    public int getAsrJuris() {
        return asrJuris;
    }

    public int getShadowFactor() {
        return shadowFactor;
    }
}
