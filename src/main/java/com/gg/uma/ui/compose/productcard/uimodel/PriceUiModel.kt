package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
/** The price block of a card: promo and strike prices, per-weight text and their labels. */
data class PriceUiModel(
    val productPrice: String? = null,
    val strikePrice: String? = null,
    val weightedPrice: String? = null,
    val productPriceContentDescription: String? = null,
    val approxLabel: String? = null,
    val sponsoredLabel: String? = null,
    val isToShowStartingAt: Boolean? = null,
    val displayPrice: Boolean? = null
)
