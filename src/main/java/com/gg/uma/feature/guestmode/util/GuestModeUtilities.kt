package com.gg.uma.feature.guestmode.util

import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Helpers for the guest (not signed-in) mode of the shopping program.
 */
object GuestModeUtilities {

    private const val GUEST_MODE_HOME_NAV = "guest-mode:home:"

    /**
     * Reports a tap made on the home screen while in guest mode; [linkName] names what was tapped
     * ("cart-icon", "orders", "account", "rewards", "freshpass"...).
     */
    @JvmStatic
    fun fireGuestModeHomeOnClickAnalytics(linkName: String) {
        AnalyticsReporter.reportAction(
            AnalyticsAction.GUEST_MODE_HOME_ON_CLICK,
            AnalyticsReporter.mapWith(DataKeys.NAV, GUEST_MODE_HOME_NAV + linkName)
        )
    }
}
