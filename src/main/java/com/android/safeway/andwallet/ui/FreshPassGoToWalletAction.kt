/*
 * Callback whose effect depends on isFreshPassModule. When true, it switches the wallet settings
 * module to "corewallet" and navigates to a fresh PaymentInformationFragment whose arguments carry
 * isNavigatedFromFreshPass set to true. When false, it only removes the fresh pass drawer.
 */
package com.android.safeway.andwallet.ui

import android.os.Bundle

import com.android.safeway.andwallet.util.Utils

class FreshPassGoToWalletAction(val isFreshPassModule: Boolean, val fragment: PaymentInformationFragment) : Function0<Unit> {
    override fun invoke() {
                        if (isFreshPassModule) {
                            fragment.viewModel.walletSettings.module = "corewallet"

                            Utils.navigateToFragment(fragment.walletActivity, PaymentInformationFragment().also { newFragment ->
                                newFragment.arguments = Bundle().apply { putBoolean("isNavigatedFromFreshPass", true) }
                            })
                        } else fragment.removeFreshPassDrawer()
                    }
                }
