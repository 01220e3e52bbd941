/*
 * Reports order actions to analytics, tagging each with the orders channel before the caller's
 * values are copied in under their key strings.
 */
package com.dornerel.mcommerce.android.util.analytics

import com.obdaria.core.analytics.analytics.trackAction as sendAction

/** Order actions (order details, substitutions to review) reported to analytics. */
object OrdersAnalytics {

    private const val ORDERS_CHANNEL = "orders"

    @JvmStatic
    fun trackActionOrders(action: String, contextData: Map<DataKeys, Any?>) {
        val data = HashMap<String, Any?>()
        data[DataKeys.CHANNEL_KEY.key] = ORDERS_CHANNEL
        // A CHANNEL_KEY entry in contextData overrides the orders channel set above.
        contextData.forEach { (key, value) -> data[key.key] = value }
        sendAction(action, data)
    }
}
