package com.gg.uma.feature.fulfillment.model

import com.google.gson.annotations.SerializedName

/** An address typed by the user, to find the stores that serve it. */
data class SearchAddress(
    @SerializedName("addressLine1")
    val line1: String? = null,
    @SerializedName("addressLine2")
    val line2: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("state")
    val state: String? = null,
    @SerializedName("postalCode")
    val zipCode: String? = null
) {
    val postalCode: String?
        get() = zipCode
}
