package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** One zone of the marketplace response; the "marketplace-seller" zone carries the sellers. */
data class SellerListItem(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sellerList")
    val sellerList: List<SellerInfo?>? = null,
    // A seller item of the seller list (seller card): who it is and how fast it ships.
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("sellerName")
    val sellerName: String? = null,
    @SerializedName("sellerHeroImg")
    val sellerHeroImg: String? = null,
    @SerializedName("sellerCategory")
    val sellerCategory: String? = null,
    @SerializedName("shippingTime")
    val shippingTime: String? = null
)
