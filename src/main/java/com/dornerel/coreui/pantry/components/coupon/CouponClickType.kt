package com.dornerel.coreui.pantry.components.coupon

/** What was tapped on a [PDSCoupon]: the coupon's row or its clip button. */
enum class CouponClickType {
    COUPON_CLICK,
    CLIP_BUTTON_CLICK
}
