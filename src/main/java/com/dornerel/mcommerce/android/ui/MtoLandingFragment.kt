package com.dornerel.mcommerce.android.ui

/** The made-to-order (deli/bakery) landing screen. Back leaves it for the screen below. */
class MtoLandingFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
