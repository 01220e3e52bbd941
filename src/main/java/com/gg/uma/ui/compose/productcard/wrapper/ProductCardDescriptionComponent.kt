/*
 * Draws the card title as one PDSText, or skips composition when there is no description. The line
 * limit is read from the shared ProductCardItemWrapper flag while composing, so the card type must
 * already be set on that wrapper.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.gg.uma.ui.compose.productcard.ProductCardItemWrapper
import com.gg.uma.ui.compose.productcard.productCardTitleModifier
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

/** The product's name (its description), up to three lines, two on carousel cards. */
@Composable
fun ProductCardDescriptionComponent(productDescription: String?) {
    // isNullOrEmpty smart-casts productDescription to a non-null String for the call below.
    if (productDescription.isNullOrEmpty()) return
    PDSText(
        text = productDescription,
        modifier = Modifier.productCardTitleModifier(),
        color = TextToken.Color.NeutralHigh,
        size = TextToken.Size.Small,
        maxLines = if (ProductCardItemWrapper.isCarouselProductCard) 2 else 3
    )
}
