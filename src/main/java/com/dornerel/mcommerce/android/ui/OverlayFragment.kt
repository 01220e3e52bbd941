package com.dornerel.mcommerce.android.ui

/** A screen shown over the current one. Back closes it. */
class OverlayFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
