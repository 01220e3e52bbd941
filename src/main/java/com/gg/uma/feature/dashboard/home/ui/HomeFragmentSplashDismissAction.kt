package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.feature.personalization.splashscreen.analytics.SplashAnalytics
import java.util.concurrent.ConcurrentHashMap

/** Click/dismiss handler for Clv splash modal; tracks close with splash abtest details. */
internal fun HomeFragment.openDecliningClvSplashAction(msgExperiment: String?): () -> Unit = {
    msgExperiment?.let {
        // Nothing is tracked when msgExperiment is null. The experiment string is sent as the
        // abtest details alongside the close link.
        val analyticsInfo = ConcurrentHashMap<String, String>().apply {
            put("sf.modalLink", "splash-screen-deals-for-you|close")
            put("sf.abtestdetails", it)
        }
        SplashAnalytics().dismissSplash("modalClick", "home", analyticsInfo)
    }
}
