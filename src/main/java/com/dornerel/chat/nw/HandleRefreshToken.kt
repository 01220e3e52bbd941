package com.dornerel.chat.nw

import android.content.Context
import com.dornerel.chat.model.Conversation

/**
 * Renews the conversation token before it expires. The answer carries the new token.
 */
class HandleRefreshToken(
    context: Context,
    serverEnv: ServerEnv,
    private val token: String
) : ChatNWHandlerBase<Conversation>(context, serverEnv) {

    override fun getUrl(): String = "${serverEnv.baseUrl}/v3/directline/tokens/refresh"

    override fun getResponseType(): Class<Conversation> = Conversation::class.java

    override fun getToken(): String = token
}
