/*
 * Two constants pairing a numeric code, 1 for MAKKI and 2 for MADANI, with a lowercase key. Enum
 * constants are shared instances, so the setters change these values for every user.
 */
package com.utils.dekr.utils;

public enum PlaceEnum {

    MAKKI(1, "makki"),
    MADANI(2, "madani");

    private int place;
    private String key;

    PlaceEnum(int place, String key) {
        this.place = place;
        this.key = key;
    }

    public int getPlace() {
        return place;
    }

    public void setPlace(int place) {
        this.place = place;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
