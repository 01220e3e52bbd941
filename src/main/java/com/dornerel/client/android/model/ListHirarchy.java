package com.dornerel.client.android.model;

/**
 * One category of a gallery's hierarchy: its name and how many offers it holds.
 */
public class ListHirarchy {

    private String name;
    private int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
