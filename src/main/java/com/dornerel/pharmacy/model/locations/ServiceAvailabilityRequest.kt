/*
 * Describes the three ways to ask for service availability: by zip code, by latitude and
 * longitude, or by city and state. Each way carries a radius and a list of service types.
 */
package com.dornerel.pharmacy.model.locations

import com.dornerel.pharmacy.model.D365ServiceType

sealed class ServiceAvailabilityRequest {

    data class ZipCodeRequest(
        val zip: String,
        val radius: Int,
        val serviceTypes: List<D365ServiceType>,
    ) : ServiceAvailabilityRequest()

    /**
     * Coordinates are held as strings. Only this variant carries an optional date of birth.
     */
    data class LatLongRequest(
        val geoLat: String,
        val geoLon: String,
        val radius: Int,
        val serviceTypes: List<D365ServiceType>,
        val dateOfBirth: String?,
    ) : ServiceAvailabilityRequest()

    data class CityStateRequest(
        val city: String,
        val state: String,
        val radius: Int,
        val serviceTypes: List<D365ServiceType>,
    ) : ServiceAvailabilityRequest()
}
