package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/** The delivery slot a replenishment order prefers. */
data class SlotPreference(
    @SerializedName("fulfillmentDay")
    var fulfillmentDay: String? = null,
    @SerializedName("slotStartTS")
    var slotStartTS: String? = null,
    @SerializedName("slotType")
    var slotType: String? = null,
    @SerializedName("slotEndTS")
    var slotEndTS: String? = null
)
