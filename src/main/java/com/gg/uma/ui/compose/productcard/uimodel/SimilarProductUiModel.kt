package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
/** The "similar items" link of a card: whether it shows and whether it can be tapped. */
data class SimilarProductUiModel(
    val isToShowSimilarProductLink: Boolean? = null,
    val similarItemIsClickable: Boolean? = null
)
