/*
 * Draws the cart bag preference through CheckoutBYOBLayout, taking updatedCheckedState and bagFee
 * from the ui model. It routes state changes to a CartBagPreferenceV2Callback built around the
 * given holder.
 */
package com.gg.uma.feature.cartv2.viewholder

import androidx.compose.runtime.Composable

import com.gg.uma.feature.cartv2.uimodel.BagPreferenceV2UiModel
import com.gg.uma.feature.checkout.ui.CheckoutBYOBLayout

@Composable
fun CartBagPreferenceV2Content(
    bagPreferenceV2UiModel: BagPreferenceV2UiModel,
    holder: CartBagPreferenceV2ViewHolder,
) {
    CheckoutBYOBLayout(
        isByobOn = bagPreferenceV2UiModel.updatedCheckedState,
        bagFee = bagPreferenceV2UiModel.bagFee,
        byobStateUpdate = CartBagPreferenceV2Callback(holder)
    )
}
