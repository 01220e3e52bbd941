package com.dornerel.mcommerce.android.model.deliveryPreferences

import com.google.gson.annotations.SerializedName

/** Body that makes a store (drive-up or in-store) the customer's fulfillment choice. */
data class DUGStoreUpdate(
    @SerializedName("preferences") val preferences: List<Preference>?,
    @SerializedName("stores") val stores: List<StoreDUG>?
)
