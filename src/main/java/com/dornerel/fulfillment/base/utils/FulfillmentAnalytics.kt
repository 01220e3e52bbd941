package com.dornerel.fulfillment.base.utils

import com.dornerel.fulfillment.dugarrival.utils.FulfillmentAnalyticsScreen

/**
 * Receives the analytics events of the pickup arrival flow; the host app registers one in
 * [FulfillmentAnalytics.listener] to pass them on to its own analytics.
 */
interface FulfillmentAnalyticsListener {
    /** A user action: its kind ("modalView", "modalClick"...), extra data, its name and value. */
    fun trackAction(action: String, data: Map<String, Any?>?, name: String, value: String?)

    /** A screen of the flow came to the front. */
    fun trackState(screenName: String)
}

/** Where the flow's analytics events go; without a listener they are not reported. */
object FulfillmentAnalytics {
    @JvmStatic
    var listener: FulfillmentAnalyticsListener? = null
}

/** Reports the user action [name] of kind [action] (with [data] and [value]) to the host. */
fun trackAction(action: String, data: Map<String, Any?>?, name: String, value: String? = null) {
    FulfillmentAnalytics.listener?.trackAction(action, data, name, value)
}

/** Reports the user action [name] with no further data. */
fun trackAction(name: String) = trackAction(name, null, name)

/** Reports that [screen] came to the front. */
fun trackState(screen: FulfillmentAnalyticsScreen) {
    FulfillmentAnalytics.listener?.trackState(screen.screenName)
}
