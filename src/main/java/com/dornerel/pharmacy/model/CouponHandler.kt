package com.dornerel.pharmacy.model

/**
 * Clicks of the coupon dialog (dialogfrag_coupon): its close view and its sign-up button.
 */
interface CouponHandler {
    fun onClickClose()
    fun onClickSignUp()
}
