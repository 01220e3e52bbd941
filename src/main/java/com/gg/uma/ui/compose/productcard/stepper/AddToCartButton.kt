/*
 * Draws a card's cart control from the stepper type and the current quantity or weight. An empty
 * state shows a call-to-action; a filled one shows a minus, value and plus row built by
 * StepperRow. The quantity and weight states are shared with the caller. Each tap writes the new
 * value first and then passes it to onClick, so the control shows it before the caller handles the
 * click. formatWeight turns the weight into short text for the stepper.
 */
package com.gg.uma.ui.compose.productcard.stepper

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableDoubleState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.uimodel.AddCtaUiModel
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import compose.PDSGlobal
import compose.PDSTheme

/**
 * The add-to-cart control of a horizontal product card, by the model's stepper type:
 * - REGULAR: "Add" while none is in the cart (sets 1, ADD_TO_CART), then "-  n  +" (MINUS down to
 *   0, PLUS up to the model's maxQty);
 * - WEIGHTED: "Select weight" while no weight is chosen (SELECT_WEIGHT), then "-  w lb  +", which
 *   steps the weight by the model's increment (MINUS, PLUS; never above maxWeight when it is set);
 * - CUSTOMIZABLE: "Customize" (CUSTOMIZE);
 * - DISABLED (or none): the model's unavailability message, no action.
 * [qty] and [weight] hold the values shown; they are changed here before [onClick] gets them.
 */
@Composable
fun AddToCartButton(
    modifier: Modifier = Modifier,
    model: AddCtaUiModel,
    qty: MutableIntState,
    weight: MutableDoubleState,
    onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit
) {
    // Horizontal cards always show the full "Add" label in the empty regular state.
    AddToCartStepper(modifier, model, qty, weight, showNumericImage = true, onClick = onClick)
}

/**
 * The stepper both card styles share; with [showNumericImage] false an empty regular stepper shows
 * a bare "+" instead of the "Add" label (compact carousel and grid cards).
 */
@Composable
internal fun AddToCartStepper(
    modifier: Modifier,
    model: AddCtaUiModel,
    qty: MutableIntState,
    weight: MutableDoubleState,
    showNumericImage: Boolean,
    onClick: (ClickType, AddCtaUiModel, Int, Double) -> Unit
) {
    // The filled call-to-action and the outlined stepper share this shape, so the control keeps
    // its corners when it switches states.
    val shape = RoundedCornerShape(PDSGlobal.borderRadius200)
    // The caller's modifier comes first, so its size and placement wrap the background and the
    // inner padding.
    val filled = modifier
        .background(PDSTheme.colorBackgroundPrimary, shape)
        .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space100)
    val outlined = modifier
        .border(PDSGlobal.borderWidth80, PDSTheme.colorOutlinePrimary, shape)
        .padding(horizontal = PDSGlobal.space200, vertical = PDSGlobal.space100)
    // A missing, zero or negative increment falls back to 1.0, so weight taps always move by a
    // positive step: null gives 1.0, while 0.25 stays 0.25.
    val increment = (model.weightIncrement ?: 0.0).takeIf { it > 0.0 } ?: 1.0
    when (model.pdsStepperType) {
        // The multiline variants behave here just like the plain stepper.
        PDSStepperType.REGULAR, PDSStepperType.REGULAR_CART_MULTILINE -> {
            // A count of zero or less counts as empty.
            if (qty.intValue <= 0) {
                PDSText(
                    text = if (showNumericImage) stringResource(R.string.uma_coreui_add_to_cart) else "+",
                    modifier = filled.clickable {
                        // Setting 1 first makes the stepper row replace the label on the next
                        // recomposition. Count-based products pass 0.0 as the weight.
                        qty.intValue = 1
                        onClick(ClickType.ADD_TO_CART, model, qty.intValue, 0.0)
                    },
                    color = TextToken.Color.OnPrimary,
                    weight = TextToken.Weight.Bold
                )
            } else {
                // Minus shows only while qty is above zero, so it lowers qty to 0 at most, which
                // brings back the empty label. Plus turns off once qty reaches maxQty: with maxQty
                // 3 and qty 3 it is greyed.
                StepperRow(
                    modifier = outlined,
                    value = qty.intValue.toString(),
                    canIncrease = qty.intValue < model.maxQty,
                    onMinus = {
                        qty.intValue = qty.intValue - 1
                        onClick(ClickType.MINUS, model, qty.intValue, 0.0)
                    },
                    onPlus = {
                        qty.intValue = qty.intValue + 1
                        onClick(ClickType.PLUS, model, qty.intValue, 0.0)
                    }
                )
            }
        }

        PDSStepperType.WEIGHTED, PDSStepperType.WEIGHTED_MULTILINE_PRODUCT -> {
            // With no weight chosen, the tap only asks the caller to pick one, with quantity 0,
            // and leaves the weight state unchanged.
            if (weight.doubleValue <= 0.0) {
                PDSText(
                    text = stringResource(R.string.uma_core_ui_select_weight),
                    modifier = filled.clickable {
                        onClick(ClickType.SELECT_WEIGHT, model, 0, weight.doubleValue)
                    },
                    color = TextToken.Color.OnPrimary,
                    weight = TextToken.Weight.Bold
                )
            } else {
                // The unit loses its spaces and a leading slash, so 1.5 with " /lb" shows "1.5
                // lb". A maxWeight of 0 or less means no cap; otherwise 1e-9 of slack lets 1.75 +
                // 0.25 pass against a maxWeight of 2.0. Minus stops at 0.0, which returns the
                // control to "Select weight".
                StepperRow(
                    modifier = outlined,
                    value = "${formatWeight(weight.doubleValue)} ${model.priceUnit?.trim()?.removePrefix("/")?.trim().orEmpty()}".trim(),
                    canIncrease = model.maxWeight <= 0f || weight.doubleValue + increment <= model.maxWeight + 1e-9,
                    onMinus = {
                        weight.doubleValue = (weight.doubleValue - increment).coerceAtLeast(0.0)
                        onClick(ClickType.MINUS, model, 0, weight.doubleValue)
                    },
                    onPlus = {
                        weight.doubleValue = weight.doubleValue + increment
                        onClick(ClickType.PLUS, model, 0, weight.doubleValue)
                    }
                )
            }
        }

        PDSStepperType.CUSTOMIZABLE -> {
            PDSText(
                text = stringResource(R.string.product_card_customize),
                modifier = outlined.clickable {
                    // Customize changes neither quantity nor weight; it passes both as they are.
                    onClick(ClickType.CUSTOMIZE, model, qty.intValue, weight.doubleValue)
                },
                color = TextToken.Color.Primary,
                weight = TextToken.Weight.Bold
            )
        }

        else -> {
            // Any other stepper type shows the unavailability message only when it is non-empty;
            // otherwise nothing is drawn.
            model.unavailabilityMessage?.takeIf { it.isNotEmpty() }?.let {
                PDSText(
                    text = it,
                    modifier = modifier,
                    color = TextToken.Color.NeutralMedium,
                    size = TextToken.Size.XSmall,
                    maxLines = 2
                )
            }
        }
    }
}

/**
 * Draws only the row; the callers decide the new values and whether plus is allowed.
 */
@Composable
private fun StepperRow(
    modifier: Modifier,
    value: String,
    canIncrease: Boolean,
    onMinus: () -> Unit,
    onPlus: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(PDSGlobal.space300),
        verticalAlignment = Alignment.CenterVertically
    ) {
        PDSText(
            text = "-",
            modifier = Modifier.clickable(onClick = onMinus),
            color = TextToken.Color.Primary,
            weight = TextToken.Weight.Bold
        )
        PDSText(text = value, color = TextToken.Color.NeutralHigh, weight = TextToken.Weight.SemiBold)
        // When canIncrease is false, plus is both disabled and greyed, while minus can always be
        // tapped.
        PDSText(
            text = "+",
            modifier = Modifier.clickable(enabled = canIncrease, onClick = onPlus),
            color = if (canIncrease) TextToken.Color.Primary else TextToken.Color.NeutralLow,
            weight = TextToken.Weight.Bold
        )
    }
}

/** 2.0 gives "2", 1.5 gives "1.5". */
private fun formatWeight(value: Double): String =
    if (value % 1.0 == 0.0) value.toLong().toString() else "%.2f".format(value).trimEnd('0').trimEnd('.')
