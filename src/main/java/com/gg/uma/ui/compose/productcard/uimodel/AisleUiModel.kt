package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
/**
 * The aisle line of a card: whether the label shows and its text, and whether the aisle opens the
 * store map (the map link is valid for the product's department).
 */
data class AisleUiModel(
    val isToShowAisleInformation: Boolean? = null,
    val labelText: String? = null,
    val isClickable: Boolean? = null,
    val isToShowAisle: Boolean? = null
)
