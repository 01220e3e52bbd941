package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName

/**
 * The search launch pad's content from the content system: the search terms for which the
 * results also ask for the merchandising banner ([merchBannerKeywords]).
 */
data class LaunchPadResponse(
    @SerializedName("merchBannerKeywords") val merchBannerKeywords: List<String?>? = null
)
