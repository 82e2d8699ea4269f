/*
 * Mutable holder for one history entry, built empty and filled through setters; the date is kept
 * as text, so nothing here parses or orders it.
 */
package com.utils.dekr.items;

/**
 * A reading history line: title, transliterated sura name and date.
 */
public class HistoryItem {

    private String title;
    private String titlePh;
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePh() {
        return titlePh;
    }

    public void setTitlePh(String titlePh) {
        this.titlePh = titlePh;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
