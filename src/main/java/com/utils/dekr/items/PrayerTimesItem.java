/*
 * Holds one row's label, formatted time and weekday, all fixed at construction, plus a current
 * flag that setCurrent sets afterwards.
 */
package com.utils.dekr.items;

/**
 * A row of the day's prayer list; dayOfWeek runs from 0 (Sunday) to 6.
 */
public class PrayerTimesItem {

    private String label;
    /**
     * Already formatted text; nothing here computes with it.
     */
    private String time;
    private int dayOfWeek;
    /**
     * The constructor does not set it, so it starts false.
     */
    private boolean current;

    public PrayerTimesItem(String label, String time, int dayOfWeek) {
        this.label = label;
        this.time = time;
        this.dayOfWeek = dayOfWeek;
    }

    public String getLabel() {
        return label;
    }

    public String getTime() {
        return time;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public boolean isCurrent() {
        return current;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }
}
