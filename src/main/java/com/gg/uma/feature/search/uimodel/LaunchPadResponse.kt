package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/**
 * The search launch pad's content from the content system: the search terms for which the
 * results also ask for the merchandising banner ([merchBannerKeywords]), and the trending and
 * seasonal search terms the search entry screen shows as pills (the seasonal ones under
 * [seasonalSearchTitle]).
 */
data class LaunchPadResponse(
    @SerializedName("merchBannerKeywords") val merchBannerKeywords: List<String?>? = null,
    @SerializedName("trendingSearches") val trendingSearches: List<String?>? = null,
    @SerializedName("seasonalSearchTitle") val seasonalSearchTitle: String? = null,
    @SerializedName("seasonalSearches") val seasonalSearches: List<String?>? = null
)
