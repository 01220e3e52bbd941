package com.gg.uma.feature.communicationpref.request

import com.google.gson.annotations.SerializedName

/** A channel's new opt choice in a subscription update, with the one it replaces. */
data class OptChoiceRequest(
    @SerializedName("channel")
    var channel: String? = null,
    @SerializedName("choice")
    var choice: String? = null,
    @SerializedName("oldChoice")
    var oldChoice: String? = null
)
