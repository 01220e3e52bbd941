package com.gg.uma.api.model.store_resolver

import com.google.gson.annotations.SerializedName

/** A resolved store's street address. */
data class Address(
    @SerializedName("line1") val line1: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("zipcode") val zipcode: String? = null
)
