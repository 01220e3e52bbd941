package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet

/**
 * The coupon row of a cart item shown in place of [UMACouponView] when in-store e-commerce or the
 * buy-X-get-Y deals are on (viewholder_cart_item's offer_scp, viewholder_scp_cart_item's offer):
 * the same offers, clip button and taps.
 */
class UMACouponScpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : UMACouponView(context, attrs, defStyleAttr)
