package com.gg.uma.feature.refundorderstatus.ui

import com.gg.uma.base.ui.BaseFragment

/** Shows how far a refund request has got. Back returns to the screen it was opened from. */
class RefundOrderStatusFragment : BaseFragment(0) {

    override fun shouldShowBottomNavigation(): Boolean = false

    fun handleOnBackPressed() {
        activity?.supportFragmentManager?.popBackStack()
    }
}
