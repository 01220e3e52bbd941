package com.gg.uma.feature.communicationpref.response

import com.google.gson.annotations.SerializedName

/** The customer's choice for one channel (EMAIL, SMS, PUSH) of a preference. */
data class OptChoices(
    @SerializedName("channel")
    val channel: String? = null,
    @SerializedName("choice")
    var choice: String? = null
)
