/*
 * Posts a JSON zone request for the weekly-ad screen and reports either the parsed zone or a
 * service-problem error to the delegate. Null zone, store and channel are sent as empty strings.
 * The delegate is kept in a field as well as passed to the base class because returnResult calls
 * it directly.
 */
package com.gg.uma.feature.flipp.handler

import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.gg.uma.feature.flipp.model.WeeklyAdsZoneRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.util.Settings

/** Reads one AEM zone of the weekly-ad screen for the store and channel. */
class HandleWeeklyAdsNetwork(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<AEMParityZoneResponse>?,
    private val zone: String?,
    private val storeId: String?,
    private val channel: String?,
    private val tntId: String? = null,
    private val marketingCloudVisitorId: String? = null,
    private val sessionId: String? = null,
    private val edgeHost: String? = null,
    private val host: String? = null,
    private val pageURL: String? = null
) : NWHandlerBaseNetworkModule<AEMParityZoneResponse>(delegate) {

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the environment headers into a new list, so adding the AEM and content-type
        // headers leaves the shared environment list unchanged.
        val headers = ArrayList(Settings.getServerEnv().xApiEnv.headers)
        headers.addAll(Settings.getServerEnv().aemZoneEnv.aemZoneHeaders)
        // Declares the body as JSON, matching the Gson output of getRequestData.
        headers.add(CONTENT_TYPE to APPLICATION_JSON)
        return headers
    }

    /**
     * The banner host name is read from the app settings when the body is built. The screen name
     * is always the weekly-ads value.
     */
    override fun getRequestData(): String = Gson().toJson(
        WeeklyAdsZoneRequest(
            zone = zone.orEmpty(),
            screenName = HandleFetchAEMZone.ScreenName.WEEKLY_ADS.getScreenName(),
            banner = Settings.GetSingltone().appBanner.hostName,
            storeId = storeId.orEmpty(),
            channel = channel.orEmpty(),
            tntId = tntId,
            marketingCloudVisitorId = marketingCloudVisitorId,
            sessionId = sessionId,
            edgeHost = edgeHost,
            host = host,
            pageURL = pageURL
        )
    )

    /** A reply without a body counts as a service problem. */
    override fun returnResult(res: BaseNetworkResult<AEMParityZoneResponse>) {
        // Any parsed body counts as a success, even one with an empty zone. The early return keeps
        // the error below from also being reported.
        res.outputContent?.let {
            delegate?.onSuccess(it)
            return
        }
        // Includes the HTTP status, so a caller can tell a reply that parsed to nothing apart by
        // its status code.
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                res.httpStatusCode,
                TAG
            )
        )
    }

    override fun getResponseType(): Class<AEMParityZoneResponse> = AEMParityZoneResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleWeeklyAdsNetwork"
        private const val END_POINT = "/dnfservice/content/mobile/getZone"
        private const val CONTENT_TYPE = "Content-Type"
        private const val APPLICATION_JSON = "application/json"
    }
}
