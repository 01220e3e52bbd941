package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** The answer to a wine shop product search. */
data class WineShopSearchResponse(
    @SerializedName("response")
    val response: WineShopSearchResult? = null,
    /** The filter facets (price ranges and fields) of the results. */
    @SerializedName("facet")
    val facet: Facet? = null
)
