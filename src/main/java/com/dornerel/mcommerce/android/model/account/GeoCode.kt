package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Latitude and longitude of an address, as the address services send them (text). */
data class GeoCode(
    @SerializedName("latitude") var latitude: String? = null,
    @SerializedName("longitude") var longitude: String? = null
) : Serializable
