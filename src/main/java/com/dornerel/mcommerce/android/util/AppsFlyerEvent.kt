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
    fun trackEvent(type: AnalyticsAction, eventValues: Map<String, String>? = null) {
        val values = eventValues?.toMap() ?: emptyMap()
        synchronized(events) { events.add(type.adobeAction to values) }
        LogAdapter.debug(TAG, "${type.adobeAction} $values")
    }

    /** Events raised so far: name and parameters. */
    @JvmStatic
    fun sentEvents(): List<Pair<String, Map<String, String>>> = synchronized(events) { events.toList() }
}
