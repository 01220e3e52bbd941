package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/**
 * A dynamic filter tile of the search results: the text shown and the filter it applies
 * ([queryText] names the facet type, [displayText] its value).
 */
data class Filter(
    @SerializedName("displayText") val displayText: String? = null,
    @SerializedName("queryText") val queryText: String? = null
)
