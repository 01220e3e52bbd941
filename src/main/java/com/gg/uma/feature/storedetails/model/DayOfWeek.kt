package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/**
 * The hours of a store department on one day: the [day] name ("Monday"...) and the start and end
 * hour as four digits ("0930").
 */
data class DayOfWeek(
    @SerializedName("day") val day: String? = null,
    @SerializedName("startHour") val startHour: String? = null,
    @SerializedName("endHour") val endHour: String? = null
)
