package com.dornerel.client.android.model;

/**
 * One auto-complete suggestion: the item title and the category it is listed under.
 */
public class AutoCompleteItem {

    private final String title;
    private String category;

    public AutoCompleteItem(String title, String category) {
        this.title = title;
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
