package com.gg.uma.feature.ism.analytics.adobe

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.obdaria.core.analytics.analytics.model.PagePath

/**
 * Adobe states of the in-store mode screens (opened from the in-store landing page): the page
 * [section]:[subsection1]:[subsection2] with the action type ("screenLoad", ...) and the
 * navigation that led there ("cta:ism-lp-home|button|...").
 */
object IsmAnalyticsHelper {

    fun trackState(
        subsection1: String,
        subsection2: String? = null,
        actionType: String? = null,
        nav: String? = null,
        section: String = "shop"
    ) {
        val data = HashMap<String, Any?>()
        actionType?.let { data["sf.action"] = it }
        nav?.let { data["sf.nav"] = it }
        AdobeAnalytics.trackStateWithMap(PagePath(section, subsection1, subsection2), data)
    }
}
