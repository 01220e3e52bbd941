package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** The store's opening hours, one entry per day. */
data class Hours(
    @SerializedName("dayOfWeek") val dayOfWeek: List<DayOfWeek>? = null
)
