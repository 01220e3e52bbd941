package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
/** The add-to-list icon of a card: whether the product is on a list and whether the icon shows. */
data class AddToListUiModel(
    val isAddedToProductList: Boolean? = null,
    val isAddToListIconVisible: Boolean? = null
)
