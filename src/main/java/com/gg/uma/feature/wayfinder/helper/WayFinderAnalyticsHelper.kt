package com.gg.uma.feature.wayfinder.helper

import com.dornerel.mcommerce.android.util.AdobeAnalytics

/** Reports the store-map (way finder) actions to analytics, e.g. "mylist|view-map". */
object WayFinderAnalyticsHelper {

    /** Reports [action] on the current page. */
    @JvmStatic
    fun trackAction(action: String) {
        AdobeAnalytics.trackAction(action, emptyMap())
    }
}
