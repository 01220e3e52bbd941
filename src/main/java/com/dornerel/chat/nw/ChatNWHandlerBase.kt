package com.dornerel.chat.nw

import android.content.Context
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

/**
 * Base of the chat service calls. Unlike the other handlers, a chat call runs on the caller's
 * thread and returns its result: startNwConnection must be called off the main thread.
 */
abstract class ChatNWHandlerBase<T>(
    protected val context: Context,
    protected val serverEnv: ServerEnv
) {

    protected abstract fun getUrl(): String

    protected abstract fun getResponseType(): Class<T>

    protected open fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    protected open fun getRequestData(): String? = null

    /**
     * The conversation token, sent as a bearer token; null sends no authorization.
     */
    protected open fun getToken(): String? = null

    protected open fun getHeaders(): List<Pair<String, String>> {
        val headers = mutableListOf(CONTENT_TYPE to JSON)
        getToken()?.let { headers.add(AUTHORIZATION to "$BEARER $it") }
        return headers
    }

    /**
     * The message to show for error: the service's own message when its body carries one, else
     * the error's text.
     */
    fun getAPIErrorMessage(error: BaseNetworkError): String {
        val body = error.errorString ?: return BaseNetworkError.UNKNOWN_ERROR
        val message = try {
            Gson().fromJson(body, ErrorBody::class.java)?.let { it.error?.message ?: it.message }
        } catch (e: JsonSyntaxException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
        return message ?: body
    }

    /**
     * Sends the request and waits for its answer; the result holds the parsed body, or the error.
     */
    fun startNwConnection(logging: Boolean): BaseNetworkResult<T?>? {
        val base = this
        val request = object : NWHandler<T>() {
            override fun getUrl(): String = base.getUrl()
            override fun getResponseType(): Class<T> = base.getResponseType()
            override fun getHttpMethod(): NetworkModuleHttpMethods = base.getHttpMethod()
            override fun getRequestData(): String? = base.getRequestData()
            override fun getHeaders(): List<Pair<String, String>> = base.getHeaders()
            override fun getErrorLabelName(): String = base.javaClass.simpleName

            fun run(): BaseNetworkResult<T> = executeNetworkRequest(logging)
        }
        @Suppress("UNCHECKED_CAST")
        return request.run() as BaseNetworkResult<T?>
    }

    private class ErrorBody(val message: String? = null, val error: Detail? = null) {
        class Detail(val code: String? = null, val message: String? = null)
    }

    companion object {
        const val CONTENT_TYPE = "Content-Type"
        const val JSON = "application/json"
        const val AUTHORIZATION = "Authorization"
        const val BEARER = "Bearer"
    }
}
