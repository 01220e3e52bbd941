/*
 * Pairs a store id with a user id for one chat user.
 */
package com.dornerel.chat.model

data class ChatUser(
        val storeId: String,
        val userId: String
)
