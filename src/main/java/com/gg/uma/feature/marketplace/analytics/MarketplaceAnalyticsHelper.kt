package com.gg.uma.feature.marketplace.analytics

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Reports the marketplace screens' actions (seller listing, seller product page, their error
 * dialogs). [actionKey] names the action (e.g. "ACTION_SELLER_PDP_ERROR"); an error's id and
 * message go along when given.
 */
class MarketplaceAnalyticsHelper {

    fun marketPlaceTrackAction(actionKey: String, errorId: String? = null, errorMessage: String? = null) {
        val data = HashMap<DataKeys, Any?>()
        errorId?.let { data[DataKeys.ERROR_ID] = it }
        errorMessage?.let { data[DataKeys.ERROR_MESSAGE] = it }
        AdobeAnalytics.trackAction(actionName(actionKey), data)
    }

    /** Reports the screen [screenKey] names (an [AnalyticsScreen], e.g. "SELLER_LIST") as shown, with [contextData]. */
    fun marketPlaceTrackState(screenKey: String, contextData: Map<DataKeys, Any?>? = null) {
        AnalyticsReporter.trackState(AnalyticsScreen.valueOf(screenKey), contextData)
    }

    /** "ACTION_SELLER_PDP_ERROR" is sent as "seller-pdp-error". */
    private fun actionName(actionKey: String): String =
        actionKey.removePrefix("ACTION_").lowercase().replace('_', '-')
}
