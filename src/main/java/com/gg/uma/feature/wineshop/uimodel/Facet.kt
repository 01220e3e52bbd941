package com.gg.uma.feature.wineshop.uimodel

import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.google.gson.annotations.SerializedName

/**
 * The facets of a wine shop search answer: its price [ranges] and the other filter [fields]
 * (department, brand, region, varietal ...), each with the values found and their counts.
 */
data class Facet(
    @SerializedName("ranges")
    val ranges: List<PriceRange>? = null,
    @SerializedName("fields")
    val fields: List<Fields>? = null
)
