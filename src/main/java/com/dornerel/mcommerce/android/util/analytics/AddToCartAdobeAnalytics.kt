package com.dornerel.mcommerce.android.util.analytics

import com.dornerel.mcommerce.android.util.AdobeAnalytics

/**
 * Sends a cart-addition action with the cart as [AbandonedCartAnalytics] holds it: the estimated
 * total, the number of products and, unless the caller gives its own, the products' details.
 */
object AddToCartAdobeAnalytics {

    @JvmStatic
    fun trackAction(action: String?, data: Map<DataKeys, Any?>?) {
        val context = HashMap<DataKeys, Any?>()
        context[DataKeys.CART_TOTAL] = AbandonedCartAnalytics.totalCartValue
        context[DataKeys.CART_ITEM_COUNT] = AbandonedCartAnalytics.productList.size
        if (AbandonedCartAnalytics.productDetailsList.isNotEmpty()) {
            context[DataKeys.PRODUCTS] = AbandonedCartAnalytics.productDetailsList.values.joinToString(",")
        }
        data?.let { context.putAll(it) }
        AdobeAnalytics.trackAction(action, context)
    }
}
