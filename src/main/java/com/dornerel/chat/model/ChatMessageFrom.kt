/*
 * Identifies a message sender by id, with an optional name that equals ignores.
 */
package com.dornerel.chat.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChatMessageFrom(
    @Expose @SerializedName("id") val id: String
) {
    @Expose @SerializedName("name") var name: String? = null
}
