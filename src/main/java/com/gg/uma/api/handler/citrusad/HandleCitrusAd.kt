/*
 * Sends a GET call to the Citrus ad service for one adId, using either the clicks endpoint or the
 * impression endpoint. Authentication is turned off and no headers are sent. The base URL comes
 * from the server environment, and an optional nav value is sent as a query parameter. The
 * response body is typed as Any and never read; a result without output content goes to
 * returnSuspendedError, which only logs the HTTP status and error text.
 */
package com.gg.uma.api.handler.citrusad

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

/**
 * Handler for Citrus ad API
 */
class HandleCitrusAd(val nav: String? = null, val adId: String, private val useCitrusClickApi: Boolean = true) : NWHandlerBaseNetworkModule<Any>() {
    companion object {
        private const val TAG = "CitrusHandler"
        private const val CITRUS_IMPRESSION_URL_END_POINT = "/v1/resource/first-i/"
        private const val CITRUS_CLICKS_URL_END_POINT = "/v1/resource/second-c/"

    }
    init {
        this.isAuthenticationEnabled = false
    }

    /**
     * useCitrusClickApi defaults to true, so the clicks endpoint is used unless a caller passes
     * false to request impressions.
     */
    private fun getEndPointUrl() : String =
            if (useCitrusClickApi) CITRUS_CLICKS_URL_END_POINT else CITRUS_IMPRESSION_URL_END_POINT

    /**
     * Example: adId "42" with the click API gives the environment's URL followed by
     * /v1/resource/second-c/42.
     */
    override fun getUrl(): String = Settings.getServerEnv().getCitrusAdEnv().getUrl() + getEndPointUrl() + adId

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return listOf()
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // When nav is null, an empty list is returned, so no nav parameter is added to the
        // request.
        return nav?.let { listOf("nav" to it) } ?: listOf()
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    override fun getResponseType(): Class<Any> {
        return Any::class.java
    }

    /**
     * A result that has output content is ignored; only a missing body is treated as an error.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<Any>) {
        if (res.outputContent == null) {
            returnSuspendedError(BaseNetworkError(res.error.errorString, res.error.httpStatus))
        }
    }

    /**
     * The error code and the error message both return the raw error string, or empty text when
     * the error or its string is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return error?.errorString ?: ""
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(TAG, "CitrusAdResponse ${error.httpStatus} ${error.errorString} - returnSuspendedError", true)
    }
}
