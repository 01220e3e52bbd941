package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/** The range facets of a product search (price ranges with their result counts). */
data class FacetRanges(
    @SerializedName("price") var priceRanges: List<PriceRange>? = null
)
