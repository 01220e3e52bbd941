package com.dornerel.client.android.adapter;

/**
 * One row of the navigation drawer: its label, icon, badge counter, and whether it is a header
 * or an offer sub-item. Rows made from just a name have no icon and a counter of 0.
 */
public class NavItem {

    private String itemName;
    private int iconRes;
    private int counter;
    private boolean isHeader;
    private boolean isOffer;
    private boolean isGasEnabled;

    public NavItem(String itemName) {
        this(itemName, 0, false);
    }

    public NavItem(String itemName, int iconRes) {
        this(itemName, iconRes, false);
    }

    /**
     * An offer sub-item, drawn with the offers row layout when isOffer is true.
     */
    public NavItem(String itemName, boolean isOffer) {
        this(itemName, 0, false);
        this.isOffer = isOffer;
    }

    public NavItem(String itemName, int iconRes, boolean isHeader) {
        this.itemName = itemName;
        this.iconRes = iconRes;
        this.isHeader = isHeader;
    }

    public String getItemName() {
        return itemName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public boolean isOffer() {
        return isOffer;
    }

    /**
     * Gas rewards rows show the rewards icon in place of the counter. No row is one by default.
     */
    public boolean isGasEnabled() {
        return isGasEnabled;
    }
}
