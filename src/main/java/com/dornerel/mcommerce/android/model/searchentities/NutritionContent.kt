package com.dornerel.mcommerce.android.model.searchentities

import com.google.gson.annotations.SerializedName

/** A search facet value (NutritionContent) and how many results have it. */
data class NutritionContent(
    @SerializedName("count") val count: Int? = null,
    @SerializedName("name") val name: String? = null
)
