package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** A marketplace seller and its order terms, as the seller list returns it. */
data class SellerInfo(
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("sellerName")
    val sellerName: String? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("minOrderAmount")
    val minOrderAmount: String? = null,
    @SerializedName("shippingFee")
    val shippingFee: String? = null,
    @SerializedName("domesticShippingFreeThreshold")
    val domesticShippingFreeThreshold: String? = null
)
