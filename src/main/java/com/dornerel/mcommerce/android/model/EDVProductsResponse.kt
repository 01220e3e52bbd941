package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The products of an "everyday value" list. */
data class EDVProductsResponse(
    @SerializedName("items") val items: List<ProductModel?>? = null
)
