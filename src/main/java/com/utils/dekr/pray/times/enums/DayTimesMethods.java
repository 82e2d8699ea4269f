package com.utils.dekr.pray.times.enums;

/**
 * Calculation methods: the sun's depression angle below the horizon that marks Fajr and Isha, or
 * for Isha a fixed number of minutes after Maghrib.
 */
public enum DayTimesMethods {
    GMP(0, 18, 17, 0),
    UOIF(1, 12, 12, 0),
    ISNA(2, 15, 15, 0),
    EGYPT(3, 19.5, 17.5, 0),
    MAKKAH(4, 18.5, 0, 90),
    KARACHI(5, 18, 18, 0);

    private int id;
    private double fajrAngle;
    private double ishaAngle;
    private int ishaMinutes;

    DayTimesMethods(int id, double fajrAngle, double ishaAngle, int ishaMinutes) {
        this.id = id;
        this.fajrAngle = fajrAngle;
        this.ishaAngle = ishaAngle;
        this.ishaMinutes = ishaMinutes;
    }

    public int getId() {
        return id;
    }

    public double getFajrAngle() {
        return fajrAngle;
    }

    public double getIshaAngle() {
        return ishaAngle;
    }

    /**
     * Minutes from Maghrib to Isha, or 0 when Isha follows the angle.
     */
    public int getIshaMinutes() {
        return ishaMinutes;
    }
}
