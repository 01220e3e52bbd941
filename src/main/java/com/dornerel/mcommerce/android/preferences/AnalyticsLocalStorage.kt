package com.dornerel.mcommerce.android.preferences

import android.content.Context

/**
 * The id of the last analytics event raised for a clipped deal, kept so a later batch report can
 * match it; cleared once reported.
 */
class AnalyticsLocalStorage(context: Context?) {

    private val store = PreferenceStore(context, "analytics_local_storage")

    fun fetchAnalyticsEventId(): String? = store.stringOrNull(KEY_EVENT_ID, null)

    fun clearAnalyticsEventId() = store.put(KEY_EVENT_ID, null)

    private companion object {
        const val KEY_EVENT_ID = "analytics_event_id"
    }
}
