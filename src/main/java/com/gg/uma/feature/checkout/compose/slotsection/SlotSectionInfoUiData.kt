package com.gg.uma.feature.checkout.compose.slotsection

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * What the checkout's slot and address card shows (in the order its preview passes them): the service's icon
 * (a drawable, or [orderTypeIconUrl] when not empty), the card's border colour (a colour resource), its header,
 * the street address and the reserved day and time (each red while in error), the delivery preferences (CDP)
 * row, the error line under the card and the flash (express) icon beside the time.
 */
data class SlotSectionInfoUiData(
    @DrawableRes val orderTypeIcon: Int?,
    val orderTypeIconUrl: String,
    val isMPBasket: Boolean,
    val isWineOrder: Boolean,
    val imageDescription: String?,
    @ColorRes val slotContainerStrokeColor: Int,
    val slotAddressContentDesc: String,
    val slotAddressCardHeader: String,
    val isSlotTimeRightArrowNewVisible: Boolean,
    val streetAddress: String?,
    val isStreetAddressError: Boolean,
    val editArrowCtaText: String,
    val orderDateAndTime: String,
    val isOrderDateAndTimeError: Boolean,
    val isBannerOrder: Boolean,
    val isCdpSectionEnabled: Boolean,
    val cdpText: String,
    val cdpDescription: String,
    val slotContainerErrorMsg: String,
    @DrawableRes val flashIcon: Int?,
    val isSlotAddressRightArrowVisible: Boolean,
    val isCheckoutSectionHeaderEnabled: Boolean,
    val isMTOOrder: Boolean,
)
