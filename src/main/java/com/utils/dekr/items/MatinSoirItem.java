/*
 * Mutable holder of seven strings: a title, three versions of dekr text, two versions of merit
 * text and an occurrence value. The only constructor assigns every field, so each instance starts
 * with all fields set to the values passed in, nulls included.
 */
package com.utils.dekr.items;

public class MatinSoirItem {

    private String title;
    private String dekrArabic;
    private String dekrFrench;
    private String dekrTransliteration;
    /**
     * Merit has only arabic and french versions, with no transliteration counterpart to the dekr
     * fields.
     */
    private String meritArabic;
    private String meritFrench;
    /**
     * Kept as a String that nothing here parses, so it is returned exactly as supplied.
     */
    private String occurrence;

    /**
     * The order is title, three dekr texts (arabic, french, transliteration), two merit texts,
     * then occurrence; all are Strings, so a misordered call still compiles.
     */
    public MatinSoirItem(String title, String dekrArabic, String dekrFrench, String dekrTransliteration, String meritArabic, String meritFrench, String occurrence) {
        this.title = title;
        this.dekrArabic = dekrArabic;
        this.dekrFrench = dekrFrench;
        this.dekrTransliteration = dekrTransliteration;
        this.meritArabic = meritArabic;
        this.meritFrench = meritFrench;
        this.occurrence = occurrence;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDekrArabic() {
        return dekrArabic;
    }

    public void setDekrArabic(String dekrArabic) {
        this.dekrArabic = dekrArabic;
    }

    public String getDekrFrench() {
        return dekrFrench;
    }

    public void setDekrFrench(String dekrFrench) {
        this.dekrFrench = dekrFrench;
    }

    public String getDekrTransliteration() {
        return dekrTransliteration;
    }

    public void setDekrTransliteration(String dekrTransliteration) {
        this.dekrTransliteration = dekrTransliteration;
    }

    public String getMeritArabic() {
        return meritArabic;
    }

    public void setMeritArabic(String meritArabic) {
        this.meritArabic = meritArabic;
    }

    public String getMeritFrench() {
        return meritFrench;
    }

    public void setMeritFrench(String meritFrench) {
        this.meritFrench = meritFrench;
    }

    public String getOccurrence() {
        return occurrence;
    }

    public void setOccurrence(String occurrence) {
        this.occurrence = occurrence;
    }
}
