package com.gg.uma.feature.mylist.utils

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/** Reports the list-scan (OCR) actions to analytics. */
object MyListScanOCRAnalyticsHelper {

    /** Reports [action] with [data] on the current page. */
    @JvmStatic
    fun trackReportAction(action: AnalyticsAction, data: Map<DataKeys, Any?>) {
        AdobeAnalytics.trackAction(action.adobeAction, data)
    }
}
