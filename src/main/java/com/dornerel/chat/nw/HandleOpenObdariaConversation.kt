package com.dornerel.chat.nw

import android.content.Context
import com.dornerel.chat.model.Conversation
import com.google.gson.JsonObject

/**
 * Opens a new conversation with the store's assistant. The answer carries the conversation id,
 * its token and the address of its message stream.
 */
class HandleOpenObdariaConversation(
    context: Context,
    serverEnv: ServerEnv,
    private val storeId: String
) : ChatNWHandlerBase<Conversation>(context, serverEnv) {

    override fun getUrl(): String = "${serverEnv.baseUrl}/conversations"

    override fun getResponseType(): Class<Conversation> = Conversation::class.java

    override fun getRequestData(): String = JsonObject().apply { addProperty(STORE_ID, storeId) }.toString()

    private companion object {
        const val STORE_ID = "storeId"
    }
}
