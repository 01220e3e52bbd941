package com.dornerel.mcommerce.android.ui

/** The screen that adds a delivery address. Back leaves it for the screen below. */
class AddDeliveryAddressFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
