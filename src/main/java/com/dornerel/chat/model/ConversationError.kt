package com.dornerel.chat.model

import com.google.gson.annotations.SerializedName

/**
 * Error that the conversation service puts in an otherwise successful answer.
 */
data class ConversationError(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("message")
    val message: String? = null
)
