package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
/** The product image of a card: its url, and whether the card is a spotlight video card. */
data class ImageUiModel(
    val imageUrl: String? = null,
    val isSpotLightVideo: Boolean? = null
)
