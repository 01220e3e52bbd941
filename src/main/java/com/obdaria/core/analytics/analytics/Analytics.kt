package com.obdaria.core.analytics.analytics

import com.adobe.mobile.Analytics
import com.obdaria.core.analytics.AnalyticsModule
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration

/*
 * Adobe tracking calls of the analytics module. The configured app data (banner, login state,
 * app id, pages...) is added to the caller's context data, as AnalyticsScreen and AnalyticsAction
 * do, and wins over a caller key of the same name. Nothing is sent while the Launch configuration
 * turns analytics off.
 */

/** Reports a screen view named state. */
fun trackState(state: String?, contextData: Map<String, Any?>?) {
    if (!isAnalyticsEnabled()) return
    Analytics.trackState(state, withConfiguredData(contextData, AdobeAnalyticsConfiguration.configuration?.trackStateMap))
}

/** Reports a user action. */
fun trackAction(action: String?, contextData: Map<String, Any?>?) {
    if (!isAnalyticsEnabled()) return
    Analytics.trackAction(action, withConfiguredData(contextData, AdobeAnalyticsConfiguration.configuration?.trackActionMap))
}

private fun isAnalyticsEnabled(): Boolean = AnalyticsModule.adobeLaunchConfiguration?.isAnalyticsEnabled != false

private fun withConfiguredData(contextData: Map<String, Any?>?, configured: Map<String, Any?>?): HashMap<String, Any?> {
    val data = HashMap<String, Any?>()
    contextData?.let { data.putAll(it) }
    configured?.let { data.putAll(it) }
    return data
}
