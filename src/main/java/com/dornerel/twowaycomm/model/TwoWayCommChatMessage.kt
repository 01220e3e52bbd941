package com.dornerel.twowaycomm.model

/**
 * One message of an order chat: who wrote it, its text, when, and its attributes, which say
 * whether it is plain text or an item card and what the card is about.
 */
data class TwoWayCommChatMessage(
    val sid: String? = null,
    val author: String? = null,
    val body: String? = null,
    val dateCreated: String? = null,
    val attributes: Attributes? = null
) {
    data class Attributes(
        val messageType: MessageType? = null,
        val messageSubType: MessageSubType? = null
    )
}
