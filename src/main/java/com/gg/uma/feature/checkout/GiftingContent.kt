/*
 * Renders GiftingComponent from the stored gifting UI data, with the click action supplied by the
 * checkout fragment's GiftingAction.
 */
package com.gg.uma.feature.checkout

import androidx.compose.runtime.Composable
import com.gg.uma.feature.checkout.compose.gifting.GiftingComponent
import com.gg.uma.feature.checkout.compose.gifting.GiftingUiData

internal class GiftingContent(
    private val data: GiftingUiData,
    private val fragment: CheckoutFragment
) {
    @Composable
    fun invoke() = GiftingComponent(data, fragment.GiftingAction())
}
