package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/**
 * A product search (BloomReach) answer: the products found ([response]), their facets
 * ([facetCounts]), a keyword redirect and the proposed filter tiles. The fields are variable: a
 * list screen keeps one instance and the repository copies each new answer into it ([copyFrom]).
 */
data class ProductsByBloomReachResponse(
    @SerializedName("response") var response: Response? = null,
    @SerializedName("facet_counts") var facetCounts: FacetCounts? = null,
    @SerializedName("keywordRedirect") var keywordRedirect: KeywordRedirect? = null,
    @SerializedName("dynamicFilters") var dynamicFilters: DynamicFilters? = null
) {
    /** Takes over every part of [other] (all cleared when it is null). */
    fun copyFrom(other: ProductsByBloomReachResponse?) {
        response = other?.response
        facetCounts = other?.facetCounts
        keywordRedirect = other?.keywordRedirect
        dynamicFilters = other?.dynamicFilters
    }
}
