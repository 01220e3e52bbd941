/*
 * Renders a product card's price row through PDSPrice and draws nothing when there is no usable
 * price. The label and colours are chosen before the call: the starting-at flag decides the label,
 * the carousel flag decides the price text colour, and whether a strike price exists decides the
 * background. A preview shows a discounted sample.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.priceModifier
import com.gg.uma.ui.compose.productcard.uimodel.PriceUiModel
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

@Composable
fun ProductCardPriceWrapperComponent(
    model: PriceUiModel?,
) {
    // Nothing is emitted when the model is null, its productPrice is null, or productPrice is
    // empty.
    model?.let { price ->
        price.productPrice?.let {
            if (it.isNotEmpty()) {
                // Only an explicit true shows the localized starting-at text; null or false keeps
                // the model's own approxLabel.
                val approLabel = if (price.isToShowStartingAt == true) {
                    stringResource(id = R.string.text_starting_at)
                } else {
                    price.approxLabel
                }

                val priceColor = if (ProductCardItemWrapper.isCarouselProductCard) {
                    ProductCardItemWrapper.getCarouselPriceTextColor()
                } else {
                    TextToken.Color.NeutralHigh
                }
                // Passes true when strikePrice is null or empty, so an undiscounted price can get
                // a different background from a discounted one.
                val priceBackgroundColor = ProductCardItemWrapper.getPriceBackgroundColor(
                    price.strikePrice.isNullOrEmpty()
                )
                // Optional texts collapse to an empty string through orEmpty rather than passing
                // null.
                PDSPrice(
                    modifier = priceModifier,
                    productPrice = price.productPrice.toString(),
                    strikePrice = price.strikePrice?.toString().orEmpty(),
                    weightedPrice = price.weightedPrice?.toString().orEmpty(),
                    approxLabel = approLabel.toString(),
                    productPriceDescription = price.productPriceContentDescription.toString(),
                    productPriceTextBackgroundColor = priceBackgroundColor,
                    productPriceTextColor = priceColor,
                    approxLabelTextColor = TextToken.Color.NeutralMedium,
                    strikePriceTextColor = TextToken.Color.NeutralMedium,
                    sponsoredLabel = price.sponsoredLabel?.toString().orEmpty()
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ProductCardPriceWrapperComponentPreview() {
    // isToShowStartingAt is not passed, so its default decides whether Approx or the starting-at
    // text appears.
    ProductCardPriceWrapperComponent(
        model = PriceUiModel(
            productPrice = "2.99",
            strikePrice = "3.99",
            weightedPrice = "4.99",
            productPriceContentDescription = "2.99",
            approxLabel = "Approx",
            sponsoredLabel = "Sponsored"
        )
    )

}
