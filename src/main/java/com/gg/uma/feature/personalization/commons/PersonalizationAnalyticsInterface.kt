package com.gg.uma.feature.personalization.commons

import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.concurrent.ConcurrentHashMap

/** A personalization analytics report: sends [action] of the page with its context data. */
interface PersonalizationAnalyticsInterface {
    fun trackActionPersonalization(
        action: String,
        pageName: String?,
        cdata: ConcurrentHashMap<String, Any?>,
        params: HashMap<DataKeys, Any?> = HashMap(),
        segmentId: String?,
    )
}
