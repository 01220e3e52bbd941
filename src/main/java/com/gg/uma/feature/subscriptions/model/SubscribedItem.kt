package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** A product of the user's save-and-schedule subscriptions. */
data class SubscribedItem(
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("quantity")
    val quantity: Int? = null,
    @SerializedName("fulfillmentDate")
    val fulfillmentDate: String? = null,
    @SerializedName("subscriptionActive")
    val subscriptionActive: Boolean? = null,
    @SerializedName("frequency")
    val frequency: SaveScheduleFrequency? = null
)
