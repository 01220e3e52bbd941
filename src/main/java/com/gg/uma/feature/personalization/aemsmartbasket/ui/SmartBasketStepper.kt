/*
 * Renders the quantity control for a smart-basket product. When isChecked is true, it shows an
 * AddToCartV2 stepper backed by remembered quantity, weight and enabled state. Each step is
 * written back into the ProductModel and then reported through onClick as STEPPER_CLICKED with the
 * card position. When isChecked is false, it shows a numeric PDSStepper whose label is the
 * quantity, the weight with its unit, or the unavailability message.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.stepper.v2.AddToCartV2
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import compose.PDSGlobal

@Composable
internal fun SmartBasketStepper(
    product: ProductModel,
    position: Int,
    onClick: (clickType: SmartBasketClickType, product: ProductModel, position: Int) -> Unit,
    isChecked: Boolean
) {
    // Computed only on first composition, so later changes to the product's availability do not
    // refresh this message.
    val unavailabilityMessage = remember { product.getUnavailabilityMessage(false) }
    // Unlike the message, the stepper type is re-derived on every recomposition.
    val pdsStepperType = ProductCardItemWrapper.updatePDSStepperType(product, unavailabilityMessage)
    // Quantity captured on first composition; used as the key for the quantity state
    val initialQty = remember { product.qty }
    // The state is seeded from product.qtyState, not from product.qty.
    val qty = remember(initialQty) {
        mutableIntStateOf(product.qtyState)
    }
    // Keyed on the product's selected weight, so a changed value replaces the state object and
    // discards any local edit.
    val selectedWeightState = remember(product.selectedWeightState) {
        mutableDoubleStateOf(product.selectedWeightState.toDouble())
    }
    // Nothing in this function sets it to false; it is handed to AddToCartV2 as mutable state.
    val isStepperEnable = remember {
        mutableStateOf(true)
    }

    // For example, a weighted select-weight product with selectedWeight 1.5 reads "1.5 lb", a
    // non-weighted one with qty 2 reads "2", and a DISABLED type shows the unavailability message.
    val value = if (pdsStepperType != PDSStepperType.DISABLED) {
        if (pdsStepperType == PDSStepperType.WEIGHTED) {
            val unitValue = if (ProductCardItemWrapper.isToShowSelectWeightView(product)) "lb" else "ea"
            "${product.selectedWeight} $unitValue"
        } else product.qty.toString()
    } else unavailabilityMessage

    if (isChecked) {
        // zIndex 21f draws the stepper above its siblings, and the layoutId lets an enclosing
        // ConstraintLayout place it.
        AddToCartV2(
            modifier = Modifier
                .zIndex(21f)
                .focusable(true)
                .layoutId("ADD_TO_CART_V2_LAYOUT_ID")
                .padding(
                    start = 0.dp,
                    top = 0.dp,
                    end = PDSGlobal.space100,
                    bottom = 0.dp
                ),
            variant = PDSStepperVariant.OUTLINED,
            size = PDSStepperSize.SMALL,
            stepperType = pdsStepperType,
            product = product,
            quantity = qty,
            weightedQuantity = selectedWeightState,
            isEnabled = isStepperEnable,
            onStepCountChange = remember(onClick, position) {
                { _, product, stepCount, newWeightCount ->
                    product.qty = stepCount
                    // The lambda's product parameter shadows the outer one, so it is the
                    // callback's product that gets the new count and the weight converted from
                    // Double to Float.
                    product.selectedWeight = newWeightCount.toFloat()
                    // onClick runs after the mutation, so the listener receives the updated
                    // quantity and weight; remember keyed on onClick and position rebuilds the
                    // lambda when either changes.
                    onClick.invoke(SmartBasketClickType.STEPPER_CLICKED, product, position)
                }
            },
        )
    } else {
        // This branch wires no step callback, so it only displays the label value.
        PDSStepper(
            modifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = PDSGlobal.space200,
                bottom = 0.dp
            ),
            variant = PDSStepperVariant.OUTLINED,
            size = PDSStepperSize.SMALL,
            configuration = PDSStepperConfiguration.NUMERIC_ONLY,
            lineSeparatorVisible = false,
            isEnabled = true,
            label = {
                colors, dimens ->
                PDSStepperLabel(
                    value = value,
                    colors = colors,
                    dimens = dimens
                )
            }
        )
    }
}
