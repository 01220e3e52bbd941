package com.gg.uma.feature.personalization.buyitagain.reportanalytics

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.obdaria.core.analytics.analytics.model.PagePath
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * Page analytics of buy-it-again (shop > my-items > buy-it-again, with the department filter as
 * fourth level): the state sent to the analytics reporter and the server-side page load event.
 */
object BuyItAgainReportAnalytics {

    private fun pagePath(filterName: String): PagePath =
        PagePath("shop", "my-items", "buy-it-again").apply {
            if (filterName.isNotEmpty()) subsection3 = filterName.lowercase(Locale.ROOT)
        }

    /** The last page path reported (the server-side event reports the same page). */
    private var lastPagePath: PagePath = pagePath("")

    /** Reports the buy-it-again page, filtered by the department [filterName] ("" for none). */
    fun trackState(filterName: String) {
        lastPagePath = pagePath(filterName)
        AdobeAnalytics.trackStateWithMap(lastPagePath, ConcurrentHashMap<String, Any>())
    }

    /** Reports the page load of the page last tracked to the server-side tag agent. */
    fun trackServerSidePageLoadEvent() {
        val uaeData = ServerSideTrackingHelper.generateUAEContextDataForPageLoadEvent(
            state = "bia",
            pagePath = lastPagePath,
        )
        ServerSideTagAgent.trackState(uaeData)
    }
}
