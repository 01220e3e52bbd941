package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Answer of the zip-to-city lookup: country, city ([Geo.address2]) and state ([Geo.region]). */
data class ZipCodeToCityResponse(
    @SerializedName("geo") val geo: Geo? = null
) {
    data class Geo(
        @SerializedName("country") val country: String? = null,
        @SerializedName("address2") val address2: String? = null,
        @SerializedName("region") val region: String? = null
    )
}
