/*
 * Draws a product price block: an optional top row with an approximate label and a sponsored
 * label, then a group holding the main price, a struck-through earlier price and a weighted unit
 * price. Each text is drawn only when its string is non-empty, so the empty-string defaults leave
 * those pieces out. The whole block takes focus as one element, and accessibility services read
 * only the caller's description. The preview stacks four variants to compare background and
 * padding choices.
 */
package com.dornerel.coreui.pantry.components.price

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.coreui.pantry.components.wrappercomponents.PDSWrapperComponent

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Generic price component.
 *
 * @param productPrice product price
 * @param strikePrice strike price
 * @param weightedPrice weighted price
 * @param approxLabel approx label
 * @param productPriceDescription product price content description
 * @param productPriceTextBackgroundColor product price text background color
 * @param productPriceTextColor product price text color
 * @param strikePriceTextColor strike price text color
 * @param weightedPriceTextColor weighted price text color
 * @param approxLabelTextColor approx label text color
 */
@Composable
fun PDSPrice(
    modifier: Modifier = Modifier,
    productPrice: String,
    strikePrice: String = "",
    weightedPrice: String = "",
    approxLabel: String = "",
    productPriceDescription: String = "",
    productPriceTextBackgroundColor: Color = PDSTheme.colorBackgroundPrimaryLow,
    productPriceTextColor: TextToken.Color = TextToken.Color.Primary,
    strikePriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    weightedPriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    sponsoredLabel:String = "",
    approxLabelTextColor: TextToken.Color = TextToken.Color.NeutralMedium
) {
    // The column is the single focus and semantics node for the price, so a screen reader stops
    // once on the block rather than on each text.
    Column(
        modifier = modifier
            .focusable()
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the semantics of every child text, so this
                // description is all that is announced; the visible price strings are not read
                // separately.
                contentDescription = productPriceDescription
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
         // The top row is laid out even when both labels are empty, but then it holds no children.
         Row(modifier =Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically){
        if (approxLabel.isNotEmpty()) {
            PDSText(text = approxLabel, color = approxLabelTextColor, size = TextToken.Size.XSmall)
        }
            // weight(1f) makes the sponsored label take all width left over after the approximate
            // label, and TextAlign.End pushes its text to the row's far edge. maxlines = 1 keeps
            // it to a single line.
            if (sponsoredLabel.isNotEmpty()) {
                PDSText(modifier = Modifier.weight(1f), text = sponsoredLabel,
                    color = TextToken.Color.NeutralLow, size = TextToken.Size.XSmall,maxlines = 1, align = TextAlign.End)
            }

        }

        PDSWrapperComponent {
            // The main price is also checked for emptiness, so an empty productPrice leaves only
            // the smaller texts in the group.
            if (productPrice.isNotEmpty()) {
                // Horizontal padding depends on the background. With colorBackgroundTransparent it
                // is space0, so the text sits flush with the other texts. Any other color,
                // including the default colorBackgroundPrimaryLow, gets space50 so the text does
                // not touch the rounded edges.
                PDSText(
                    modifier = Modifier
                        .background(
                            productPriceTextBackgroundColor,
                            RoundedCornerShape(PDSGlobal.borderRadius100)
                        )
                        .padding(
                            horizontal = if (productPriceTextBackgroundColor == PDSTheme.colorBackgroundTransparent) PDSGlobal.space0 else PDSGlobal.space50
                        ),
                    text = productPrice,
                    color = productPriceTextColor,
                    size = TextToken.Size.XLarge,
                    weight = TextToken.Weight.Bold,
                    lineHeight = PDSGlobal.fontLineHeight50.em
                )
            }
            // The strike price is centered vertically against the taller XLarge main price and
            // drawn with a line through it.
            if (strikePrice.isNotEmpty()) {
                PDSText(
                    modifier = Modifier.align(
                        Alignment.CenterVertically
                    ),
                    text = strikePrice,
                    color = strikePriceTextColor,
                    size = TextToken.Size.XSmall,
                    strikeThrough = TextDecoration.LineThrough
                )
            }
            // The weighted price uses the same small size and centering as the strike price, so
            // both line up beside the main price.
            if (weightedPrice.isNotEmpty()) {
                PDSText(
                    modifier = Modifier.align(
                        Alignment.CenterVertically
                    ),
                    text = weightedPrice,
                    color = weightedPriceTextColor,
                    size = TextToken.Size.XSmall
                )
            }
        }

    }
}

/* Preview */
@Composable
@Preview(showBackground = true)
fun PreviewPrice() {
    Column(
        verticalArrangement = Arrangement.spacedBy(PDSGlobal.space400),
        horizontalAlignment = Alignment.Start
    ) {
        // Shows the default background with a strike price and the approximate label, but no
        // weighted price.
        PDSPrice(
            productPrice = "$8.59",
            strikePrice = "0.00",
            approxLabel = "Approx"
        )
        // Only the approximate label and main price appear, because strikePrice and weightedPrice
        // keep their empty defaults.
        PDSPrice(
            productPrice = "$8.59",
            approxLabel = "Approx"
        )
        // An accent background is not transparent, so the main price gets space50 horizontal
        // padding.
        PDSPrice(
            productPrice = "$8.59",
            strikePrice = "$0.00",
            weightedPrice = "($0.50 / oz)",
            approxLabel = "Approx",
            productPriceTextBackgroundColor = PDSTheme.colorBackgroundAccent,
            productPriceTextColor = TextToken.Color.Positive,
            strikePriceTextColor = TextToken.Color.NeutralMedium,
            weightedPriceTextColor = TextToken.Color.NeutralMedium
        )
        // Identical to the previous call except for the transparent background, which sets the
        // padding to space0 so the two results can be compared.
        PDSPrice(
            productPrice = "$8.59",
            strikePrice = "$0.00",
            weightedPrice = "($0.50 / oz)",
            approxLabel = "Approx",
            productPriceTextBackgroundColor = PDSTheme.colorBackgroundTransparent,
            productPriceTextColor = TextToken.Color.Positive,
            strikePriceTextColor = TextToken.Color.NeutralMedium,
            weightedPriceTextColor = TextToken.Color.NeutralMedium
        )
    }
}
