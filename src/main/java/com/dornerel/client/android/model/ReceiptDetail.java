/*
 * Holds one receipt line for display: item name, quantity, total, discounts keyed by string, and
 * the category the line belongs to. Every value is kept as the string it was given; the class does
 * no parsing or arithmetic on amounts.
 */
package com.dornerel.client.android.model;

import java.util.Map;

public class ReceiptDetail {
    /**
     * Not set by the constructor, so it is false until setCategoryNameShown is called.
     */
    private boolean isCategoryNameShown;
    private String itemName;
    private String itemQuantity;
    /**
     * Stored as passed in, not copied, so later changes to the caller's map show through
     * getDiscountsMap.
     */
    private Map<String, String> discountsMap;
    private String total;
    private String categoryId;
    private String categoryName;
    /**
     * Has a getter but no setter, so only the constructor sets it.
     */
    private String totalDiscount;

    public boolean isCategoryNameShown() {
        return isCategoryNameShown;
    }

    public void setCategoryNameShown(boolean categoryNameShown) {
        isCategoryNameShown = categoryNameShown;
    }

    public String getTotalDiscount() {
        return totalDiscount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * Argument order differs from field order: categoryId comes first, and categoryName and
     * totalDiscount come after total, so callers passing strings positionally must follow this
     * signature.
     */
    public ReceiptDetail(String categoryId, String itemName, String itemQuantity, Map<String, String> discountsMap, String total, String categoryName, String totalDiscount) {
        this.itemName = itemName;
        this.itemQuantity = itemQuantity;
        this.discountsMap = discountsMap;
        this.total = total;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.totalDiscount = totalDiscount;
    }

    public Map<String, String> getDiscountsMap() {
        return discountsMap;
    }

    public String getItemName() {
        return itemName;
    }

    public String getItemQuantity() {
        return itemQuantity;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
