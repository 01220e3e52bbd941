package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import com.gg.uma.ui.compose.productcard.uimodel.ProductCardUiModel

/**
 * One product card (horizontal, vertical, carousel or spotlight, as ProductCardItemWrapper's card
 * type says). Its parts are laid out by the constraint set that productCardConstraint picks from
 * the card type and from which parts the model shows; a tap on the card reports ITEM_CLICK, and each
 * part reports its own click type with the card's model.
 */
@Composable
fun ProductCardItem(
    modifier: Modifier = Modifier,
    productCardUiModel: ProductCardUiModel,
    onClick: (ClickType, ProductCardUiModel) -> Unit
) {
    ConstraintLayout(
        constraintSet = productCardConstraint(productCardUiModel),
        modifier = modifier.productCardModifier(productCardUiModel, onClick)
    ) {
        ProductCardItemContent(productCardUiModel, onClick)
    }
}
