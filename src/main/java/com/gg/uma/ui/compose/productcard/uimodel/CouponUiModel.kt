package com.gg.uma.ui.compose.productcard.uimodel

import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.model.OfferObject

//Layer: UI Model (Presentation)
/**
 * The coupon line of a card: whether it shows, the offers' joined statuses, the offers, the
 * (text, clip status, visibility) triple, the coupon price and the clip button's status.
 */
data class CouponUiModel(
    val displayCoupon: Boolean? = null,
    val couponUpdatedStatus: String? = null,
    val offers: List<OfferObject>? = null,
    val coupon: Triple<String, PDSClipButtonStatus, Boolean>? = null,
    val couponPrice: String? = null,
    val clipStatus: PDSClipButtonStatus? = null
)
