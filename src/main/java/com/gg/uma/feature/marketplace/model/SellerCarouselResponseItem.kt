package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** A seller of the sellers carousel: who it is and how many of its products match the search. */
data class SellerCarouselResponseItem(
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null,
    @SerializedName("count") val count: String? = null,
    @SerializedName("products") val products: String? = null
)
