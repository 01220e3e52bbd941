package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** One zone of the marketplace response; the "marketplace-seller" zone carries the sellers. */
data class SellerListItem(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("sellerList")
    val sellerList: List<SellerInfo?>? = null
)
