/*
 * Renders a product card's add-to-cart control and decides which taps reach the caller at once and
 * which go through a debounced flow. Quantity and weight are held in Compose state seeded from the
 * model. Stepper clicks are emitted into a MutableStateFlow. A LaunchedEffect collects that flow
 * with a 500 ms debounce, writes the new value back into the model, then calls onClick. Horizontal
 * cards use AddToCartButton, while other layouts wrap AddToCartV2 in a transparent tap area.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.carouselOrGridAddCtaModifier
import com.gg.uma.ui.compose.productcard.hpcAddCtaModifier
import com.gg.uma.ui.compose.productcard.invisibleTapAreaModifier
import com.gg.uma.ui.compose.productcard.stepper.AddToCartButton
import com.gg.uma.ui.compose.productcard.stepper.PDSStepperType
import com.gg.uma.ui.compose.productcard.stepper.v2.AddToCartV2
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel

import compose.PDSGlobal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

@Composable
fun AddToCartWrapperComponent(
    model: AddCtaUiModel?,
    onClick: (
        clickType: ClickType,
        model: AddCtaUiModel,
        qty: Int,
        confirmedWeight: Double
    ) -> Unit,
) {
    // A null model renders nothing and registers no effect.
    if (model == null) {
        return
    }

    val scope = rememberCoroutineScope()

    // Keyed on model.qty, so a new quantity from the model replaces the local state, while stepper
    // taps change only the local value until the debounce forwards it.
    val qty = remember(model.qty) { mutableIntStateOf(model.qty) }

    // The model's Float weight is held as a Double here and converted back to Float when compared
    // and stored below.
    val weight = remember(model.selectedWeight) { mutableDoubleStateOf(model.selectedWeight.toDouble()) }

    // Unkeyed, so this initial value is computed only on first composition from the starting
    // quantity and weight.
    val showNumericImage = remember { mutableStateOf(qty.intValue > 0 || weight.doubleValue > 0.0) }

    // The key is the stable state object, so the width is chosen once: space1100 when a count is
    // shown initially, otherwise 100.dp.
    val defaultWidthAddCTARegularStepper = remember(showNumericImage) { mutableStateOf(if (showNumericImage.value) PDSGlobal.space1100 else 100.dp) }

    // Seeded with ADD_TO_CART and the model. A StateFlow replays its current value to each new
    // collector, so every restart of the effect below sees the latest click again.
    val apiCall = remember { MutableStateFlow(ClickType.ADD_TO_CART to model) }
    // Stepper changes are debounced before being forwarded to onClick
    LaunchedEffect(qty.intValue, weight.doubleValue) {
        // collectLatest with debounce forwards only the last click after 500 ms of quiet. For
        // example, three taps 200 ms apart yield a single onClick.
        apiCall.debounce(500).collectLatest {
            // The inequality guard skips replays once model.qty already matches. Regular steppers
            // send a weight of 0.0, and weighted ones send a quantity of 0.
            if (model.pdsStepperType == PDSStepperType.REGULAR && qty.intValue != model.qty) {
                scope.launch {
                    // Updating the model before onClick makes later replays of the same click fail
                    // the guard, so nothing is sent twice.
                    model.qty = qty.intValue
                    onClick(it.first, model, qty.intValue, 0.0)
                }
            }
            if (model.pdsStepperType == PDSStepperType.WEIGHTED &&
                weight.doubleValue.toFloat() != model.selectedWeight
            ) {
                scope.launch {
                    model.selectedWeight = weight.doubleValue.toFloat()
                    onClick(it.first, model, 0, weight.doubleValue)
                }
            }
        }
    }

    // Both branches route clicks with the same rule: weighted SELECT_WEIGHT and SHOW_SIGNUP_PAGE
    // go straight to onClick, and everything else is debounced.
    if (ProductCardItemWrapper.isHorizontalProductCard) {
        AddToCartButton(hpcAddCtaModifier, model, qty, weight) { clickType, cartModel, qty, weight ->

            if (((model.pdsStepperType == PDSStepperType.REGULAR) ||
                        (model.pdsStepperType == PDSStepperType.WEIGHTED && clickType != ClickType.SELECT_WEIGHT)) &&
                (clickType != ClickType.SHOW_SIGNUP_PAGE)
            ) {
                scope.launch { apiCall.emit(clickType to cartModel) }
            } else {
                onClick(clickType, cartModel, qty, weight)
            }
        }
    } else {
        InvisibleTapAreaComponent(
            invisibleTapAreaModifier,
            defaultWidthAddCTARegularStepper
        ) {
            AddToCartV2(
                carouselOrGridAddCtaModifier,
                model = model,
                qty = qty,
                weight = weight,
                showNumericImage = showNumericImage
            ) { clickType, cartModel, qty, weight ->

                if (((model.pdsStepperType == PDSStepperType.REGULAR) ||
                            (model.pdsStepperType == PDSStepperType.WEIGHTED && clickType != ClickType.SELECT_WEIGHT)) &&
                    (clickType != ClickType.SHOW_SIGNUP_PAGE)
                ) {
                    scope.launch { apiCall.emit(clickType to cartModel) }
                } else {
                    onClick(clickType, cartModel, qty, weight)
                }
            }
        }
    }
}

@Composable
fun AddToCartWrapperComponentPreview() {
    AddToCartWrapperComponent(AddCtaUiModel()) { _, _, _, _ -> }
}

@Composable
fun InvisibleTapAreaComponent(
    modifier: Modifier = Modifier,
    defaultWidth: MutableState<Dp> = mutableStateOf(100.dp),
    defaultHeight: Dp = PDSGlobal.space1100,
    content: @Composable () -> Unit
) {
    // The empty clickable lets the box take taps on the area around the stepper, widened by the
    // minimum size.
    Box(
        modifier = modifier
            .defaultMinSize(
                minWidth = defaultWidth.value,
                minHeight = defaultHeight
            )
            .background(
                color = Color.Transparent,
                shape = RectangleShape
            )
            .clickable { },
        contentAlignment = Alignment.CenterEnd,
    ) {
        content()
    }
}

@Composable
fun InvisibleTapAreaComponentPreview() {
    InvisibleTapAreaComponent(Modifier) {}
}
