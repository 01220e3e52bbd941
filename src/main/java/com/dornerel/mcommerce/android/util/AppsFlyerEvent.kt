package com.dornerel.mcommerce.android.util

/**
 * Attribution events (the APPSFLYER_ entries of [AnalyticsAction]) with their parameters. The
 * attribution SDK is not part of this build, so events are logged and kept in [sentEvents] in
 * the order they were raised.
 */
object AppsFlyerEvent {

    /** Parameter naming the product an event is about. */
    const val CONTENT_ID = "af_content_id"

    private const val TAG = "AppsFlyerEvent"

    private val events = mutableListOf<Pair<String, Map<String, String>>>()

    @JvmStatic
    @JvmOverloads
    fun trackEvent(action: AnalyticsAction, params: Map<String, String>? = null) {
        val values = params?.toMap() ?: emptyMap()
        synchronized(events) { events.add(action.adobeAction to values) }
        LogAdapter.debug(TAG, "${action.adobeAction} $values")
    }

    /** Events raised so far: name and parameters. */
    @JvmStatic
    fun sentEvents(): List<Pair<String, Map<String, String>>> = synchronized(events) { events.toList() }
}
