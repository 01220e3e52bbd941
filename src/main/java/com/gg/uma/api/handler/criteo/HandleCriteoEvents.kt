/*
 * Sends one Criteo ad-tracking request per instance. The Event given at construction picks the
 * URL, HTTP method, headers and body that the base network module reads through these overrides.
 * ON_LOAD posts every ad id as a JSON array to a single endpoint. ON_VIEW and ON_CLICK use
 * GET_STRING against an endpoint with the first ad id appended. The response body is ignored, and
 * failures are only logged.
 */
package com.gg.uma.api.handler.criteo

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import org.json.JSONArray
import org.json.JSONObject

class HandleCriteoEvents(private val event: Event, private val adIds: List<String>) :
    NWHandlerBaseNetworkModule<Any>() {

    /**
     * For a view or click with ids ["a1", "b2"], the URL is the Criteo base URL plus the
     * impression/click endpoint plus "a1", and the other ids are ignored. An empty list makes
     * first() throw NoSuchElementException, so view and click requests need at least one id.
     */
    override fun getUrl() = when (event) {
        Event.ON_VIEW, Event.ON_CLICK -> Settings.serverEnv.criteoEnv.url + getEndPointUrl() + adIds.first()
        Event.ON_LOAD -> Settings.serverEnv.criteoEnv.url + getEndPointUrl()
    }

    private fun getEndPointUrl() = when (event) {
        Event.ON_VIEW, Event.ON_CLICK -> CRITEO_IMPRESSION_CLICKS_URL_END_POINT
        Event.ON_LOAD -> CRITEO_LOAD_URL_END_POINT
    }

    enum class Event {
        ON_LOAD, ON_VIEW, ON_CLICK
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return if (event == Event.ON_LOAD) {
            NetworkModuleHttpMethods.POST
        } else {
            NetworkModuleHttpMethods.GET_STRING
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = commonHeaders().toMutableList()
        if (event == Event.ON_LOAD) {
            headers.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.serverEnv.criteoEnv.subscriptionKeyForLoad)
            headers.add(CONTENT_TYPE_HEADER to CONTENT_TYPE_HEADER_VALUE)
        } else {
            headers.add(OCP_APIM_SUBSCRIPTION_KEY to Settings.serverEnv.criteoEnv.subscriptionKeyForImpressionsClicks)
        }
        headers.add(X_FORWARDED_FOR to "")
        headers.add(REFERER to "https://www.${Settings.GetSingltone().appBanner.hostName}.com")
        return headers
    }

    /**
     * With ids "a1" and "b2" this yields {"onLoadBeacons":["a1","b2"]}, the body for the ON_LOAD
     * POST.
     */
    override fun getRequestData(): String {
        val obj = JSONObject()
        obj.put(KEY_ON_LOAD_BEACONS, JSONArray(adIds))
        return obj.toString() ?: ""
    }

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<Any>) {
        // The response body is not used
    }

    /**
     * Errors are only logged with status and error string; nothing is passed back to a caller.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogAdapter.error(
            TAG, "CriteoAdResponse ${error.httpStatus} ${error.errorString} - returnSuspendedError", false
        )
    }

    /**
     * Code and message are both the raw error string, or empty when the error is null.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return (error?.errorString ?: "")
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return (error?.errorString ?: "")
    }

    companion object {
        private const val OCP_APIM_SUBSCRIPTION_KEY = "ocp-apim-subscription-key"
        private const val CONTENT_TYPE_HEADER = "content-type"
        private const val CONTENT_TYPE_HEADER_VALUE = "application/json"
        private const val X_FORWARDED_FOR = "X-Forwarded-For"
        private const val REFERER = "Referer"

        private const val TAG = "HandleCriteoEvents"
        private const val CRITEO_IMPRESSION_CLICKS_URL_END_POINT = "/emsm/activity/v2/cr/"
        private const val CRITEO_LOAD_URL_END_POINT = "/emsm/activity/v2/onLoadBeacons"
        private const val KEY_ON_LOAD_BEACONS = "onLoadBeacons"
    }

    override fun getErrorLabelName() = TAG
    override fun getResponseType() = Any::class.java
}
