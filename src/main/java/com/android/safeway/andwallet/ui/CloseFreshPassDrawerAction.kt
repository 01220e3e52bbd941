/*
 * Callback with no arguments that asks the fragment to remove its fresh pass drawer.
 */
package com.android.safeway.andwallet.ui

class CloseFreshPassDrawerAction(val fragment: PaymentInformationFragment) : Function0<Unit> {
    override fun invoke() { fragment.removeFreshPassDrawer() }
}
