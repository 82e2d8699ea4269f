/*
 * Mutable holder of three strings, set by the constructor and changeable through setters.
 */
package com.utils.dekr.items;

public class TafsirItem {

    private String arabTitle;
    private String translateTitle;
    /**
     * Stored as a String, so any numeric use needs parsing.
     */
    private String number;

    /**
     * number comes first here although it is declared last; all three parameters are Strings, so a
     * misordered call still compiles.
     */
    public TafsirItem(String number, String arabTitle, String translateTitle) {
        this.arabTitle = arabTitle;
        this.translateTitle = translateTitle;
        this.number = number;
    }

    public String getArabTitle() {
        return arabTitle;
    }

    public void setArabTitle(String arabTitle) {
        this.arabTitle = arabTitle;
    }

    public String getTranslateTitle() {
        return translateTitle;
    }

    public void setTranslateTitle(String translateTitle) {
        this.translateTitle = translateTitle;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
