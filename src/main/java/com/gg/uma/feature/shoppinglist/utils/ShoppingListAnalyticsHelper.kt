package com.gg.uma.feature.shoppinglist.utils

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/** Analytics of the shopping-list screens. */
object ShoppingListAnalyticsHelper {

    /**
     * Reports the user action [action] (e.g. "list-tools|uncheck-all-items") with [params]; an
     * action taken on a given screen ([screen]) names it as the screen ([DataKeys.SCREEN_NAME]).
     */
    fun trackActionShoppingList(action: String, params: Map<DataKeys, Any?>, screen: AnalyticsScreen? = null) {
        val data = HashMap(params)
        screen?.let { data[DataKeys.SCREEN_NAME] = it.name }
        PersonalizationAnalytics.trackActionPersonalization(action.trim(), data)
    }

    /** Reports that the shopping-list screen [screenName] is shown, with [channelParams]. */
    fun trackStateShoppingList(screenName: AnalyticsScreen, channelParams: Map<DataKeys, Any?>? = null) {
        AnalyticsReporter.trackState(screenName, channelParams)
    }
}
