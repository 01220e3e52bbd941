package com.dornerel.mcommerce.android.model.deliveryPreferences

import com.google.gson.annotations.SerializedName

/** Body that makes delivery to a postal code the customer's fulfillment choice. */
data class DeliveryPrefs(
    @SerializedName("postalCodes") val postalCodes: List<PostalCodeData>?,
    @SerializedName("preferences") val preferences: List<Preference>?
)
