/*
 * Handles back on the refund confirmation screen by leaving every refund screen stacked on top,
 * not just this one.
 */
package com.gg.uma.feature.refundorderconfirmation.ui

import com.gg.uma.base.ui.BaseFragment

/**
 * Confirms a sent refund request. Back leaves the whole refund flow: the request can't be edited
 * any more.
 */
class NewRefundOrderConfirmationFragment : BaseFragment(0) {

    override fun shouldShowBottomNavigation(): Boolean = false

    fun handleOnBackPressed() {
        val fragmentManager = activity?.supportFragmentManager ?: return
        var index = fragmentManager.backStackEntryCount - 1
        var firstRefundEntry: String? = null
        while (index >= 0) {
            val name = fragmentManager.getBackStackEntryAt(index).name
            // The walk goes down from the top while entry names contain "refund" in any case, and
            // stops at a null or other name. For example, [home, refundItems, refundDetails,
            // refundConfirm] gives refundItems, and the inclusive pop returns to home.
            if (name == null || !name.contains(REFUND, ignoreCase = true)) break
            firstRefundEntry = name
            index--
        }
        if (firstRefundEntry != null) {
            fragmentManager.popBackStack(firstRefundEntry, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
        } else {
            fragmentManager.popBackStack()
        }
    }

    companion object {
        private const val REFUND = "refund"
    }
}
