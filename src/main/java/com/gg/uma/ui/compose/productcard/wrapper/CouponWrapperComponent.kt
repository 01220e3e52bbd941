/*
 * Turns a nullable CouponUiModel into one coupon row or nothing, and sends every tap back through
 * a single callback tagged with a ClickType, always passing the same model so the caller decides
 * what to open or clip. The number of offers decides whether the row holds one text or two. The
 * clip state comes from clipStatus, not from the status inside the coupon triple.
 */
package com.gg.uma.ui.compose.productcard.wrapper

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.gg.uma.ui.compose.productcard.ClickType
import com.gg.uma.ui.compose.productcard.productCardCouponModifier
import com.gg.uma.ui.compose.productcard.uimodel.CouponUiModel
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken
import com.dornerel.mcommerce.android.R

/**
 * The product's coupon: its label (the one offer's price text, or "n deals available"), which opens
 * the offer (SINGLE_COUPON_CLICKED) or the list of offers (MULTI_COUPON_CLICKED); with one offer a
 * clip action follows, which reports COUPON_CLIPPED while the offer is not clipped yet.
 */
@Composable
fun CouponWrapperComponent(
    couponUiModel: CouponUiModel?,
    onClick: (ClickType, CouponUiModel) -> Unit
) {
    // The safe call makes a null model fail this check as well, and after it the compiler treats
    // couponUiModel as non-null for the rest of the function.
    if (couponUiModel?.displayCoupon != true) return
    // The triple's text wins over couponPrice, so coupon = ("$2 off", ...) shows "$2 off" even
    // when a price is set. When both are missing the label is empty and the row is skipped.
    val label = couponUiModel.coupon?.first ?: couponUiModel.couponPrice.orEmpty()
    if (label.isEmpty()) return
    // Null offers count as zero, so zero or one offer is the single-offer case. Two or more offers
    // switch the label tap to MULTI_COUPON_CLICKED and drop the clip text.
    val isMultiOffer = (couponUiModel.offers?.size ?: 0) > 1
    // A missing status is drawn as not clipped, which leaves the clip action tappable.
    val clipStatus = couponUiModel.clipStatus ?: PDSClipButtonStatus.UN_CLIPPED
    Row(
        modifier = Modifier.productCardCouponModifier(label),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets a long label shrink to leave room for the clip text, and
        // keeps a short label from stretching across the row.
        PDSText(
            text = label,
            modifier = Modifier
                .weight(1f, fill = false)
                .clickable {
                    onClick(
                        if (isMultiOffer) ClickType.MULTI_COUPON_CLICKED else ClickType.SINGLE_COUPON_CLICKED,
                        couponUiModel
                    )
                },
            color = TextToken.Color.Primary,
            size = TextToken.Size.XSmall,
            weight = TextToken.Weight.SemiBold,
            maxLines = 2
        )
        if (!isMultiOffer) {
            // Once the offer is clipped the tap is disabled, so COUPON_CLIPPED cannot be sent
            // again, and the text turns neutral.
            val isClipped = clipStatus == PDSClipButtonStatus.CLIPPED
            PDSText(
                text = stringResource(if (isClipped) R.string.clipped_offer else R.string.coreui_clip_deal_text),
                modifier = Modifier.clickable(enabled = !isClipped) {
                    onClick(ClickType.COUPON_CLIPPED, couponUiModel)
                },
                color = if (isClipped) TextToken.Color.NeutralMedium else TextToken.Color.Primary,
                size = TextToken.Size.XSmall,
                weight = TextToken.Weight.Bold,
                maxLines = 1
            )
        }
    }
}
