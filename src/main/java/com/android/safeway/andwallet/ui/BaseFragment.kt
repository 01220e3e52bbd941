package com.android.safeway.andwallet.ui

import androidx.fragment.app.Fragment

/** A screen of the wallet, shown in [WalletActivity], which hands it the back presses. */
open class BaseFragment : Fragment() {

    val walletActivity: WalletActivity
        get() = requireActivity() as WalletActivity

    /** Back returns to the screen before; on the first screen it closes the wallet. */
    open fun handleBackPress() {
        val manager = walletActivity.supportFragmentManager
        if (manager.backStackEntryCount > 1) manager.popBackStack() else walletActivity.finish()
    }
}
