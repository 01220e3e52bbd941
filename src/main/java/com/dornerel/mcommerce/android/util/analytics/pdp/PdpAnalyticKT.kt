package com.dornerel.mcommerce.android.util.analytics.pdp

import android.content.Context

/**
 * The product page's tooltip analytics: each tooltip reports once that it was shown. [context]
 * is the screen's context (unused while nothing of it goes into the report).
 */
object PdpAnalyticKT {

    /** The store-map (way finder) tooltip was shown on the product page. */
    @JvmStatic
    fun trackPDPWayFinderTooltipDisplay(context: Context?) {
        PDPAdobeAnalytics.pdpTrackAction(WAY_FINDER_TOOLTIP_ACTION, null)
    }

    /** The add-to-list icon tooltip was shown on the product page. */
    @JvmStatic
    fun trackPDPProductListTooltipDisplay(context: Context?) {
        PDPAdobeAnalytics.pdpTrackAction(PRODUCT_LIST_TOOLTIP_ACTION, null)
    }

    private const val WAY_FINDER_TOOLTIP_ACTION = "tooltip|pdp|store-map"
    private const val PRODUCT_LIST_TOOLTIP_ACTION = "tooltip|pdp|product-list"
}
