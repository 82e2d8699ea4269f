package com.utils.dekr.items;

import java.util.List;

/**
 * A group of the prayer settings: its title, the description of the stored choice and the
 * choices.
 */
public class PrayerSettingsItem {

    private String title;
    private String description;
    private List<PrayerParameterItem> parameters;

    public PrayerSettingsItem(String title, String description, List<PrayerParameterItem> parameters) {
        this.title = title;
        this.description = description;
        this.parameters = parameters;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<PrayerParameterItem> getParameters() {
        return parameters;
    }
}
