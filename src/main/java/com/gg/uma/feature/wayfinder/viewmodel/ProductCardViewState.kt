package com.gg.uma.feature.wayfinder.viewmodel

import com.dornerel.ui.map.abwayfinder.content.ProductContent

/** What the map's product card shows: the product navigated to, opened from its details page or not, its region highlighted or not. */
data class ProductCardViewState(
    val product: ProductContent? = null,
    val isFromPdp: Boolean = false,
    val isRegionHighlight: Boolean = false
)
