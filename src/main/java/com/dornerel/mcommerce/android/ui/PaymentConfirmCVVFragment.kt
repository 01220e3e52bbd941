package com.dornerel.mcommerce.android.ui

/** The screen that asks for the card's security code before paying. Back leaves it for the screen below. */
class PaymentConfirmCVVFragment : BaseFragment() {

    override fun onBackPressed() {
        parentFragmentManager.popBackStack()
    }
}
