package com.dornerel.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Answer to a sent message: id is the id the service gave the message. originalMessage is not
 * part of the answer; the repository copies the sent text into it.
 */
data class SendMessageResponse(
    @SerializedName("id")
    val id: String? = null
) {
    var originalMessage: String? = null
}
