/*
 * Callback with no arguments that asks the fragment's view model to remove the substitutions
 * button drawer.
 */
package com.android.safeway.andwallet.ui

class ClosePayPalDrawerAction(val fragment: PaymentInformationFragment) : Function0<Unit> {
    override fun invoke() { fragment.viewModel.removeSubstitutionsButtonDrawer() }
}
