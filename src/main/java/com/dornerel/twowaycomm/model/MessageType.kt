package com.dornerel.twowaycomm.model

/** How a chat message is shown: as plain text, or FORMATTED as an item card. */
enum class MessageType {
    TEXT,
    FORMATTED
}
