package com.dornerel.mcommerce.android.util.analytics.pdp

import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.analytics.DataKeys

/**
 * Analytics of the product details page: its actions, its page states and the page name that
 * marks which product details page (shop, marketplace or wine shop) sent an event.
 */
object PDPAdobeAnalytics {

    /** Reports [action] with [data]; values that are null are left out. */
    @JvmStatic
    fun pdpTrackAction(action: String?, data: Map<DataKeys, Any?>?) {
        AdobeAnalytics.trackAction(action, data)
    }

    /** Reports the page state of [screen] with [data]. */
    @JvmStatic
    fun pdpTrackState(screen: AnalyticsScreen, data: Map<DataKeys, Any?>?) {
        AnalyticsReporter.trackState(screen, data)
    }

    /**
     * The page name of the product details page the product was opened on: the marketplace page
     * wins over the wine shop page, else the shop's page ("shop:product-details").
     */
    @JvmStatic
    fun getAdobeAnalyticsPageName(isFromMarketplace: Boolean, isFromWineShop: Boolean): String {
        val screen = when {
            isFromMarketplace -> AnalyticsScreen.PRODUCT_DETAIL_MARKETPLACE
            isFromWineShop -> AnalyticsScreen.PRODUCT_DETAIL_WINE_SHOP
            else -> AnalyticsScreen.PRODUCT_DETAIL
        }
        return screen.adobeName?.toString() ?: screen.name
    }
}
