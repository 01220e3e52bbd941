/*
 * Runnable that returns focus to the fragment's first new-address line field.
 */
package com.gg.uma.feature.checkout

class CheckoutAddressEmptyLineRefocusRunnable(
    private val fragment: CheckoutAddressFragment,
) : Runnable {
    override fun run() {
        fragment.binding.edtNewAddress1.editTextView.requestFocus()
    }
}
