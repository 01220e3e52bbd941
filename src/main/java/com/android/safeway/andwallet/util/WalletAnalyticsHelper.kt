package com.android.safeway.andwallet.util

import com.appdynamics.eumagent.runtime.Instrumentation

/** Analytics of the wallet screens: each event is a breadcrumb naming the event and its screen. */
object WalletAnalyticsHelper {

    @JvmStatic
    fun trackWalletEvents(eventName: String, screenName: String) {
        Instrumentation.leaveBreadcrumb("$eventName:$screenName", 1)
    }
}

/** The wallet's screen names as analytics reports them. */
object WalletAnalyticsScreen {
    const val BANNER_CASH_HISTORY_SCREEN = "wallet:banner-cash-history"
}
