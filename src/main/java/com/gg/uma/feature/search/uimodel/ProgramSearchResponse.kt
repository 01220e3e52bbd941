package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse

/**
 * The unified search's answer: the products found, the merchandising banner, the program
 * carousels (wine shop, marketplace), the recipes found and the id of the results page.
 */
data class ProgramSearchResponse(
    @SerializedName("primaryProducts") val primaryProducts: ProductsByBloomReachResponse? = null,
    @SerializedName("banners") val banners: PgmMerchBanner? = null,
    @SerializedName("pgmList") val pgmList: List<CarouselResponse>? = null,
    @SerializedName("recipe") val recipe: RecipeSearchResponse? = null,
    @SerializedName("pageUid") val pageUid: String? = null
)
