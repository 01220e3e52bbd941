package com.gg.uma.feature.cartv2.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.gg.uma.feature.checkout.compose.gifting.GiftingCardUi
import com.gg.uma.feature.checkout.compose.gifting.GiftingUiData
import com.dornerel.mcommerce.android.R

/**
 * The cart's gifting tile: the checkout's gifting card ("Gift for" [toName] while [isGiftingOn], else the
 * offer to make the order a gift); a tap calls [action].
 */
@Composable
fun CartGiftingTile(isGiftingOn: Boolean, toName: String?, action: () -> Unit) {
    val header = if (isGiftingOn) stringResource(R.string.gifting_gift_for) else stringResource(R.string.gifting_make_gift)
    GiftingCardUi(
        GiftingUiData(
            adaText = if (isGiftingOn) "$header ${toName.orEmpty()}" else header,
            isGiftingOn = isGiftingOn,
            name = toName.orEmpty(),
            iconResource = R.drawable.ic_uma_right_arrow_primary_2,
        ),
        action,
    )
}
