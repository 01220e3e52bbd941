package com.gg.uma.feature.episodicgames.handler

import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/**
 * Common part of the games (store program) service calls: base URL and subscription key of the
 * games environment, the games media type, and the session token when there is one. A subclass
 * gives its path ([servicePath]), query and body.
 */
abstract class GamesHandlerBase<T>(
    delegate: NWHandlerBaseNetworkModule.Delegate<T>?
) : NWHandlerBaseNetworkModule<T>(delegate) {

    protected abstract val servicePath: String

    /** Query parameters added to the URL (empty by default). */
    protected open fun query(): List<Pair<String, String>> = emptyList()

    /** Request body; null sends none (GET). */
    protected open fun body(): Any? = null

    override fun getUrl(): String = Settings.serverEnv.gamesEnv.url + servicePath

    override fun getQueryParameters(): List<Pair<String, String>?> =
        super.getQueryParameters().orEmpty() + query()

    override fun getHttpMethod(): NetworkModuleHttpMethods =
        if (body() == null) NetworkModuleHttpMethods.GET else NetworkModuleHttpMethods.POST

    override fun getRequestData(): String? = body()?.let { Gson().toJson(it) }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = ArrayList(commonHeaders())
        headers.add(Pair(OCP_APIM_SUBSCRIPTION_KEY, Settings.serverEnv.gamesEnv.subscriptionKey))
        headers.add(Pair(ACCEPT, MEDIA_TYPE))
        headers.add(Pair(CONTENT_TYPE, MEDIA_TYPE))
        UserSession.getToken()?.let { headers.add(Pair(it.headerName, it.headerValue)) }
        return headers
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = error?.errorString ?: ""

    override fun getErrorLabelName(): String = javaClass.simpleName

    private companion object {
        const val OCP_APIM_SUBSCRIPTION_KEY = "Ocp-Apim-Subscription-Key"
        const val ACCEPT = "accept"
        const val CONTENT_TYPE = "content-type"
        const val MEDIA_TYPE = "application/vnd.safeway.v1+json"
    }
}
