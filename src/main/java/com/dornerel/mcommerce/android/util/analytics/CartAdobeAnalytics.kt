package com.dornerel.mcommerce.android.util.analytics

import com.obdaria.core.analytics.analytics.trackAction as sendAction

/** Cart actions reported to analytics, marked as coming from the cart. */
object CartAdobeAnalytics {

    private const val CART_CHANNEL = "cart"

    @JvmStatic
    fun trackActionCart(action: String, contextData: Map<DataKeys, Any?>) {
        val data = HashMap<String, Any?>()
        data[DataKeys.CHANNEL_KEY.key] = CART_CHANNEL
        contextData.forEach { (key, value) -> data[key.key] = value }
        sendAction(action, data)
    }
}
