// rememberRipple is deprecated as an error in Compose 1.7, the version built here; it still works.
@file:Suppress("DEPRECATION_ERROR")

package com.dornerel.coreui.pantry.components.coupon

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.em

import com.dornerel.coreui.pantry.components.button.PDSClipButton
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.coreui.pantry.components.text.PDSText
import com.dornerel.coreui.pantry.components.text.TextToken

import compose.PDSGlobal
import compose.PDSTheme

/**
 * Draws a coupon as one rounded, tinted row: an underlined label of up to two lines on the left
 * and a clip button on the right. Both tap targets report through the single onCouponClick
 * callback. A tap on the row sends COUPON_CLICK, and a tap on the button sends CLIP_BUTTON_CLICK,
 * so callers branch on the enum value. For accessibility, the row carries
 * customContentDescription, and both children are hidden from accessibility services, so screen
 * readers announce only that one string.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Deprecated(
    message = "Legacy component: Use com.dornerel.coreui.pantry.components.coupon.v2.PDSCoupon instead.",
)
@Composable
fun PDSCoupon(
    modifier: Modifier = Modifier,
    couponLabel: String,
    clipStatus: PDSClipButtonStatus,
    customContentDescription: String,
    couponBackgroundColor: Color = PDSTheme.colorBackgroundPrimaryLow,
    couponTextColor: TextToken.Color = TextToken.Color.Primary,
    iconTintColor: Color = PDSTheme.colorOutlinePrimary,
    onCouponClick: (CouponClickType) -> Unit,
) {
    // Background and clickable come before padding, so the colour and the ripple fill the whole
    // rounded area, padding included. Because defaultMinSize also comes before padding,
    // sizeHeightMinH600 is the minimum for the full outer height, not just the content.
    Row(
        modifier = modifier
            .background(
                color = couponBackgroundColor,
                shape = RoundedCornerShape(PDSGlobal.borderRadius200),
            )
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = true),
            ) {
                // A tap anywhere on the row outside the clip button lands here.
                onCouponClick(CouponClickType.COUPON_CLICK)
            }
            .defaultMinSize(minHeight = PDSGlobal.sizeHeightMinH600)
            .padding(
                start = PDSGlobal.space200,
                top = PDSGlobal.space100,
                end = PDSGlobal.space200,
                bottom = PDSGlobal.space100,
            )
            .focusable(enabled = true)
            .semantics(mergeDescendants = false) {
                // mergeDescendants is false, but both children are made invisible below, so this
                // string is the only text a screen reader reads for the coupon.
                contentDescription = customContentDescription
            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f, false) gives the label the width the button leaves free without forcing it to
        // fill that width. A long label wraps to at most two lines instead of squeezing the
        // button, and SpaceBetween keeps the button at the end.
        PDSText(
            text = couponLabel,
            modifier = Modifier
                .weight(1f, false)
                .semantics(mergeDescendants = false) {
                    // Hidden so the visible label is not read a second time next to the row's
                    // custom description.
                    invisibleToUser()
                },
            color = couponTextColor,
            size = TextToken.Size.Small,
            textAlign = TextAlign.Start,
            weight = TextToken.Weight.Regular,
            maxLines = 2,
            lineHeight = PDSGlobal.fontLineHeight50.em,
            textDecoration = TextDecoration.Underline,
        )
        PDSClipButton(
            modifier = Modifier
                .semantics(mergeDescendants = false) {
                    // The button is also hidden from accessibility services, and the padding after
                    // this gives a space200 gap between the label and the button.
                    invisibleToUser()
                }
                .padding(start = PDSGlobal.space200),
            status = clipStatus,
            iconTintColor = iconTintColor,
            onClick = {
                onCouponClick(CouponClickType.CLIP_BUTTON_CLICK)
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PDSCouponPreview() {
    // The preview uses an unclipped button and a no-op callback, with the description set to the
    // same text as the label.
    PDSCoupon(
        couponLabel = "Save $1.00 When Buy 2",
        clipStatus = PDSClipButtonStatus.UN_CLIPPED,
        customContentDescription = "Save $1.00 When Buy 2",
        onCouponClick = { },
    )
}
