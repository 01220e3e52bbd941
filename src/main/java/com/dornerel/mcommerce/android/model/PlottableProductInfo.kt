package com.dornerel.mcommerce.android.model

import com.dornerel.mcommerce.android.model.catalog.AisleInfo

/** A shopping-list item the store map can plot: what it is, how many, and where it sits. */
data class PlottableProductInfo(
    val title: String,
    val id: String,
    val imageUrl: String,
    val quantity: String,
    val aisleInfo: AisleInfo,
    val itemId: String,
    val isItemOutOfStock: Boolean
)
