package com.dornerel.mcommerce.android.model.marketplace

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A seller of a cart or product: the store itself or a marketplace (third-party) seller. */
data class Seller(
    @SerializedName("sellerId") val sellerId: String? = null,
    @SerializedName("sellerName") val sellerName: String? = null
) : Serializable
