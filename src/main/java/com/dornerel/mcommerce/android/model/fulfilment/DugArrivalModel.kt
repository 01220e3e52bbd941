package com.dornerel.mcommerce.android.model.fulfilment

import com.google.gson.annotations.SerializedName

/**
 * Settings of the drive-up arrival flow (from the content service, kept as JSON in
 * AEMSupportPreferences.dugArrivalPreferences): the geofence radius around the store, in metres,
 * and how often the shared location is sent, in seconds. Null values fall back to the caller's
 * defaults.
 */
data class DugArrivalModel(
    @SerializedName("geoFenceCircleRadius")
    val geoFenceCircleRadius: Int? = null,
    @SerializedName("locationShareApiCallFrequency")
    val locationShareApiCallFrequency: Int? = null
)
