package com.android.safeway.andwallet.ui

/**
 * Same action as CloseFreshPassDrawerAction: closes the fragment's fresh pass drawer.
 */
class PaymentInformationFragmentInitUi12SpannableString11(val fragment: PaymentInformationFragment) : Function0<Unit> {
    override fun invoke() { fragment.removeFreshPassDrawer() }
}
