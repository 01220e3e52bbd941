/*
 * Timer task that, when run, reads the direct spend card count from the view model's tender
 * response. If that count is positive, it shows the PayPal toast message anchored to the
 * fragment's continue-payment view.
 */
package com.android.safeway.andwallet.ui

import com.android.safeway.andwallet.R
import com.android.safeway.andwallet.util.Utils

import java.util.TimerTask

class DirectSpendPayPalToastTask(val fragment: PaymentInformationFragment) : TimerTask() {
    override fun run() {
                                val dsCardCountViaTenderResponse: Int = fragment.viewModel.dsCardCountViaTenderResponse
                                // A count of zero or less skips the toast without any other
                                // effect.
                                if (dsCardCountViaTenderResponse > 0)
                                    Utils.showToast(fragment.getString(R.string.ds_paypal_toast_message), fragment.walletActivity, fragment.binding.paymentContinue)
                            }
}
