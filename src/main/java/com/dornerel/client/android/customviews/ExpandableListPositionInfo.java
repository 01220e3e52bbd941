/*
 * Mutable holder for one position in an expandable list: a category string, two integer ids and a
 * flag. It is the type of both arguments of ExpandableDropListener.onDrop.
 */
package com.dornerel.client.android.customviews;

public class ExpandableListPositionInfo {
    private String category;
    private int internalId;
    private int externalId;
    /**
     * Boxed, so it stays null until setIsFromTop is called, and getIsFromTop then returns null.
     */
    private Boolean isFromTop;

    public String getCategory() {
        return this.category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getInternalId() {
        return this.internalId;
    }

    public void setInternalId(int internalId) {
        this.internalId = internalId;
    }

    public void setExternalId(int externalId) {
        this.externalId = externalId;
    }

    public int getExternalId() {
        return this.externalId;
    }

    public void setIsFromTop(Boolean isFromTop) {
        this.isFromTop = isFromTop;
    }

    public Boolean getIsFromTop() {
        return this.isFromTop;
    }

    public Boolean isEqual(ExpandableListPositionInfo compareExpandablePositionInfo) {
        return false;
    }
}
