package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** One page of wine search hits: how many in all, where this page starts, and its products. */
data class WineShopSearchResult(
    @SerializedName("numFound")
    val numFound: Int? = null,
    @SerializedName("start")
    val start: Int? = null,
    @SerializedName("docs")
    val docs: List<WcDocs>? = null,
    @SerializedName("miscInfo")
    val miscInfo: MiscInfo? = null
)
