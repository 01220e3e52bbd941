package com.dornerel.mcommerce.android.ui;

/**
 * The search screen as MainActivity opens it from the action bar's search field (tag and
 * back-stack name "searchflow"). A cart change made while it shows marks the results stale; they
 * are redrawn when the screen comes back to the front.
 */
public class SearchOldFragment extends SearchFragment {

    private boolean itemRemovedOrUpdated;

    /** Marks that a product of the results was removed from or changed in the cart. */
    public void setIsItemRemovedOrUpdated(boolean itemRemovedOrUpdated) {
        this.itemRemovedOrUpdated = itemRemovedOrUpdated;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (itemRemovedOrUpdated) {
            itemRemovedOrUpdated = false;
            refreshAdapter();
        }
    }
}
