package com.gg.uma.ui.compose.productcard.uimodel

//Layer: UI Model (Presentation)
/** The marketplace seller label of a card: seller id and name, and whether the label shows. */
data class MKPSellerUiModel(
    val sellerId: String? = null,
    val sellerName: String? = null,
    val mkpSellerInfoLabelVisibility: Boolean? = null
)
