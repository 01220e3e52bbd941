/*
 * Turns each chat request into one network call: the public suspend methods give a path, HTTP
 * method, optional JSON body, result type and query, and call() runs them through a ChatHandler
 * and wraps the outcome in a DataWrapper. init must run first, since service supplies both the
 * base URL and the headers. Until then, or when no config is named two_way_comm, requests go to
 * the bare path with no service headers.
 */
package com.dornerel.twowaycomm.usecase

import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.ModuleConfig
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.twowaycomm.model.OrderedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

/**
 * The order chat's calls on the chat service the host configured ("two_way_comm" among the module
 * config's network configs): the order's conversation, its messages, the customer's answers to
 * substitutions and the rating of the chat.
 */
class TwoWayCommUseCaseImpl {

    /**
     * Shared by call, which reads its base URL, and by ChatHandler.getHeaders; init replaces it on
     * each call.
     */
    private var service: NetworkConfig<*>? = null

    fun init(config: ModuleConfig<*, *, *>) {
        // The first pair with the service name wins; when none matches, service becomes null
        // again.
        service = config.networkConfigs?.firstOrNull { it.first == TWO_WAY_COMM_SERVICE }?.second
    }

    /** The conversation of [orderNumber] ({"conversationSid"}), opened on first use. */
    suspend fun getConversation(orderNumber: String?, storeNumber: String?, userUUID: String?): DataWrapper<JsonObject> =
        call(
            "/conversation", NetworkModuleHttpMethods.GET, null, JsonObject::class.java,
            listOfNotNull(orderNumber?.let { Pair("orderNumber", it) }, storeNumber?.let { Pair("storeNumber", it) },
                userUUID?.let { Pair("customerUUID", it) })
        )

    /**
     * The anonymous TypeToken subclass keeps the generic List element type for Gson, which a plain
     * class literal would lose.
     */
    suspend fun getMessages(conversationSid: String): DataWrapper<List<TwoWayCommChatMessage>> =
        call("/conversations/$conversationSid/messages", NetworkModuleHttpMethods.GET, null,
            object : TypeToken<List<TwoWayCommChatMessage>>() {}.type)

    /** Sends the customer's answer to the substitutes of an item; answers the item as it now stands. */
    suspend fun updateSubstitution(conversationSid: String, request: UpdateSubstitutionRequest): DataWrapper<OrderedItem> =
        call("/conversations/$conversationSid/substitutions", NetworkModuleHttpMethods.POST, Gson().toJson(request), OrderedItem::class.java)

    /**
     * The body is built as a JsonObject and sent as its string form, with rating passed on as
     * given.
     */
    suspend fun submitFeedback(conversationSid: String, rating: String, comment: String?): DataWrapper<JsonObject> =
        call("/conversations/$conversationSid/feedback", NetworkModuleHttpMethods.POST,
            JsonObject().apply { addProperty("rating", rating); addProperty("comment", comment) }.toString(), JsonObject::class.java)

    private suspend fun <T> call(
        path: String, method: NetworkModuleHttpMethods, body: String?, type: Type,
        query: List<Pair<String, String>> = emptyList()
    ): DataWrapper<T> {
        val result = ChatHandler<T>(service?.baseUrl.orEmpty().trimEnd('/') + path, method, body, type, query)
            .getSuspendedNwConnectionResults(false)
        val error = result.error
        // Success needs both no error and non-null content, so an empty answer without an error
        // still counts as FAILED.
        return if (error == null && result.outputContent != null) {
            DataWrapper(result.outputContent, DataWrapper.STATUS.SUCCESS)
        } else {
            // In that empty-answer case there is no error, so the message and status code stay
            // null.
            DataWrapper(null, DataWrapper.STATUS.FAILED, error?.errorString, error?.httpStatus?.toString())
        }
    }

    private inner class ChatHandler<T>(
        private val url: String,
        private val method: NetworkModuleHttpMethods,
        private val body: String?,
        private val type: Type,
        private val query: List<Pair<String, String>>
    ) : NWHandler<T>() {
        override fun getUrl(): String = url
        override fun getHttpMethod(): NetworkModuleHttpMethods = method
        override fun getRequestData(): String? = body
        override fun getTypeToken(): Type = type
        override fun getQueryParameters(): List<Pair<String, String>> = query
        /**
         * Content-Type is added only when there is a body, which here means the POST calls.
         */
        override fun getHeaders(): List<Pair<String, String>> =
            service?.serviceHeaders.orEmpty() + listOfNotNull(body?.let { Pair("Content-Type", "application/json") })
    }

    companion object {
        /** Name of the chat service among the module config's network configs. */
        const val TWO_WAY_COMM_SERVICE = "two_way_comm"
    }
}
