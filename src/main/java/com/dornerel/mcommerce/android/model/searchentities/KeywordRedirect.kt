package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/** Set when the search term leads to a page of the app instead of results: the page's URL. */
data class KeywordRedirect(
    @SerializedName("redirectedUrl") val redirectedUrl: String? = null,
    @SerializedName("originalQuery") val originalQuery: String? = null
)
