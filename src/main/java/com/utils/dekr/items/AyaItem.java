/*
 * Mutable holder for one entry's three texts, its number and surat, and a selection flag, with no
 * validation or formatting.
 */
package com.utils.dekr.items;

public class AyaItem {

    private String textAr;
    private String textTr;
    private String textPh;
    private int number;
    private int surat;

    /**
     * Starts false because neither constructor sets it, so it changes only through setSelected.
     */
    private boolean selected;

    /**
     * Leaves textTr and textPh null, so callers reading them must handle null.
     */
    public AyaItem(String textAr, int number, int surat) {
        this.textAr = textAr;
        this.number = number;
        this.surat = surat;
    }

    /**
     * number comes before surat in both constructors, so swapping the two ints still compiles.
     */
    public AyaItem(String textAr, String textTr, String textPh, int number, int surat) {
        this.textAr = textAr;
        this.textTr = textTr;
        this.textPh = textPh;
        this.number = number;
        this.surat = surat;
    }

    public String getTextAr() {
        return textAr;
    }

    public void setTextAr(String textAr) {
        this.textAr = textAr;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSurat() {
        return surat;
    }

    public void setSurat(int surat) {
        this.surat = surat;
    }

    public String getTextTr() {
        return textTr;
    }

    public void setTextTr(String textTr) {
        this.textTr = textTr;
    }

    public String getTextPh() {
        return textPh;
    }

    public void setTextPh(String textPh) {
        this.textPh = textPh;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
