/*
 * Holds one selectable sound entry; its title and id are fixed at construction, and only the
 * checked flag can change afterwards.
 */
package com.utils.dekr.items;

/**
 * A sound of an adhan weekday group, with its AdhanEnum id.
 */
public class AdhanParameterItem {

    private String title;
    private boolean checked;
    private int id;

    public AdhanParameterItem(String title, boolean checked, int id) {
        this.title = title;
        this.checked = checked;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * The only mutator, so a list can toggle the selection without rebuilding the item.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }
}
