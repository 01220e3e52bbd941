package com.dornerel.client.android.model;

/**
 * One row of the category table: name, id, whether it is shown (not masked) and its list position.
 */
public class Category {

    private String name;
    private String categoryID;
    private boolean selected;
    private int position;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(String categoryID) {
        this.categoryID = categoryID;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
