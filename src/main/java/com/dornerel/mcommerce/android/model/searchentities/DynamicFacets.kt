package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/**
 * A facet group the search service chose for the query (shown instead of the fixed groups when
 * dynamic facets are on): the facet's key ([name], the filter field it applies), the title shown
 * ([displayName]) and its values with their result counts.
 */
data class DynamicFacets(
    @SerializedName("name") val name: String? = null,
    @SerializedName("displayName") val displayName: String? = null,
    @SerializedName("values") val values: List<FacetValue>? = null
) {
    /** One value of the facet and how many results have it. */
    data class FacetValue(
        @SerializedName("count") val count: Int? = null,
        @SerializedName("name") val name: String? = null
    )
}
