/*
 * Mutable holder for one hadith, filled field by field through setters; no constructor sets
 * values, so each field stays null until its setter is called.
 */
package com.utils.dekr.items;

/**
 * A hadith: narrator, text and source.
 */
public class HadithContentItem {

    private String narrated;
    private String content;
    private String source;

    public String getNarrated() {
        return narrated;
    }

    public void setNarrated(String narrated) {
        this.narrated = narrated;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
