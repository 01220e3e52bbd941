/*
 * Holds a status-update payload whose properties Gson maps to and from the JSON keys named in each
 * @SerializedName. Every field is optional and defaults to null, except serviceType, which
 * defaults to "DUG". A secondary constructor builds the payload from an event plus raw location,
 * parking and authentication values.
 */
package com.dornerel.fulfillment.dugarrival.model

import com.google.gson.annotations.SerializedName

/**
 * altPersonCheckedIn is the only var, so it alone can be changed after construction.
 */
data class UpdateStatusData (

    @SerializedName("eta")
    val eta : String? = null,
    @SerializedName("fe_screen_status")
    val feScreenStatus : Event? = null,
    @SerializedName("serviceType")
    val serviceType : String? = "DUG",
    @SerializedName("pickupType")
    val pickupType : String? = null,
    @SerializedName("parkedSpot")
    val parkedSpot : String? = null,
    @SerializedName("vehicleDet")
    val vehicleDet : String? = null,
    @SerializedName("vehicleType")
    val vehicleType : String? = null,
    @SerializedName("vehicleColor")
    val vehicleColor : String? = null,
    @SerializedName("lat")
    val lat : String? = null,

    @SerializedName("lng")
    val lng : String? = null,
    @SerializedName("status")
    val status : String? = null,
    @SerializedName("geoFenceType")
    val geoFenceType : String? = null,
    @SerializedName("dugAuthenticationCode")
    val dugAuthenticationCode : String? = null,
    @SerializedName("altPersonCheckedIn")
    var altPersonCheckedIn: AltPersonCheckInStatus? = null

) {
    /**
     * Leaves eta, pickupType, vehicleType, vehicleColor, status and altPersonCheckedIn at their
     * defaults. Coordinates are stored via toString, so 37.5 becomes "37.5" and a null coordinate
     * stays null; passing null for fulfillmentLocation gives a null serviceType rather than "DUG".
     */
    constructor(
        event: Event?,
        currentLatitude: Double? = null,
        currentLongitude: Double? = null,
        geofencePolicyType: String? = null,
        fulfillmentLocation: String? = "DUG",
        spotSelected: String? = null,
        vehicleDetails: String? = null,
        authenticationCode: String? = null
    ) : this(
        feScreenStatus = event, serviceType = fulfillmentLocation, parkedSpot = spotSelected,
        vehicleDet = vehicleDetails, lat = currentLatitude?.toString(), lng = currentLongitude?.toString(),
        geoFenceType = geofencePolicyType, dugAuthenticationCode = authenticationCode
    )
}
