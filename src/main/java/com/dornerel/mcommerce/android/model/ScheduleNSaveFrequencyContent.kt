package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The "schedule and save" frequency sheet's texts, by version. */
data class ScheduleNSaveFrequencyContent(
    @SerializedName("v1") val v1: Texts = Texts()
) {
    data class Texts(
        @SerializedName("title") val title: String? = null,
        @SerializedName("subText") val subText: String? = null
    )
}
