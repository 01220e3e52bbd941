package com.dornerel.mcommerce.android.model;

/**
 * A row of the search screen's list: a recent or popular search term, a suggestion (optionally
 * narrowed to an aisle/department), or a section heading.
 */
public class RecentSearchObject {
    private String searchString;
    private String aisle;
    private boolean recent;
    private boolean itemRecent;
    private boolean itemHeader;

    public String getSearchString() {
        return searchString;
    }

    public void setSearchString(String searchString) {
        this.searchString = searchString;
    }

    public String getAisle() {
        return aisle;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public boolean isRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public boolean isItemRecent() {
        return itemRecent;
    }

    public void setItemRecent(boolean itemRecent) {
        this.itemRecent = itemRecent;
    }

    public boolean isItemHeader() {
        return itemHeader;
    }

    public void setItemHeader(boolean itemHeader) {
        this.itemHeader = itemHeader;
    }
}
