package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/** The body of a feature flag request: the product vertical, the API version and the app's attributes. */
data class FeatureFlagApiInput(
    @SerializedName("vertical")
    val vertical: String? = null,
    @SerializedName("version")
    val version: String? = null,
    @SerializedName("attributes")
    val attributes: Attributes? = null
)
