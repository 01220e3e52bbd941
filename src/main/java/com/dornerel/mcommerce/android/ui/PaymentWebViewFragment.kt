package com.dornerel.mcommerce.android.ui

/** The payment page shown during checkout. Back leaves it for the screen below. */
class PaymentWebViewFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
