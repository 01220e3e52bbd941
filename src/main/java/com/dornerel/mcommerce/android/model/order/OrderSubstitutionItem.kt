package com.dornerel.mcommerce.android.model.order

import com.google.gson.annotations.SerializedName

/** A substitute the shopper accepts for an order item, named by its item id. */
class OrderSubstitutionItem {
    @SerializedName("itemId")
    var itemId: String? = null
}
