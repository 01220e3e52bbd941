package com.gg.uma.ui.compose.productcard.uimodel

/**
 * UI model for Buy It Again prep time and subscribed labels
 */
data class BuyItAgainPrepTimeSubscribedLabelUiModel(
    val displaySubscribedLabel: Boolean? = null,
    val displayBuyItAgainLabel: Boolean? = null,
    val displayMadeToOrderLabel: Boolean? = null,
    val displayPrepTimeLabel:  Boolean? = null,
    val prepTime :  String? = null
)
