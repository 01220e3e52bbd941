/*
 * Holds one opening span as nullable start and end strings from JSON.
 */
package com.gg.uma.feature.scanPay.model

import com.google.gson.annotations.SerializedName

data class OpenInterval(
    @SerializedName("start")
    var start: String? = null,
    @SerializedName("end")
    var end: String? = null
)
