package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/**
 * A price-range search facet: how many results fall in [start]..[end] ("*" for an open end) and
 * the text shown for it.
 */
data class PriceRange(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("start") val start: String? = null,
    @SerializedName("end") val end: String? = null,
    @SerializedName("label") val label: String? = null
)
