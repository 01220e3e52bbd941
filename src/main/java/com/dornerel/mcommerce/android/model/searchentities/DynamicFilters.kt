package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/** The filter tiles the search service proposes for the query. */
data class DynamicFilters(
    @SerializedName("filter") val filter: List<Filter>? = null
)
