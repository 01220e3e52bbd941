package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/** How a replenishment (schedule and save) order is fulfilled: "Delivery", "DUG" or "In-Store". */
data class FulfillmentType(
    @SerializedName("value")
    var value: String? = null
)
