package com.android.safeway.andwallet.ui

/**
 * No-argument callback that holds the fragment and closes its fresh pass drawer.
 */
class PaymentInformationFragmentInitUi12SpannableString1(val fragment: PaymentInformationFragment) : Function0<Unit> {
    override fun invoke() { fragment.removeFreshPassDrawer() }
}
