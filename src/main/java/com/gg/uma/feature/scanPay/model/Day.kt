package com.gg.uma.feature.scanPay.model

import com.google.gson.annotations.SerializedName

/**
 * One weekday of the store hours ([Hour]): whether the store is closed that day and its open
 * intervals (the time slot sheet shows the first one).
 */
data class Day(
    @SerializedName("isClosed")
    val isClosed: Boolean? = null,
    @SerializedName("openIntervals")
    val openIntervals: List<OpenInterval>? = null
)
