package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** The subscription choices of one product: its default and available frequencies and next order. */
data class GetSubscriptionPreferenceRes(
    @SerializedName("defaultFrequency")
    val defaultFrequency: SaveScheduleFrequency? = null,
    @SerializedName("availableFrequencies")
    val availableFrequencies: List<AvailableFrequency>? = null,
    @SerializedName("nextOrderInfo")
    val nextOrderInfo: NextOrderInfo? = null
)
