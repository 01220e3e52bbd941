package com.gg.uma.ui.compose.productcard.stepper.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.stepper.AddToCartStepper
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

/**
 * The compact add-to-cart control of carousel and grid cards: the same steps as the horizontal
 * card's AddToCartButton, but an empty regular stepper shows a bare "+" unless [showNumericImage]
 * is on (it is on once the product has a quantity or weight).
 */
@Composable
fun AddToCartV2(
    modifier: Modifier = Modifier,
    model: AddCtaUiModel,
    qty: MutableIntState,
    weight: MutableDoubleState,
    showNumericImage: MutableState<Boolean>,
    onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit
) {
    AddToCartStepper(
        modifier = modifier,
        model = model,
        qty = qty,
        weight = weight,
        showNumericImage = showNumericImage.value,
        onClick = { clickType, cartModel, newQty, newWeight ->
            showNumericImage.value = newQty > 0 || newWeight > 0.0
            onClick(clickType, cartModel, newQty, newWeight)
        }
    )
}
