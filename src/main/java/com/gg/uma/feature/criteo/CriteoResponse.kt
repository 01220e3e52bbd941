package com.gg.uma.feature.criteo

import com.google.gson.annotations.SerializedName

/** The ad network's answer to a tracked event. */
data class CriteoResponse(
    @SerializedName("status")
    val status: String? = null
)
