/*
 * Pairs a header title with StoreTime entries; both stay null when absent.
 */
package com.gg.uma.feature.scanPay.model

import com.google.gson.annotations.SerializedName

data class SnPTimeSlotModel(
    @SerializedName("storeTimes")
    val storeTimes: List<StoreTime>? = null,
    @SerializedName("headerTitle")
    val headerTitle: String? = null
)
