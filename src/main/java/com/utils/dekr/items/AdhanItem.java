package com.utils.dekr.items;

import java.util.List;

/**
 * A weekday group of the adhan screen: its title, the description of the stored sound and
 * the sounds.
 */
public class AdhanItem {

    private String title;
    private String description;
    private List<AdhanParameterItem> parameters;

    public AdhanItem(String title, String description, List<AdhanParameterItem> parameters) {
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

    public List<AdhanParameterItem> getParameters() {
        return parameters;
    }
}
