package com.dornerel.client.android.tips;

import android.graphics.drawable.Drawable;

/**
 * One entry of a QuickAction popup: an id reported on click, a title and an optional icon.
 */
public class ActionItem {

    private int actionId = -1;
    private String title;
    private Drawable icon;
    private boolean sticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    /**
     * An item with id -1, no title and no icon.
     */
    public ActionItem() {
        this(-1, null, null);
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    /**
     * A sticky item leaves the popup open when it is tapped. Items are not sticky.
     */
    public boolean isSticky() {
        return sticky;
    }
}
