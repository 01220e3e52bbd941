package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Body of the (newer) filter-products call: the products with [idsList] at a store of a banner. */
data class ProductsByBpnOrUpcRequestModel(
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("ids") val idsList: List<String>?,
    @SerializedName("hostName") val hostName: String?,
    @SerializedName("channel") val channel: String?
)
