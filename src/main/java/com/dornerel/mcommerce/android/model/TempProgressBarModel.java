package com.dornerel.mcommerce.android.model;

/**
 * A change of the offer progress bar on the offer details screen while items are added or removed:
 * whether an eligible item was added (true), removed (false) or nothing changed (null).
 */
public class TempProgressBarModel {
    private Boolean addEligibleItem;

    public TempProgressBarModel() {
    }

    public TempProgressBarModel(Boolean addEligibleItem) {
        this.addEligibleItem = addEligibleItem;
    }

    public Boolean getAddEligibleItem() {
        return addEligibleItem;
    }

    public void setAddEligibleItem(Boolean addEligibleItem) {
        this.addEligibleItem = addEligibleItem;
    }
}
