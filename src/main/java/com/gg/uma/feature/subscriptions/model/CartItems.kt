package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** A product to subscribe: first fulfillment date ("yyyy-MM-dd"), quantity, id and frequency. */
data class CartItems(
    @SerializedName("fulfillmentDate")
    val fulfillmentDate: String?,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("subscriptionActive")
    val subscriptionActive: Boolean,
    @SerializedName("frequency")
    val frequency: SaveScheduleFrequency
)
