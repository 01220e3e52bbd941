/*
 * Groups up to three ComparisonChartV2 entries under the JSON keys v1, v2 and v3; a missing key
 * leaves its property null.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.api.model.fp.ComparisonChartV2
import com.google.gson.annotations.SerializedName

data class EndlessPerksChart(
    @SerializedName("v1")
    val v1: ComparisonChartV2? = null,
    @SerializedName("v2")
    val v2: ComparisonChartV2? = null,
    @SerializedName("v3")
    val v3: ComparisonChartV2? = null
)
