package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The customer's choice for one channel of a communication preference. */
data class PushInfoOptChoices(
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("choice")
    val choice: String? = null,
    @SerializedName("channelDescription")
    val channelDescription: String? = null
)
