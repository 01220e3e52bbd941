package com.dornerel.mcommerce.android.model;

import com.dornerel.mcommerce.android.model.marketplace.Seller;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A cart as the cart service returns it: id, store, seller (the store or a marketplace seller),
 * category, its items and totals, and whether its summary reflects the latest change (WYSIWYG).
 */
public class GetCartResponse {
    @SerializedName("cartId")
    private String cartId;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("seller")
    private Seller seller;
    @SerializedName("cartCategory")
    private String cartCategory;
    @SerializedName("isMarketPlaceCart")
    private boolean marketPlaceCart;
    @SerializedName("isWYSIWYGEnabled")
    private boolean wysiwygEnabled;
    @SerializedName("itemTotalCount")
    private int itemTotalCount;
    @SerializedName("cartItemsList")
    private List<CartItem> cartItemsList;
    @SerializedName("summary")
    private NewCartSummary summary;

    public String getCartId() {
        return cartId;
    }

    public String getStoreId() {
        return storeId;
    }

    public Seller getSeller() {
        return seller;
    }

    public String getCartCategory() {
        return cartCategory;
    }

    public boolean isMarketPlaceCart() {
        return marketPlaceCart;
    }

    public boolean isWYSIWYGEnabled() {
        return wysiwygEnabled;
    }

    public int getItemTotalCount() {
        return itemTotalCount;
    }

    public List<CartItem> getCartItemsList() {
        return cartItemsList;
    }

    public NewCartSummary getSummary() {
        return summary;
    }
}
