/*
 * Pairs a fixed choice title with a checked flag that only setChecked changes after construction.
 */
package com.utils.dekr.items;

/**
 * A choice of a prayer settings group.
 */
public class PrayerParameterItem {

    private String title;
    private boolean checked;

    public PrayerParameterItem(String title, boolean checked) {
        this.title = title;
        this.checked = checked;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * Changes only this item; nothing here unchecks the other choices of the group.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
