package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** A points range ([minLimit]..[maxLimit]) and the toast shown when the earned points fall in it. */
data class PointsEarnedThresholdItem(
    @SerializedName("title") val title: String? = null,
    @SerializedName("minLimit") val minLimit: Int? = null,
    @SerializedName("maxLimit") val maxLimit: Int? = null,
    @SerializedName("toastCount") val toastCount: Int? = null
)
