package com.android.safeway.andwallet.listener

/** Told by the wallet of what happened to the customer's payment card. */
interface WalletCardStatusCallback {

    enum class WalletStatus {
        CARD_ADDED_SUCCESSFULLY,
        CARD_UPDATED,
        EXPIRED_CARD_UPDATED,
        CONFIRM_CVV_UPDATED,
        CARD_DELETED,
        CANCELLED
    }

    fun walletCardStatus(walletStatus: WalletStatus)
}
