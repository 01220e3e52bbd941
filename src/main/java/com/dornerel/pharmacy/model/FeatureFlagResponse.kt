package com.dornerel.pharmacy.model

import com.google.gson.annotations.SerializedName

/** One feature flag of the pharmacy service: its name and whether it is on. */
data class FeatureFlagResponse(
    @SerializedName("featureFlagName")
    val featureFlagName: String? = null,
    @SerializedName("featureFlagValue")
    val featureFlagValue: Boolean = false
)
