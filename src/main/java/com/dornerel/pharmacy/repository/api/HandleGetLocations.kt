/*
 * Requests appointment locations near a coordinate as a POST to the appointment service and parses
 * them into LocationsResponse. Error bodies are handled by AppointmentPlusHandlerBase.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.LocationsResponse

class HandleGetLocations(
        private val latitude: String,
        private val longitude: String,
        private val networkConfig: NetworkConfig<Parcelable>,
        private val nwDelegate: SuspendedDelegate<LocationsResponse>,
) : AppointmentPlusHandlerBase<LocationsResponse>(networkConfig, nwDelegate) {

    override fun getResponseType(): Class<LocationsResponse> = LocationsResponse::class.java

    override fun getHttpMethod(): NetworkModuleHttpMethods = NetworkModuleHttpMethods.POST

    /**
     * Returns exactly these six pairs and nothing from super or from the config. The latitude and
     * longitude strings are passed through as given. The results are asked for in ascending order
     * within the distance limit, with coordinates included.
     */
    override fun getQueryParameters(): List<Pair<String, String>> =
            listOf(
                    "response_type" to "json",
                    "sort_direction" to "asc",
                    "center_latitude" to latitude,
                    "center_longitude" to longitude,
                    "include_coordinates" to "yes",
                    "max_distance_km" to MAX_DISTANCE_KILOMETER
                  )

    override fun getEndPoint(): String = END_POINT

    companion object {
        private const val END_POINT: String = "/Locations/GetLocations"
        /**
         * Held as a String because query values are String pairs. Eighty kilometres is about fifty
         * miles.
         */
        private const val MAX_DISTANCE_KILOMETER: String = "80"
    }
}
