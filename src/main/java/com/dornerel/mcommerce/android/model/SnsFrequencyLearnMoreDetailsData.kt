package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** One point of the "schedule and save" explanation: an icon, a title and its text. */
data class SnsFrequencyLearnMoreDetailsData(
    @SerializedName("iconUrl") var iconUrl: String? = null,
    @SerializedName("title") var title: String? = null,
    @SerializedName("description") var description: String? = null
)
