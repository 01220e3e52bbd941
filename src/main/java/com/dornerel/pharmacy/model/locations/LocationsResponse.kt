package com.dornerel.pharmacy.model.locations

import com.google.gson.annotations.SerializedName

/** The Appointment-Plus locations near a point: their result and data. */
data class LocationsResponse(
    val result: String? = null,
    val data: List<LocationsData>? = null,
    val errors: List<String>? = null
)

/** One pharmacy location. */
data class LocationsData(
    @SerializedName("location_id") val locationId: String? = null,
    val name: String? = null,
    val address: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null
)
