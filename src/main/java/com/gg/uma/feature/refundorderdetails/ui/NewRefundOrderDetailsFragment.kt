package com.gg.uma.feature.refundorderdetails.ui

import com.gg.uma.base.ui.BaseFragment

/** Details of a refund request (reasons, amounts) before it is sent. */
class NewRefundOrderDetailsFragment : BaseFragment(0) {

    override fun shouldShowBottomNavigation(): Boolean = false
}
