package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * One call of the shopping repositories that needs no handling of its own: [service] (see
 * [NWHandlerBaseNetworkModule.getService]), [endPoint], [method], an optional JSON [body] and the
 * [responseType] the answer is parsed into (null: a subclass names the type in getTypeToken).
 * The signed-in user's token is sent.
 */
open class HandleRepositoryCall<T>(
    delegate: ExternalNWDelegate?,
    private val service: Int,
    private val endPoint: String,
    private val responseType: Class<T>?,
    private val method: NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET,
    private val body: Any? = null,
    private val queryParameters: List<Pair<String, String>> = emptyList()
) : NWHandlerBaseNetworkModule<T>(delegate) {

    init {
        isAuthenticationEnabled = true
    }

    override fun getService(): Int = service

    override fun getEndPoint(): String = endPoint

    override fun getHttpMethod(): NetworkModuleHttpMethods = method

    override fun getRequestData(): String? = body?.let { Gson().toJson(it) }

    override fun getQueryParameters(): List<Pair<String, String>> = queryParameters

    override fun getResponseType(): Class<T>? = responseType

    companion object {
        /**
         * Runs the call and waits for it: SUCCESS with the parsed answer, or FAILED with the
         * error's text and code.
         */
        suspend fun <T> await(
            service: Int,
            endPoint: String,
            responseType: Class<T>,
            method: NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET,
            body: Any? = null,
            queryParameters: List<Pair<String, String>> = emptyList()
        ): DataWrapper<T> = suspendCancellableCoroutine { continuation ->
            HandleRepositoryCall(object : NWHandlerBaseNetworkModule.Delegate<T> {
                override fun onSuccess(response: T) {
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, service, endPoint, responseType, method, body, queryParameters).startNwConnection()
        }

        /** Runs the call without waiting; [onResult] gets the outcome as [await] gives it. */
        fun <T> start(
            service: Int,
            endPoint: String,
            responseType: Class<T>,
            method: NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET,
            body: Any? = null,
            onResult: (DataWrapper<T>) -> Unit
        ) {
            HandleRepositoryCall(object : NWHandlerBaseNetworkModule.Delegate<T> {
                override fun onSuccess(response: T) = onResult(DataWrapper(response, DataWrapper.STATUS.SUCCESS))

                override fun onError(error: NetworkError) =
                    onResult(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }, service, endPoint, responseType, method, body).startNwConnection()
        }
    }
}
