package com.gg.uma.feature.subscriptionsall.model

import com.google.gson.annotations.SerializedName

/** The frequency list bundled with the program (asset snsFrequency.json). */
data class SnsFrequencies(
    @SerializedName("snsFrequencies")
    val snsFrequencies: List<SnsFrequency>? = null
)
