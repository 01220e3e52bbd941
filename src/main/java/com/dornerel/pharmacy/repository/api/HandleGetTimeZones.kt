/*
 * Requests details for one time-zone id as a POST to the appointment service and parses them into
 * TimeZoneResponse. Error bodies are handled by AppointmentPlusHandlerBase.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.TimeZoneResponse

class HandleGetTimeZones(
    private val timeZone_id: String,
    private val networkConfig: NetworkConfig<Parcelable>,
    private val nwDelegate: SuspendedDelegate<TimeZoneResponse>,
) : AppointmentPlusHandlerBase<TimeZoneResponse>(networkConfig, nwDelegate) {

    override fun getResponseType(): Class<TimeZoneResponse> = TimeZoneResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Copies the parent's query parameters first, so the inherited pairs come first.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParameters: MutableList<Pair<String, String>> =
            mutableListOf<Pair<String, String>>().apply { addAll(super.getQueryParameters()) }
        // Appends rather than replaces, so id "5" adds ("response_type","json") and
        // ("timezone_id","5") after the inherited pairs. A key that was already inherited then
        // appears twice.
        queryParameters += listOf("response_type" to JSON_VALUE, TIMEZONE_ID_KEY to timeZone_id)
        return queryParameters
    }

    override fun getEndPoint(): String = END_POINT

    companion object {
        private const val END_POINT: String = "/General/GetTimeZones"
        private const val RESPONSE_TYPE: String = "response_type"
        private const val JSON_VALUE: String = "json"
        private const val TIMEZONE_ID_KEY: String = "timezone_id"
    }
}
