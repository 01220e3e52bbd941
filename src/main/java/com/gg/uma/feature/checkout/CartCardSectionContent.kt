/*
 * Renders CartCardSection for the stored UI model, paired with a CartCardAction taken from the
 * checkout fragment.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.compose.cart.CartCardSection
import com.gg.uma.feature.checkout.compose.cart.CartCardSectionUiModel

internal class CartCardSectionContent(
    private val model: CartCardSectionUiModel,
    private val fragment: CheckoutFragment
) {
    /**
     * CartCardAction() is called again each time this composable recomposes.
     */
    @Composable
    fun invoke() = CartCardSection(model, fragment.CartCardAction())
}
