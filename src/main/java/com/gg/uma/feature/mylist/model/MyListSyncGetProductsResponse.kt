/*
 * Gson model of one list's items. Both the list and its entries may be null, so readers have to
 * skip null elements.
 */
package com.gg.uma.feature.mylist.model

import com.google.gson.annotations.SerializedName

/** The products of one shopping list. */
data class MyListSyncGetProductsResponse(
    @SerializedName("listItems")
    val listItems: List<ListItem?>? = null,
) {
    data class ListItem(
        @SerializedName("itemID") val itemID: String? = null,
        @SerializedName("name") val name: String? = null,
    )
}
