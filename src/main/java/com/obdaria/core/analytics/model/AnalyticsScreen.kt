/*
 * Screens report Adobe page views through trackState. It moves the shared configuration's current
 * state into previous state, and sends the page name with the caller keys merged with the
 * configured state map. It then records the page and the sent keys as the new current state.
 */
package com.obdaria.core.analytics.model

import com.adobe.mobile.Analytics
import com.obdaria.core.analytics.adobe.AdobeAnalyticsConfiguration
import java.util.concurrent.ConcurrentHashMap

interface AnalyticsScreen {
    fun getAdobePage(): AdobePage

    fun trackState() {
        trackState(null)
    }

    fun trackState(customKeys: HashMap<String?, Any?>?) {
        // First set the current state as previous state.
        AdobeAnalyticsConfiguration.configuration?.previousState = AdobeAnalyticsConfiguration.configuration?.currentState

        if (customKeys != null) {
            // Current state is set without parameters before sending, then replaced after the call
            // by a copy of the sent keys. Null values are filtered out because ConcurrentHashMap
            // rejects them.
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(getAdobePage(), null)
            val stateMap = AdobeAnalyticsConfiguration.configuration?.trackStateMap
            if (stateMap != null) {
                customKeys.putAll(stateMap)
            }
            Analytics.trackState(getAdobePage().pageName, customKeys)
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(getAdobePage(), ConcurrentHashMap(customKeys.filterValues { it != null }))
        } else {
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(getAdobePage(), null)
            val stateMap = AdobeAnalyticsConfiguration.configuration?.trackStateMap
            Analytics.trackState(getAdobePage().pageName, stateMap)
            AdobeAnalyticsConfiguration.configuration?.currentState = TrackState(getAdobePage(), ConcurrentHashMap(stateMap?.filterValues { it != null }))
        }
    }
}
