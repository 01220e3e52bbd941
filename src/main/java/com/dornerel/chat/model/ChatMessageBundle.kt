/*
 * A batch of received messages with a watermark, which is left out of equals and copy.
 */
package com.dornerel.chat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatMessageBundle(@Expose @SerializedName("activities") var activities: List<ChatMessage>? = null) {
    @Expose @SerializedName("watermark") var watermark: String? = null
}
