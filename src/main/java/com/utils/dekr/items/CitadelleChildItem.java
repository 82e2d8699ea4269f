package com.utils.dekr.items;

/**
 * An invocation: Arabic text, transliteration, French and English; a text not loaded stays null.
 */
public class CitadelleChildItem {

    private String arabic;
    private String transliteration;
    private String french;
    private String english;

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
}
