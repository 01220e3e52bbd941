package com.dornerel.chat.nw

import android.content.Context
import com.dornerel.chat.model.ChatMessage
import com.dornerel.chat.model.SendMessageResponse
import com.google.gson.GsonBuilder
import java.net.URLEncoder

/**
 * Posts message to the conversation. Only the message's exposed fields are sent; the answer
 * carries the id given to it.
 */
class HandleSendMessage(
    context: Context,
    serverEnv: ServerEnv,
    private val token: String?,
    private val conversationId: String?,
    private val message: ChatMessage
) : ChatNWHandlerBase<SendMessageResponse>(context, serverEnv) {

    override fun getUrl(): String =
        "${serverEnv.baseUrl}/v3/directline/conversations/${URLEncoder.encode(conversationId.orEmpty(), "UTF-8")}/activities"

    override fun getResponseType(): Class<SendMessageResponse> = SendMessageResponse::class.java

    override fun getRequestData(): String =
        GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(message)

    override fun getToken(): String? = token
}
