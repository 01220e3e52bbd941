/*
 * Pairs a day label with its time-slot text, both nullable strings.
 */
package com.gg.uma.feature.scanPay.model

import com.google.gson.annotations.SerializedName

data class StoreTime(
    @SerializedName("day")
    var day: String? = null,
    @SerializedName("timeSlot")
    val timeSlot: String? = null
)
