package com.gg.uma.ui.compose.productcard

/**
 * A row of a compose product list (a carousel of cards, a card): [uiType] says how the list draws
 * it, as the layout id does for the recycler rows of com.gg.uma.base.BaseUiModel.
 */
interface BaseUiModel {
    val uiType: ProductCardType
}
