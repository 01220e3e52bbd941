package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** The time zone at a place, e.g. "America/Los_Angeles". */
data class TimezoneResponse(
    @SerializedName("timeZoneId")
    val timeZoneId: String? = null,
    @SerializedName("timeZoneName")
    val timeZoneName: String? = null
)
