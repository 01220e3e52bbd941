package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The customer's choice for one channel (EMAIL, SMS, PUSH) of a preference (in NewPreferences, so Serializable). */
data class OptChoices(
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("choice")
    var choice: String? = null,
    /** The channel's name as shown (e.g. "EMAIL"), when the answer carries one. */
    @SerializedName("channelDescription")
    val channelDescription: String? = null
) : Serializable
