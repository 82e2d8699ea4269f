package com.utils.dekr.items;

/**
 * A cell of the home menu: its title and the name of its icon drawable.
 */
public class MainMenuItem {

    private String title;
    private String icone;

    public MainMenuItem(String title, String icone) {
        this.title = title;
        this.icone = icone;
    }

    public String getTitle() {
        return title;
    }

    public String getIcone() {
        return icone;
    }
}
