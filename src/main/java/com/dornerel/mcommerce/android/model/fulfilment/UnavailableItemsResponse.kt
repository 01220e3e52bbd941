package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

/**
 * Which cart items each candidate store cannot offer on the [channel] (e.g. "delivery"): items it
 * does not sell ([Store.notOfferedIds]) and items out of stock ([Store.oosOfferedIds]).
 */
data class UnavailableItemsResponse(
    @SerializedName("channel") val channel: String? = null,
    @SerializedName("stores") val stores: List<Store>? = null
) {
    data class Store(
        @SerializedName("id") val id: String? = null,
        @SerializedName("notOfferedIds") val notOfferedIds: List<Item>? = null,
        @SerializedName("oosOfferedIds") val oosOfferedIds: List<Item>? = null
    )

    /** A cart item by id and name. */
    data class Item(
        @SerializedName("id") val id: String? = null,
        @SerializedName("name") val name: String? = null
    )
}
