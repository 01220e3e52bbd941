package com.dornerel.mcommerce.android.ui

/** The payment page (checkout, update payment) shown in the web view. Back leaves it for the screen below. */
class PaymentWebViewFragment : StaticWebViewFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
