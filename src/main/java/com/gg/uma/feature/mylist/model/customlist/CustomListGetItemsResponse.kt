package com.gg.uma.feature.mylist.model.customlist

import com.google.gson.annotations.SerializedName

/** The items of one list; [listContent] is "my-list" for a shopping list. */
data class CustomListGetItemsResponse(
    @SerializedName("listContent")
    val listContent: String? = null,
    @SerializedName("listItems")
    val listItems: List<ListItem>? = null,
) {
    /** One entry: a product ("PRD") or a free-form text item. */
    data class ListItem(
        @SerializedName("id") val id: String? = null,
        @SerializedName("itemId") val itemId: String? = null,
        @SerializedName("itemType") val itemType: String? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("upc") val upc: String? = null,
        @SerializedName("bpn") val bpn: String? = null,
        @SerializedName("displayType") val displayType: String? = null,
        @SerializedName("sellByWeight") val sellByWeight: String? = null,
        @SerializedName("itemQuantity") val itemQuantity: String? = null,
        @SerializedName("maxPurchaseQty") val maxPurchaseQty: Int? = null,
        @SerializedName("checked") val checked: Boolean? = null,
        @SerializedName("departmentName") val departmentName: String? = null,
        @SerializedName("createDate") val createDate: String? = null,
        @SerializedName("imageUrl") val imageUrl: String? = null,
        @SerializedName("inventoryAvailable") val inventoryAvailable: String? = null,
        @SerializedName("price") val price: Double? = null,
        @SerializedName("basePrice") val basePrice: Double? = null,
        @SerializedName("pricePer") val pricePer: Double? = null,
    )
}
