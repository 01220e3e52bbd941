package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** The store's street address and its map position ([displayCoordinates]). */
data class Address(
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("line2") val line2: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zipcode") val zipcode: String? = null,
    @SerializedName("displayCoordinates") val displayCoordinates: DisplayCoordinates? = null
) {
    /** The position as [latitude, longitude]. */
    data class DisplayCoordinates(
        @SerializedName("coordinates") val coordinates: List<Double>? = null
    )
}
