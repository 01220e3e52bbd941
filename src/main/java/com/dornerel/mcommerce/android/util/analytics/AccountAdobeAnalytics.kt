package com.dornerel.mcommerce.android.util.analytics

import com.obdaria.core.analytics.analytics.trackAction as sendAction

/** Account actions reported to analytics, marked as coming from the account screens. */
object AccountAdobeAnalytics {

    private const val ACCOUNT_CHANNEL = "account"

    @JvmStatic
    fun trackActionAccount(action: String) {
        sendAction(action, hashMapOf<String, Any?>(DataKeys.CHANNEL_KEY.key to ACCOUNT_CHANNEL))
    }
}
