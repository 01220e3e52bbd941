package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** The marketplace sellers that have products for a search, for the sellers carousel. */
data class SellerCarouselResponse(
    @SerializedName("response") val response: SellerCarouselResult? = null
) {
    data class SellerCarouselResult(
        @SerializedName("sellerCarouselResponse") val sellerCarouselResponse: List<SellerCarouselResponseItem?>? = null
    )
}
