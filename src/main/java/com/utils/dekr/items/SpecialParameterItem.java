package com.utils.dekr.items;

/**
 * A minute adjustment: its label, its value as text and its configPrayer key.
 */
public class SpecialParameterItem {

    private String label;
    private String value;
    private String key;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
