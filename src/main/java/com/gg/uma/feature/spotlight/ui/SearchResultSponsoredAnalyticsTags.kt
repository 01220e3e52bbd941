package com.gg.uma.feature.spotlight.ui

/**
 * Which sponsored placements a search result page got (the spotlight banner, the cross-sell
 * carousel), for the page's analytics.
 */
class SearchResultSponsoredAnalyticsTags {

    private var spotlightSuccess: Boolean = false

    /** Whether the cross-sell (other sellers') carousel was shown. */
    var searchCrossSellSuccess: Boolean = false

    @get:JvmName("spotlightSuccessValue")
    val isSpotlightSuccess: Boolean
        get() = spotlightSuccess

    fun isSpotlightSuccess(): Boolean = spotlightSuccess

    fun setSpotlightSuccess(success: Boolean) {
        spotlightSuccess = success
    }

    val isSearchCrossSellSuccess: Boolean
        get() = searchCrossSellSuccess
}
