/*
 * Holds the title of a section in a store list and a flag, false unless setHasMapLink changes it,
 * that says whether the section has a map link.
 */
package com.dornerel.client.android.model;

public class StoreListSection {
    private String sectionTitle;
    private boolean hasMapLink=false;
    public boolean isHasMapLink() {
        return hasMapLink;
    }

    public void setHasMapLink(boolean hasMapLink) {
        this.hasMapLink = hasMapLink;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

}
