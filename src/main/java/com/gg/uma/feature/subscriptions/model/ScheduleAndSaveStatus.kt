package com.gg.uma.feature.subscriptions.model

import com.google.gson.annotations.SerializedName

/** A product's save & schedule state as last set, with the page ("cart", "pdp"...) it was set on. */
data class ScheduleAndSaveStatus(
    @SerializedName("fromPage")
    val fromPage: String? = null,
    @SerializedName("isSubscribed")
    val isSubscribed: Boolean = false
)
