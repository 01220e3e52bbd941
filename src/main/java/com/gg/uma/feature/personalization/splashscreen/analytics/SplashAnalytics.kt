package com.gg.uma.feature.personalization.splashscreen.analytics

import com.gg.uma.feature.personalization.commons.PersonalizationAnalytics
import java.util.concurrent.ConcurrentHashMap

/**
 * Tracking of the splash modal.
 */
class SplashAnalytics {

    /**
     * Tracks the splash modal's dismissal as [action] on [pageName], with the link and abtest
     * details the caller put in [analyticsInfo].
     */
    fun dismissSplash(action: String, pageName: String, analyticsInfo: ConcurrentHashMap<String, String>) {
        val contextData = ConcurrentHashMap<String, Any?>(analyticsInfo)
        contextData["sf.pagename"] = pageName
        PersonalizationAnalytics.trackAction(action, contextData)
    }
}
