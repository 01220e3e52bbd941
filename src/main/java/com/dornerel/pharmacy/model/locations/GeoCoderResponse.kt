package com.dornerel.pharmacy.model.locations

/** A geocoding answer: the places found for the address and the lookup's status. */
data class GeoCoderResponse(
    val results: List<Result>? = null,
    val status: String? = null
)

data class Geometry(val location: LatLng? = null)

data class LatLng(val lat: Double? = null, val lng: Double? = null)
