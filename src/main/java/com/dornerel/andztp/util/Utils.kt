package com.dornerel.andztp.util

import android.content.Context
import com.dornerel.andztp.preference.ZTPAuthPreferences

/**
 * Helpers the host app calls on the ZTP (scan to pay) module.
 */
object Utils {

    /**
     * The last ZTP page shown, kept in memory until the host has reported it as its previous
     * page; "" when there is none.
     */
    private var lastPageName: String = ""

    /** True when the user has a payment kind set up for scan to pay. */
    @JvmStatic
    fun isPaymentAvailable(context: Context): Boolean = ZTPAuthPreferences(context).isPaymentAvailable

    /** Set by ZTPActivity while it is resumed: the scan-to-pay screen that shows the QR code to pay with. */
    @Volatile
    internal var qrCodeScreenVisible: Boolean = false

    /** True while the scan-to-pay QR code screen is on display (payment results then go to it). */
    @JvmStatic
    fun isQRCodeScreenVisible(context: Context): Boolean = qrCodeScreenVisible

    @JvmStatic
    fun getPreviousPageName(): String = lastPageName

    @JvmStatic
    fun setPreviousPageName(pageName: String) {
        lastPageName = pageName
    }

    @JvmStatic
    fun clearPreviousPageName() {
        lastPageName = ""
    }
}
