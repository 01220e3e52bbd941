package com.gg.uma.feature.spotlight.ui

import com.google.gson.annotations.SerializedName

/** The answer to a sponsored spotlight request for a search. */
data class SpotlightResponse(
    @SerializedName("response")
    val response: SpotlightData? = null
)
