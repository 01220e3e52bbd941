/*
 * Holds what every list-sync handler shares. Subclasses supply servicePath, method and optional
 * query pairs, and this class turns them into the URL, HTTP method, query list and JSON headers
 * that the parent network module reads. Results come back through returnResult, which hands any
 * parsed content to the delegate and turns missing content into a generic service-problem error.
 */
package com.gg.uma.feature.mylist.handler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

/**
 * Common part of the list-sync (shopping list) service calls: base URL and subscription key of
 * the list-sync environment, JSON headers and the session's access token. A subclass gives its
 * path, method, query and body. A response without content is reported as a service problem.
 */
abstract class MyListSyncHandlerBase<T>(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<T>?
) : NWHandlerBaseNetworkModule<T>(delegate) {

    protected abstract val servicePath: String

    protected abstract val method: NetworkModuleHttpMethods

    /** Query parameters of the call (empty by default). */
    protected open fun query(): List<Pair<String, String>> = emptyList()

    /**
     * The URL and the subscription key both come from listSyncXapiEnv, so they always belong to
     * the same environment.
     */
    override fun getUrl(): String = Settings.serverEnv.listSyncXapiEnv.baseUrl + servicePath

    override fun getHttpMethod(): NetworkModuleHttpMethods = method

    /**
     * The parent's parameters come first, then the subclass's; a null parent list counts as empty.
     */
    override fun getQueryParameters(): List<Pair<String, String>?> =
        super.getQueryParameters().orEmpty() + query()

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = commonHeaders(false).toMutableList()
        headers.add(Pair(ACCEPT, JSON))
        // JSON accept and content-type headers go on every call; the multipart upload handler
        // removes content-type again.
        headers.add(Pair(CONTENT_TYPE, JSON))
        headers.add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.serverEnv.listSyncXapiEnv.subscriptionKey))
        // Without a session token this header is left out rather than sent empty.
        UserSession.getToken()?.let { headers.add(Pair(X_ACCESS_TOKEN, it.rawValue.toString())) }
        return headers
    }

    /**
     * Any result without output content gets the same service-problem code and message, plus the
     * HTTP status and this class's name; the result's own error is not passed on.
     */
    override fun returnResult(res: BaseNetworkResult<T>) {
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                getErrorLabelName()
            )
        )
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    /**
     * No code is read from the error, so every API error code is empty.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getErrorLabelName(): String = javaClass.simpleName

    private companion object {
        const val ACCEPT = "accept"
        const val CONTENT_TYPE = "content-type"
        const val JSON = "application/json"
        const val OCP_APIM_SUBSCRIPTION_KEY = "ocp-apim-subscription-key"
        const val X_ACCESS_TOKEN = "x-access-token"
    }
}
