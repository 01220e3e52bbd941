package com.gg.uma.feature.refundorders.ui

import com.gg.uma.base.ui.BaseFragment

/** The first screen of a refund request: the user picks the items of an order to be refunded. */
class NewRefundOrderFragment : BaseFragment(0) {

    override fun shouldShowBottomNavigation(): Boolean = false
}
