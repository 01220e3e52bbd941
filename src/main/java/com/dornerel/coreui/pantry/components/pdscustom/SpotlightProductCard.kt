/*
 * Renders a clickable product card with an image, a price block, a two-line description and a
 * quantity stepper that either counts whole units or steps a weight. SpotlightProductCard picks
 * the weighted or the regular stepper from isToShowWeight. Each stepper keeps its own mutable
 * state, seeded from the caller's value and rebuilt whenever that value changes. Icon and label
 * taps change that state and report it through onQuantityUpdate as Any: a Double from the weighted
 * stepper, an Int from the regular one. On every recomposition the steppers recompute their
 * configuration, icons, accessibility text and which click handlers exist from the current local
 * value.
 */
package com.dornerel.coreui.pantry.components.pdscustom

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.dornerel.coreui.R
import com.dornerel.coreui.pantry.components.image.PDSImage
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperConfiguration
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepper
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperIcon
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperLabel
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperSize
import com.dornerel.coreui.pantry.components.stepper.v2.PDSStepperVariant
import com.dornerel.coreui.pantry.components.text.PDSMidEllipsisText
import com.dornerel.coreui.pantry.components.text.TextToken
import compose.PDSGlobal
import compose.PDSTheme
import java.util.Locale

/**
 * getStepperLeadingIcon compares against this value to pick the plus icon for an empty count.
 */
const val DEFAULT_QUANTITY = 0
const val DEFAULT_WEIGHT_QUANTITY = 0.0
const val NON_WEIGHTED_PRODUCT_MIN_QUANTITY = 1

/**
 * `SpotlightProductCard` is a Composable function that represents a spotlight product card component
 *
 * It displays product details such as an image, price, description, and stepper for quantity adjustment.
 *
 * @param [modifier] The modifier to be applied to the card layout.
 * @param [imageUrl] The URL of the product image.
 * @param [approxLabelText] Optional label text, shown in uppercase.
 * @param [originalPrice] Optional original price to display.
 * @param [weightedPrice] Optional price per unit weight (e.g., price per ounce).
 * @param [price] The main price to display.
 * @param [productPriceContentDescription] Optional content description for the price.
 * @param [description] The description/title of the product.
 * @param [maxQuantity] The maximum quantity allowed for the stepper.
 * @param [quantity] The current quantity of the product.
 * @param [onClick] The callback to be invoked when the card is clicked.
 * @param [onQuantityUpdate] The callback to be invoked when the quantity is updated.
 */


@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SpotlightProductCard(
    modifier: Modifier = Modifier,
    imageUrl: String? = null,
    approxLabelText: String? = null,
    originalPrice: String? = null,
    weightedPrice: String? = null,
    price : String,
    productPriceContentDescription :String? = null,
    description: String,
    maxQuantity: Int,
    maxWeight :Double,
    quantity: Int,
    weight :Double,
    weightIncrement :Double,
    priceUnit :String ,
    isToShowWeight :Boolean = false,
    onClick: () -> Unit,
    onQuantityUpdate : (newValue : Any) -> Unit,
    onWeightClick: ((newValue : Double) -> Unit)? = null
) {
    // The card node carries the product description as its spoken text and the Button role, and
    // the clickable below is chained onto this same modifier.
    val semanticModifier = modifier.semantics {
        contentDescription = description
        role = Role.Button
    }

    // A tap anywhere on the card that is not consumed by the stepper calls onClick; the click
    // label comes from a string resource so accessibility services can announce the action.
    Card(
        modifier = semanticModifier
            .clickable(
                onClick = onClick,
                onClickLabel =  stringResource(R.string.uma_core_ui_spotlight_products_card_content_description)
            ),
        shape = RoundedCornerShape(PDSGlobal.borderRadius200),
        backgroundColor = PDSGlobal.colorGeneralWhiteA100 ,
        border = BorderStroke(PDSGlobal.borderWidth100, PDSGlobal.colorGeneralGrey30)
    ) {
        Row(
            modifier = Modifier
        ) {
            // The image is hidden from accessibility because the card already speaks the
            // description; a null URL is passed on as an empty string.
            PDSImage(
                modifier = Modifier
                    .padding(PDSGlobal.space50)
                    .width(PDSGlobal.sizeWidth1300)
                    .height(PDSGlobal.sizeHeight1300)
                    .semantics { invisibleToUser() }
                    .align(Alignment.CenterVertically),
                imageUrl = imageUrl ?: "",
                previousImageUrl = ""
            )
            Column(
                modifier = Modifier.padding(PDSGlobal.space200),
                verticalArrangement = Arrangement.spacedBy(
                    PDSGlobal.sizeHeight50, Alignment.Top
                ),
                horizontalAlignment = Alignment.Start
            ) {
                // A non-empty originalPrice marks a discount, so the main price switches to the
                // Primary color on the accent background; otherwise it uses NeutralHigh on a
                // transparent background. Null optional texts become empty strings, and the approx
                // label is uppercased with the device's default locale.
                PDSPrice(
                    strikePrice = originalPrice ?: "",
                    productPrice = price,
                    weightedPrice = weightedPrice ?: "",
                    approxLabel =(approxLabelText ?: "").uppercase(Locale.getDefault()),
                    productPriceDescription = productPriceContentDescription ?: "",
                    productPriceTextColor= if (!originalPrice.isNullOrEmpty()) TextToken.Color.Primary else TextToken.Color.NeutralHigh,
                    strikePriceTextColor = TextToken.Color.NeutralMedium,
                    approxLabelTextColor = TextToken.Color.NeutralMedium,
                    productPriceTextBackgroundColor= if (!originalPrice.isNullOrEmpty()) PDSTheme.colorBackgroundAccent else PDSTheme.colorBackgroundTransparent,
                )

                // Hidden from accessibility for the same reason as the image, since the card's own
                // semantics already read the description.
                PDSMidEllipsisText(
                    text = description,
                    modifier = Modifier
                        .semantics { invisibleToUser() },
                    maxLine = 2,
                    color = TextToken.Color.NeutralHigh,
                    size = TextToken.Size.Small,
                    pdsLiteText = description
                )
                // In weighted mode quantity and maxQuantity are not used; in regular mode weight,
                // weightIncrement, maxWeight, priceUnit and onWeightClick are not used.
                if (isToShowWeight){
                    // semantics(true) merges the stepper's children into one accessibility node.
                    // Label taps go through a safe call, so nothing happens when no onWeightClick
                    // was supplied.
                    PDSWeightedSpotlightStepper(
                        modifier = Modifier
                            .align(Alignment.End)
                            .semantics(true) { },
                        stepperWeight = weight,
                        stepperPriceUnit = priceUnit,
                        weightIncrement = weightIncrement,
                        description = description,
                        maxWeight = maxWeight,
                        onQuantityUpdate = { onQuantityUpdate(it) },
                        onWeightClick = { onWeightClick?.invoke(it) },
                    )
                } else{
                    PDSRegularSpotlightStepper(
                        modifier = Modifier
                            .align(Alignment.End)
                            .semantics(true) { },
                        stepperQuantity = quantity,
                        description = description,
                        maxQuantity = maxQuantity,
                        onQuantityUpdate = { onQuantityUpdate(it) },
                    )
                }
            }
        }
    }
}

@Composable
private fun PDSWeightedSpotlightStepper(
    modifier: Modifier,
    stepperWeight :Double,
    stepperPriceUnit :String,
    weightIncrement: Double,
    description: String,
    maxWeight: Double,
    onQuantityUpdate: (Any) -> Unit,
    onWeightClick: ((Double) -> Unit)
) {
    /**
     * There are multiple things that will trigger a compose
     * to update itself The first is a user adjusting the
     * component UI. The Second is a change to the **[stepperWeight]** state
     * set by an external component.
     *
     * A composable checks to see if state is changing
     * by using the `remember` Kotlin API and then comparing the result
     * to the current state rendered in the app.
     */
    val weightCount = remember(stepperWeight) { mutableDoubleStateOf(stepperWeight) }

    // Spoken text for the stepper. With weight 0.0 it is the select-weight string followed by the
    // description; with 0.25 it is "0.25", the unit-of string, then the description.
    // Double.toString is used, so a weight of 1.0 reads as "1.0".
    val productNameAndWeightAndUnit =  if (weightCount.doubleValue == 0.0)
        stringResource(R.string.uma_core_ui_select_weight) + " " + description
    else weightCount.doubleValue.toString() + " " + stringResource(R.string.spotlight_unit_of) +  " " + description

    // The resource receives the raw Double and the description as its two format arguments.
    val decrementQuantityText = stringResource(id = R.string.coreui_stepper_view_decrease_quantity,
        weightCount.doubleValue, description)

    // The max marker is added only on exact equality. Increments are clamped with
    // coerceAtMost(maxWeight), so reaching the top sets the value to exactly maxWeight.
    val quantityUnitText: String = if (weightCount.doubleValue == maxWeight)
        stringResource(R.string.spotlight_max_quantity)
    else ""

    val incrementQuantityText = stringResource(id = R.string.coreui_stepper_view_increase_quantity,
        weightCount.doubleValue.toString() + " " + quantityUnitText, description)

    /**
     * Visual style for the spotlight stepper
     */
    val configuration =
        if (weightCount.doubleValue == 0.0)
            // At zero weight only the label shows, and the leading and trailing icon slots below
            // are also null, so the user starts by tapping the label.
            PDSStepperConfiguration.LABEL_ONLY
        else
            PDSStepperConfiguration.STEPPER

    val size = PDSStepperSize.SMALL

    /**
     * A section of code that updates the weight stepper
     * When the weight stepper is updated the callback returns
     * the new weight that can be used to interact with any data model
     */

    PDSStepper(
        modifier = modifier
            .semantics {
                contentDescription =  productNameAndWeightAndUnit
            },
        configuration = configuration,
        size = size,
        leadingIcon = if ( weightCount.doubleValue > 0.0){{
            // The leading icon exists only above zero. It shows a trash icon when exactly one
            // increment is left, because the next tap empties the weight; otherwise it shows
            // minus. With increment 0.25, 0.25 shows trash and 0.5 shows minus.
            colors, dimens ->
            val icon = painterResource(
                id = if (weightCount.doubleValue == weightIncrement){
                    R.drawable.trash_outlined_16
                } else {
                    R.drawable.minus_outlined_16
                }
            )
            PDSStepperIcon(
                icon = icon ,
                colors = colors,
                sizing = dimens,
                variant = PDSStepperVariant.FILLED,
                contentDescription = if (weightCount.doubleValue >= weightIncrement){
                    // Spoken only while at least one increment remains; below that the icon gets
                    // an empty description.
                    decrementQuantityText
                } else ""
            )
        }
        } else {null},
        label = {
            colors, dimens ->

            val labelText = if ( weightCount.doubleValue > 0.0 ) {
                // For example, weight 0.25 with unit "lb" gives the label "0.25 lb".
                weightCount.doubleValue.toString() + " " + stepperPriceUnit
            }
            else {
                stringResource(R.string.uma_core_ui_select_weight)
            }

            PDSStepperLabel(
                title = labelText,
                colors = colors,
                sizing = dimens,
            )
        },
        trailingIcon = if ( weightCount.doubleValue > 0.0) {
            {
                    // The plus icon is shown only when the weight is above zero.
                    colors, dimens ->

                val icon = painterResource(id = R.drawable.plus_outlined_16)

                // Its spoken text includes the max marker once the weight equals maxWeight.
                PDSStepperIcon(
                    icon = icon ,
                    colors = colors,
                    sizing = dimens,
                    variant = PDSStepperVariant.FILLED,
                    contentDescription =  incrementQuantityText
                )
            }
        } else {null},
        onLabelClick = if (weightCount.doubleValue >= 0.0 && weightCount.doubleValue < maxWeight) {
            { onWeightClick(weightCount.doubleValue) }
        } else {
            // At maxWeight the label stops being clickable, so onWeightClick cannot be reached
            // from a full stepper. Below that a tap passes the current weight, including 0.0.
            null
        } ,
        onLeadingIconClick =  if (weightCount.doubleValue >= 0.0) {
            {
                // This handler is attached whenever the weight is not negative, but at zero there
                // is no leading icon to tap.
                if (weightCount.doubleValue > 0.0){
                    // Subtracts one increment and clamps at zero before reporting. With increment
                    // 0.25, 0.3 becomes 0.05 and the next tap gives 0.0 instead of -0.2. Writing
                    // the state triggers recomposition, which can hide the icons.
                    weightCount.doubleValue = (weightCount.doubleValue - weightIncrement).coerceAtLeast(0.0)
                    onQuantityUpdate(weightCount.doubleValue)
                }else{
                    // Zero or below is forced to 0.0 and reported as 0.0.
                    weightCount.doubleValue = 0.0
                    onQuantityUpdate(0.0)
                }
            }
        } else {
            null
        } ,
        onTrailingIconClick = if (weightCount.doubleValue < maxWeight){
            {
                // Adds one increment and clamps at maxWeight. With max 5.0 and increment 0.25, 4.9
                // becomes 5.0; at the next recomposition the value is no longer below max, so this
                // handler is removed.
                weightCount.doubleValue = (weightCount.doubleValue + weightIncrement).coerceAtMost(maxWeight)
                onQuantityUpdate(weightCount.doubleValue)
            }
        } else null

    )

}

/**
 * Whole-unit stepper. Its local count is reset from stepperQuantity whenever the caller passes a
 * different value, while a caller that keeps passing the same value leaves local edits in place.
 */
@Composable
private fun PDSRegularSpotlightStepper(
    modifier: Modifier,
    stepperQuantity: Int,
    description: String,
    maxQuantity: Int,
    onQuantityUpdate: (Any) -> Unit
) {
    /**
     * There are multiple things that will trigger a compose
     * to update itself The first is a user adjusting the
     * component UI. The Second is a change to the **[stepperQuantity]** state
     * set by an external component.
     *
     * A composable checks to see if state is changing
     * by using the `remember` Kotlin API and then comparing the result
     * to the current state rendered in the app.
     */
    val count = remember(stepperQuantity) { mutableIntStateOf( stepperQuantity )}

    // At zero the spoken text is the add string followed by the description; otherwise it is the
    // count, the unit-of string and the description.
    val productNameAndCountAndProductName =  if (count.intValue == 0)
        stringResource(R.string.uma_coreui_add) + " " + description
    else count.intValue.toString() + " " + stringResource(R.string.spotlight_unit_of) +  " " + description

    val decrementQuantityText = stringResource(id = R.string.coreui_stepper_view_decrease_quantity,
        count.intValue, description)

    // The max marker is added only when the count equals maxQuantity exactly.
    val quantityUnitText: String = if (count.intValue == maxQuantity)
        stringResource(R.string.spotlight_max_quantity)
    else ""

    val incrementQuantityText = stringResource(id = R.string.coreui_stepper_view_increase_quantity,
        count.intValue.toString() + " " + quantityUnitText, description)
    // At zero the stepper shows only the leading icon (a plus) next to the add label. From one
    // upward it shows the full minus/count/plus layout.
    val configuration =
        if (count.intValue == 0)
            PDSStepperConfiguration.LEADING_ICON
        else
            PDSStepperConfiguration.STEPPER
    val size = PDSStepperSize.SMALL

    PDSStepper(
        modifier = modifier
            .semantics {
                contentDescription = productNameAndCountAndProductName
            },
        configuration = configuration,
        size = size,
        leadingIcon = {
            colors,dimens ->
                val icon = painterResource(id = getStepperLeadingIcon(count.intValue))
                PDSStepperIcon(
                    icon = icon ,
                    colors = colors,
                    sizing = dimens,
            variant = PDSStepperVariant.FILLED,
            contentDescription =if (count.intValue >= 1){
                    // Spoken only from one upward; at zero the plus icon in the leading slot gets
                    // an empty description.
                    decrementQuantityText
                } else ""
            )
        },
        label = {
                colors, dimens ->

            val labelText = if (count.intValue == 0) stringResource(R.string.uma_coreui_add) else count.intValue.toString()

            PDSStepperLabel(
                title = labelText,
                colors = colors,
                sizing = dimens,
            )
        },
        trailingIcon = if (count.intValue > 0) {
            {
                colors, dimens ->
                val icon = painterResource(id = R.drawable.plus_outlined_16)

                PDSStepperIcon(
                    icon = icon ,
                    colors = colors,
                    sizing = dimens,
            variant = PDSStepperVariant.FILLED,
            contentDescription =  incrementQuantityText
                )
            }
        } else null,
        onLeadingIconClick = if (count.intValue > 0){
            {
                // Attached only while the count is above zero, so a tap never takes it below zero.
                // For example, 1 becomes 0, which switches back to the leading-icon layout.
                count.intValue -= 1
                onQuantityUpdate(count.intValue)
            }

        } else null,
        onTrailingIconClick = if (count.intValue < maxQuantity){
            {
               // Attached only below maxQuantity. With max 20, 19 becomes 20 and the plus handler
               // then disappears.
               count.intValue  += 1
               onQuantityUpdate(count.intValue)
            }

        } else null,
                onLabelClick = if (count.intValue == 0){
            {
                // At zero the leading handler is null, so tapping the add label is what adds the
                // first unit: 0 becomes 1 and is reported.
                count.intValue  += 1
                onQuantityUpdate(count.intValue)
            } }

        else{
            null
        } ,

    )
}

/**
 * Maps a count to a drawable: plus at zero, minus for any other value. Unlike the weighted
 * stepper, the regular one never shows a trash icon.
 */
@Composable
private fun getStepperLeadingIcon(
    quantity: Int
): Int {
    return when (quantity) {
        DEFAULT_QUANTITY -> R.drawable.plus_outlined_16
        else -> R.drawable.minus_outlined_16
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewSpotlightProductCard(){

    // The preview runs in weighted mode with weight equal to one increment (0.25), so it shows the
    // trash leading icon, the "0.25 lb" label and an enabled plus up to 5.0.
    SpotlightProductCard(
        modifier =  Modifier
            .defaultMinSize(
            minWidth = PDSGlobal.sizeWidth2200,
            minHeight = PDSGlobal.sizeHeight1600,
        ),
        imageUrl = "https://images.example/product/136010014" ,
        approxLabelText = "approx",
        originalPrice ="3.4",
        weightedPrice = "$1.17 / ounce",
        price = "$7.9 lb",
        productPriceContentDescription = "approximately $7.9 lb per lb Original Price3.4: (0/0.05lb)",
        description = "Clover Organic Milk Reduced Fat 2% - Gallon",
        maxQuantity = 20 ,
        maxWeight = 5.0,
        quantity = 0 ,
        priceUnit = "lb",
        isToShowWeight= true ,
        weight = 0.25,
        weightIncrement = 0.25,
        onClick  = {} ,
        onQuantityUpdate  = {},
        onWeightClick = {}
    )
}
