package com.gg.uma.feature.search.uimodel

import com.google.gson.annotations.SerializedName
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct

/**
 * A program carousel of the search answer (wine shop, marketplace...): the program's name, the
 * row it goes to ([order], see [CarouselPosition]) and its products.
 */
data class CarouselResponse(
    @SerializedName("pgmName") val pgmName: String? = null,
    @SerializedName("order") val order: String = "",
    @SerializedName("response") val response: CarouselResult? = null
) {
    data class CarouselResult(
        @SerializedName("numFound") val numFound: Int? = null,
        @SerializedName("docs") val docs: List<BloomreachProduct>? = null,
        @SerializedName("miscInfo") val miscInfo: MiscInfo? = null,
        /** Id of the results page the carousel belongs to (relevancy tracking). */
        @SerializedName("pageUid") val pageUid: String? = null
    )
}
