package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/**
 * The facets of a product search answer. The fields are variable: a list screen keeps one
 * instance and copies each new answer's facets into it ([copyFrom]).
 */
data class FacetCounts(
    @SerializedName("facet_fields") var facetFields: FacetFields? = null,
    @SerializedName("facet_ranges") var facetRanges: FacetRanges? = null,
    @SerializedName("dynamic_facets") var dynamicFacets: List<DynamicFacets>? = null
) {
    /** Takes over all facets of [other] (all cleared when it is null). */
    fun copyFrom(other: FacetCounts?) {
        facetFields = other?.facetFields
        facetRanges = other?.facetRanges
        dynamicFacets = other?.dynamicFacets
    }
}
