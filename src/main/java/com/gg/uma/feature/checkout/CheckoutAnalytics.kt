package com.gg.uma.feature.checkout

import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * A checkout screen that tags its analytics with the seller the order is for (the store itself, a
 * wine shop or a marketplace seller).
 */
interface CheckoutAnalytics {

    /** The seller id the screen's analytics carry; null when there is none. */
    fun getSellerId(): String?

    /** Adds the seller id to [dataMap] (when there is one) and returns the map. */
    fun addSellerIdToDataMap(dataMap: HashMap<DataKeys, Any?>): HashMap<DataKeys, Any?> {
        getSellerId()?.let { dataMap[DataKeys.SELLER_ID] = it }
        return dataMap
    }

    /** Reports [action] with [data], tagged with this screen's seller id (see [addSellerIdToDataMap]). */
    fun reportAction(action: AnalyticsAction, data: HashMap<DataKeys, Any?> = HashMap()) {
        AnalyticsReporter.reportAction(action, addSellerIdToDataMap(data))
    }
}
