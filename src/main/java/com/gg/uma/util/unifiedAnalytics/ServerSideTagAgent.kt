package com.gg.uma.util.unifiedAnalytics

import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.google.gson.Gson

/**
 * Hands server-side analytics events on: each tracked [UAEContextData] is written, as the JSON
 * the collector takes, to the app's log, and the last one is kept for the screens that report
 * from it.
 */
object ServerSideTagAgent {

    private const val TAG = "ServerSideTagAgent"
    private val gson = Gson()

    /** The last event tracked, null before the first. */
    @JvmStatic
    var lastTrackedState: UAEContextData? = null
        private set

    @JvmStatic
    fun trackState(contextData: UAEContextData?) {
        contextData ?: return
        lastTrackedState = contextData
        LogAdapter.debug(TAG, gson.toJson(contextData))
    }
}
