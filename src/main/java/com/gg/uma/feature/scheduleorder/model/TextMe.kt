package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/**
 * The text-message choice of a replenishment profile: the current choice ("OPT_IN"/"OPT_OUT")
 * and the one it had before, so the request is sent only when it changed.
 */
data class TextMe(
    @SerializedName("preferenceDefId")
    var preferenceDefId: String? = null,
    @SerializedName("choice")
    var choice: String? = null,
    @SerializedName("previousChoice")
    var previousChoice: String? = null,
    @SerializedName("channel")
    var channel: String? = null
) {
    val isChoiceChanged: Boolean
        get() = choice != previousChoice

    /** Whether the user chose to get text messages about the order. */
    val isMessageToBeSent: Boolean
        get() = choice == "OPT_IN"
}
