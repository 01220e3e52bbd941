package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
data class ProductSizePrepTimeMtoWrapperUiModel(
    val displaySizePrepTimeMTOWrapperComponent: Boolean? = null,
    val packageItemQtyLabel: String? = null,
    val sizeWeightLabel: String? = null,
    val packageSizeWeightQtyTagContentDesc: String? = null,
    val isToShowPrefTime: Boolean? = null,
    val prepTime: String? = null,
    val isSnapEligible: Boolean? = null
)
