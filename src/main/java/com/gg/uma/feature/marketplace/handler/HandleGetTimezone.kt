/*
 * Describes the GET call that reads the time zone at a coordinate and moment, for marketplace
 * delivery times. The overrides supply the xApi environment's URL with the /geo/timezone path and
 * its headers unchanged. They also add the location and timestamp query parameters and name
 * TimezoneResponse as the class the reply is read into.
 */
package com.gg.uma.feature.marketplace.handler

import com.gg.uma.feature.marketplace.model.TimezoneResponse
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.util.Settings

/** Reads the time zone at a location and moment (seconds since 1970), for marketplace delivery times. */
class HandleGetTimezone(
    private val latitude: Double,
    private val longitude: Double,
    private val timestamp: Long,
    delegate: NWHandlerBaseNetworkModule.Delegate<TimezoneResponse>? = null
) : NWHandlerBaseNetworkModule<TimezoneResponse>(delegate) {

    override fun getUrl(): String = Settings.getServerEnv().xApiEnv.url + END_POINT

    override fun getHeaders(): List<Pair<String, String>> = Settings.getServerEnv().xApiEnv.headers

    /**
     * Latitude and longitude are joined with a comma. For example, 37.5, -122.1 and 1000 give
     * location=37.5,-122.1 and timestamp=1000.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
        listOf(LOCATION to "$latitude,$longitude", TIMESTAMP to timestamp.toString())

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.GET

    override fun getResponseType(): Class<TimezoneResponse> = TimezoneResponse::class.java

    override fun getErrorLabelName(): String = TAG

    companion object {
        private const val TAG = "HandleGetTimezone"
        private const val END_POINT = "/geo/timezone"
        private const val LOCATION = "location"
        private const val TIMESTAMP = "timestamp"
    }
}
