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
