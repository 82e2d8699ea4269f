package com.utils.dekr.items;

/**
 * A row of the settings list: its title and its icon resource.
 */
public class SettingsItem {

    private String title;
    private int ico;

    public SettingsItem(String title, int ico) {
        this.title = title;
        this.ico = ico;
    }

    public String getTitle() {
        return title;
    }

    public int getIco() {
        return ico;
    }
}
