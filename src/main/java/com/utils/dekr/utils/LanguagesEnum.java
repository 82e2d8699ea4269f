package com.utils.dekr.utils;

/**
 * The application languages, in the order of the language list. Values are ISO 639 codes.
 */
public enum LanguagesEnum {
    ENGLISH("en"),
    FRENCH("fr"),
    ARABIC("ar");

    private String value;

    LanguagesEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
