/*
 * Mutable holder of seven String fields, each with a getter and setter; with no declared
 * constructor, every field starts null.
 */
package com.utils.dekr.items;

public class SourateItem {

    private String title;
    /**
     * Numeric-looking values such as number, juz and ayat are Strings, so sorting them as text
     * puts "10" before "2", and they need parsing to compare as numbers.
     */
    private String number;
    private String juz;
    private String place;
    private String ayat;
    /**
     * trTitle and localTitle are separate from title and are not derived from it.
     */
    private String trTitle;
    private String localTitle;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getJuz() {
        return juz;
    }

    public void setJuz(String juz) {
        this.juz = juz;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAyat() {
        return ayat;
    }

    public void setAyat(String ayat) {
        this.ayat = ayat;
    }

    public String getTrTitle() {
        return trTitle;
    }

    public void setTrTitle(String trTitle) {
        this.trTitle = trTitle;
    }

    public String getLocalTitle() {
        return localTitle;
    }

    public void setLocalTitle(String localTitle) {
        this.localTitle = localTitle;
    }
}
