/*
 * Builds the price block for a smart-basket product card. It reads the product through
 * ProductCardItemWrapper to get a sale price, a strike-through price, a per-weight price, a label,
 * a sponsored label and an accessibility description. It then passes all of them to PDSPrice
 * together with the three text colours the caller supplies.
 */
package com.gg.uma.feature.personalization.aemsmartbasket.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.dornerel.coreui.pantry.components.price.PDSPrice
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel

@Composable
fun SmartBasketPriceView(
    modifier: Modifier = Modifier,
    productModel: ProductModel,
    strikePriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    weightedPriceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
    priceTextColor: TextToken.Color = TextToken.Color.NeutralMedium,
) {
    val priceWithLabel = ProductCardItemWrapper.getPricePerUnitOrEach(productModel)
    // The suffix is trimmed before formatting, so a select-weight product passes "/ lb" and every
    // other product passes "ea".
    val unitText = if (ProductCardItemWrapper.isToShowSelectWeightView(productModel)) {
        " / lb"
    } else {
        "ea"
    }
    val perUnitPrice = ProductCardItemWrapper.formatPromoPrice(unitText.trim(), priceWithLabel).orEmpty()
    // The strike price is null-coalesced to an empty string, so an empty value means there is no
    // original price to cross out.
    val strikePrice = ProductCardItemWrapper.strikePrice(priceWithLabel, productModel.originalPrice).orEmpty()
    // The per-weight price appears only when the product asks for it and it differs from the
    // per-unit price, so the same figure is not shown twice; otherwise it is an empty string.
    val pricePerWeight = if (ProductCardItemWrapper.isToShowPricePerWeight(productModel) &&
        !ProductCardItemWrapper.isProductPriceSameWithPricePerUnit(productModel)) {
        ProductCardItemWrapper.formatWeight(productModel.weightString)
    } else ""

    // This is true when there is no strike price, and it alone decides the background colour
    // chosen below.
    val isRegularPriceNeedToShow = strikePrice.isNullOrEmpty()
    // The "starting at" string resource takes precedence over the approximate label whenever both
    // could apply.
    val pdsPriceLabel =
        if (ProductCardItemWrapper.isToShowStartingAt(productModel)) stringResource(R.string.text_starting_at)
        else ProductCardItemWrapper.getApproxLabel(productModel)

    val sponsoredPDSPriceLabel = ProductCardItemWrapper.getSponsoredLabel(productModel)
    val productPriceContentDescription =
        ProductCardItemWrapper.getProductPriceContentDescription(productModel, pricePerWeight, true)

    val backgroundColor =
        ProductCardItemWrapper.getPriceBackgroundColor(isRegularPriceNeedToShow)

    PDSPrice(
        modifier = modifier,
        salesPrice = perUnitPrice,
        originalPrice = strikePrice,
        perWeightPrice = pricePerWeight.orEmpty(),
        startingPrice = pdsPriceLabel,
        contentDescription = productPriceContentDescription,
        backgroundColor = backgroundColor,
        priceTextColor = priceTextColor,
        strikePriceTextColor = strikePriceTextColor,
        weightedPriceTextColor = weightedPriceTextColor,
        sponsoredLabel = sponsoredPDSPriceLabel
    )
}
