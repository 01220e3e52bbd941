package com.gg.uma.feature.marketplace.uimodel

/** A seller tile of the global search's sellers row: the seller, its logo and its product count. */
data class GlobalSellerUiModel(
    val sellerId: String? = null,
    val sellerName: String? = null,
    val sellerImageUrl: String? = null,
    val products: String? = null
)
