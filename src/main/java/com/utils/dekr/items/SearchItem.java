/*
 * Mutable holder for one search hit, built empty and filled through setters; sura and aya stay 0
 * until set, which lies outside their 1-based range.
 */
package com.utils.dekr.items;

/**
 * A search hit: sura and aya (1-based), title and verse text.
 */
public class SearchItem {

    private String text;
    private String title;
    private int sura;
    private int aya;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSura() {
        return sura;
    }

    public void setSura(int sura) {
        this.sura = sura;
    }

    public int getAya() {
        return aya;
    }

    public void setAya(int aya) {
        this.aya = aya;
    }
}
