package com.android.safeway.andwallet.viewmodel

/** The outcome of protecting a card's number and CVV: the protected values, or a failure. */
interface VPPCallBack {
    fun success(integrity: String, pan: String, cvv: String)
    fun failed()
}
