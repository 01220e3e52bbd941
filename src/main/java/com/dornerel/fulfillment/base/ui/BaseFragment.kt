package com.dornerel.fulfillment.base.ui

import androidx.fragment.app.Fragment

/**
 * Base of the pickup arrival flow's full screens. When the hosting activity is a
 * [DugArrivalActionBarListener], each screen sets the action bar up as it comes to the front,
 * with a back arrow unless [showBackArrow] says otherwise.
 */
open class BaseFragment : Fragment() {

    override fun onResume() {
        super.onResume()
        (activity as? DugArrivalActionBarListener)?.setupActionBar(this, null, null, showBackArrow())
    }

    /** Whether the action bar shows a back arrow for this screen. */
    open fun showBackArrow(): Boolean = true

    /** The action bar's back arrow: leaves this screen. */
    open fun onCustomBackArrowPressed() {
        if (isAdded && !parentFragmentManager.isStateSaved) {
            parentFragmentManager.popBackStack()
        }
    }
}
