package com.dornerel.mcommerce.android.tips;

/**
 * One entry of a {@link QuickAction} popup. A sticky item keeps the popup open when it is tapped.
 */
public class ActionItem {

    private boolean sticky;

    public ActionItem() {
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
