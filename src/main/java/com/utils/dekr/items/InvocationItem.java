/*
 * Mutable holder for a titled entry with four text versions (arabic, transliteration, french,
 * english), a source string paired with each version, and a show flag per version. Values are
 * stored as given and returned unchanged. The class never reads the show flags itself, so each
 * getter returns its text whatever the matching flag says.
 */
package com.utils.dekr.items;

public class InvocationItem {

    /**
     * The title has no paired source or show flag.
     */
    private String title;
    private String arabic;
    private String transliteration;
    private String french;
    private String english;
    /**
     * Each source field pairs with the text field of the same language; sourceTransliteration is
     * declared after the other three.
     */
    private String sourceArabic;
    private String sourceFrench;
    private String sourceEnglish;
    private String sourceTransliteration;

    /**
     * These flags are only stored here; setting one to false does not clear the text it refers to.
     */
    private boolean showArabic;
    private boolean showTransliteration;
    private boolean showFrench;
    private boolean showEnglish;

    /**
     * Takes thirteen positional arguments: nine strings, then four booleans. Transliteration is
     * the second text, but its source is the last string. The flags follow the text order arabic,
     * transliteration, french, english. Swapped arguments of the same type compile without error.
     */
    public InvocationItem(String title, String arabic, String transliteration, String french, String english, String sourceArabic, String sourceFrench, String sourceEnglish, String sourceTransliteration, boolean showArabic, boolean showTransliteration, boolean showFrench, boolean showEnglish) {
        this.title = title;
        this.arabic = arabic;
        this.transliteration = transliteration;
        this.french = french;
        this.english = english;
        this.sourceArabic = sourceArabic;
        this.sourceFrench = sourceFrench;
        this.sourceEnglish = sourceEnglish;
        this.sourceTransliteration = sourceTransliteration;
        this.showArabic = showArabic;
        this.showTransliteration = showTransliteration;
        this.showFrench = showFrench;
        this.showEnglish = showEnglish;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getTransliteration() {
        return transliteration;
    }

    public void setTransliteration(String transliteration) {
        this.transliteration = transliteration;
    }

    public String getFrench() {
        return french;
    }

    public void setFrench(String french) {
        this.french = french;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getSourceArabic() {
        return sourceArabic;
    }

    public void setSourceArabic(String sourceArabic) {
        this.sourceArabic = sourceArabic;
    }

    public String getSourceFrench() {
        return sourceFrench;
    }

    public void setSourceFrench(String sourceFrench) {
        this.sourceFrench = sourceFrench;
    }

    public String getSourceEnglish() {
        return sourceEnglish;
    }

    public void setSourceEnglish(String sourceEnglish) {
        this.sourceEnglish = sourceEnglish;
    }

    public boolean isShowArabic() {
        return showArabic;
    }

    public void setShowArabic(boolean showArabic) {
        this.showArabic = showArabic;
    }

    public boolean isShowTransliteration() {
        return showTransliteration;
    }

    public void setShowTransliteration(boolean showTransliteration) {
        this.showTransliteration = showTransliteration;
    }

    public boolean isShowFrench() {
        return showFrench;
    }

    public void setShowFrench(boolean showFrench) {
        this.showFrench = showFrench;
    }

    public boolean isShowEnglish() {
        return showEnglish;
    }

    public void setShowEnglish(boolean showEnglish) {
        this.showEnglish = showEnglish;
    }

    /**
     * Declared apart from the other source accessors, but it reads the same field that the
     * constructor's ninth argument fills.
     */
    public String getSourceTransliteration() {
        return sourceTransliteration;
    }

    public void setSourceTransliteration(String sourceTransliteration) {
        this.sourceTransliteration = sourceTransliteration;
    }
}
