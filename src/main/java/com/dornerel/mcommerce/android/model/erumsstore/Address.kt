package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/** Street address of a store as the store services send it. */
data class Address(
    @SerializedName("addressLine1") val addressLine1: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zip") val zip: String? = null
)
