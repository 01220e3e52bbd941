package com.dornerel.mcommerce.android.model.deliveryPreferences

import com.google.gson.annotations.SerializedName

/** A postal code the customer uses for the given purposes (e.g. "DELIVERY") at a banner. */
data class PostalCodeData(
    @SerializedName("banner") val banner: String?,
    @SerializedName("postalCode") val postalCode: String?,
    @SerializedName("purposes") val purposes: List<String>?
)
