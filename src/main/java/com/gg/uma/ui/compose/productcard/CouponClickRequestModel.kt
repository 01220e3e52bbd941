package com.gg.uma.ui.compose.productcard

import androidx.compose.runtime.MutableState
import com.dornerel.coreui.pantry.components.button.PDSClipButtonStatus
import com.dornerel.mcommerce.android.model.OfferObject

/**
 * The coupon part of a product card click: the card's offer and its clip button's state, so the
 * click handler clips only an unclipped offer and shows the result on the same button.
 */
data class CouponClickRequestModel(
    val offerObj: OfferObject? = null,
    val clipStatus: MutableState<PDSClipButtonStatus>? = null
)
