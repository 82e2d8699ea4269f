package com.utils.dekr.items;

/**
 * A city of geo.db. The constructor takes the longitude before the latitude; the country code
 * it is given is not kept, nothing reads it.
 */
public class LocationItem {

    private String cityName;
    private String countryName;
    private double longitude;
    private double latitude;
    private String timeZone;

    public LocationItem(String cityName, String countryName, String countryCode, double longitude, double latitude, String timeZone) {
        this.cityName = cityName;
        this.countryName = countryName;
        this.longitude = longitude;
        this.latitude = latitude;
        this.timeZone = timeZone;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountryName() {
        return countryName;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * "City, Country": the text the suggestion list filters on.
     */
    @Override
    public String toString() {
        return cityName + ", " + countryName;
    }
}
