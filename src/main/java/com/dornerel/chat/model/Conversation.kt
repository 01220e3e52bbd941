/*
 * Maps a conversation response: id, token, expiry, stream address, grammar id, watermark and any
 * error, each optional and null by default.
 */
package com.dornerel.chat.model

import com.google.gson.annotations.SerializedName

data class Conversation(
        @SerializedName("conversationId")
        val id: String? = null,
        @SerializedName("token")
        val token: String? = null,
        @SerializedName("expires_in")
        val expiration: Int? = null,
        @SerializedName("streamUrl")
        val streamUrl: String? = null,
        @SerializedName("referenceGrammarId")
        val referenceGrammarId: String? = null,
        @SerializedName("watermark")
        val watermark: String? = null,
        @SerializedName("error")
        val error: ConversationError? = null
) {
        /**
         * Declared in the body, so it is left out of equals, hashCode and copy.
         */
        var isDirectlineConversation: Boolean? = null
}
