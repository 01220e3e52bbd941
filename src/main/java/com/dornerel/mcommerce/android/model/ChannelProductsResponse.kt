package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The products of a channel's list (e.g. the products of a carousel). */
data class ChannelProductsResponse(
    @SerializedName("items") val items: List<ProductModel?>? = null
)
