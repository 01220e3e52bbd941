package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** Renews (re-activates) a save-and-schedule subscription; the server answers with the same shape. */
data class RenewSubscription(
    @SerializedName("subscriptionId")
    val subscriptionId: String? = null,
    @SerializedName("productId")
    val productId: String? = null,
    @SerializedName("subscriptionActive")
    val subscriptionActive: Boolean? = null,
    @SerializedName("frequency")
    val frequency: SaveScheduleFrequency? = null
)
