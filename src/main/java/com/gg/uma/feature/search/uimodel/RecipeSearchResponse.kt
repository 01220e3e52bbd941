package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/** Recipes found by a recipe search: how many match. */
data class RecipeSearchResponse(
    @SerializedName("response")
    val response: RecipeSearchResult? = null
) {
    data class RecipeSearchResult(
        @SerializedName("numFound")
        val numFound: Int? = null
    )
}
