package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet

/**
 * The coupon row of the newer product cards (quick basket, list to cart, smart basket): it shows
 * the offers as [UMACouponView] does, and tells its state in the card's terms ([currentState]).
 */
class UMACouponViewNewDesign @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UMACouponView(context, attrs, defStyleAttr) {

    /** What the row shows: one offer to clip, one clipped or applied offer, several offers, or none. */
    enum class UMACouponState { UNCLIPPED, CLIPPED, APPLIED, MULTIPLE, NONE }

    val currentState: UMACouponState
        @JvmName("getCouponState")
        get() = when (getCurrentState()) {
            State.UNCLIPPED -> UMACouponState.UNCLIPPED
            State.CLIPPED -> UMACouponState.CLIPPED
            State.APPLIED -> UMACouponState.APPLIED
            State.MULTIPLE -> UMACouponState.MULTIPLE
            State.NONE -> UMACouponState.NONE
        }
}
