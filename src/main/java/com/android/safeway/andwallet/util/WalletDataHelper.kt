package com.android.safeway.andwallet.util

import com.android.safeway.andwallet.listener.WalletCardStatusCallback

/**
 * Where the wallet finds the screens to tell of card changes: the FreshPass screen, and the
 * FreshPass step of checkout. A screen registers itself while shown and clears the slot when it
 * goes.
 */
object WalletDataHelper {

    private var fpWalletCallBacks: WalletCardStatusCallback? = null
    private var fpShopProgressiveCallback: WalletCardStatusCallback? = null

    @JvmStatic
    fun setFpWalletCallBacks(callback: WalletCardStatusCallback?) {
        fpWalletCallBacks = callback
    }

    @JvmStatic
    fun getFpWalletCallBacks(): WalletCardStatusCallback? = fpWalletCallBacks

    @JvmStatic
    fun setFpShopProgressiveCallback(callback: WalletCardStatusCallback?) {
        fpShopProgressiveCallback = callback
    }

    @JvmStatic
    fun getFpShopProgressiveCallback(): WalletCardStatusCallback? = fpShopProgressiveCallback

    /** Tells the registered screens of a card change. */
    @JvmStatic
    fun notifyWalletCardStatus(status: WalletCardStatusCallback.WalletStatus) {
        fpWalletCallBacks?.walletCardStatus(status)
        fpShopProgressiveCallback?.walletCardStatus(status)
    }
}
