package com.gg.uma.api.model.two_way_chat

import com.google.gson.annotations.SerializedName

/** The order's two-way chat conversation: the id of its conversation with the shopper. */
data class GetTwilioConversationResponse(
    @SerializedName("conversationSid") val conversationSid: String? = null
)
