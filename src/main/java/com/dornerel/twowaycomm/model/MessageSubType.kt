package com.dornerel.twowaycomm.model

/**
 * What a chat about an order item is about: an out-of-stock item (OOS), a substitution made
 * (SUB) or a swap offered (SWAP).
 */
enum class MessageSubType {
    OOS,
    SUB,
    SWAP
}
