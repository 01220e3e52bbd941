package com.gg.uma.feature.wineshop.uimodel

import com.google.gson.annotations.SerializedName

/** The wine shop's answer for the wine carousel of the global search. */
data class WineCarouselResponse(
    @SerializedName("response") val response: WineCarouselResult? = null
) {
    /** How many wines match, the first ones found and when they would arrive. */
    data class WineCarouselResult(
        @SerializedName("numFound") val numFound: Int? = null,
        @SerializedName("docs") val docs: ArrayList<WcDocs>? = null,
        @SerializedName("shippingInfo") val shippingInfo: WcShippingInfo? = null
    )
}
