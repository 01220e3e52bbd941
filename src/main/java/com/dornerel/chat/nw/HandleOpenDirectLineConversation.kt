package com.dornerel.chat.nw

import android.content.Context
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.chat.model.Conversation
import java.net.URLEncoder

/**
 * Reconnects to a conversation opened before, with its saved token. The answer carries a new
 * stream address; with a watermark, the stream resumes after the last message received.
 */
class HandleOpenDirectLineConversation(
    context: Context,
    serverEnv: ServerEnv,
    private val conversationId: String,
    private val token: String?,
    private val watermark: String?
) : ChatNWHandlerBase<Conversation>(context, serverEnv) {

    override fun getUrl(): String {
        val url = "${serverEnv.baseUrl}/v3/directline/conversations/${encode(conversationId)}"
        return if (watermark.isNullOrBlank()) url else "$url?watermark=${encode(watermark)}"
    }

    override fun getResponseType(): Class<Conversation> = Conversation::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getToken(): String? = token

    private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
}
