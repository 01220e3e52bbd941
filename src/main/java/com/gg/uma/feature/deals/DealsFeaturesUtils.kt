package com.gg.uma.feature.deals

import com.dornerel.mcommerce.android.util.FeaturesFlagRetriever
import com.dornerel.mcommerce.android.util.Settings

/** Feature switches of the deals screens (server feature flags and the weekly ad A/B test). */
object DealsFeaturesUtils {

    private const val DEALS_GLOBAL_SEARCH = "dealsGlobalSearch"
    private const val ALL_DEALS_FILTER_CHIPS = "allDealsFilterChips"
    private const val WEEKLY_AD_PZN = "weeklyAdPzn"

    /** The control groups of the weekly ad personalization test (they keep the old weekly ad). */
    private val WEEKLY_AD_PZN_CONTROL_VALUES = setOf("control", "a", "false")

    /** The user's group in the weekly ad personalization test, as stored in the user preferences. */
    @JvmStatic
    var weeklyAdPznABTestValue: String? = null

    private fun retriever() = FeaturesFlagRetriever(Settings.GetSingltone().appContext)

    /** Search from the deals tab searches deals (and opens the search results on the deals tab). */
    @JvmStatic
    fun isDealsGlobalSearchEnabled(): Boolean = retriever().preference.featureEnabled(DEALS_GLOBAL_SEARCH, false)

    /** The all deals screen shows its filter chips. */
    @JvmStatic
    fun isAllDealsFilterChipsEnabled(): Boolean = retriever().preference.featureEnabled(ALL_DEALS_FILTER_CHIPS, false)

    /** The personalized weekly ad is on and the user is in a test group (not a control group). */
    @JvmStatic
    fun isWeeklyAdPznABTestEnabled(): Boolean {
        val value = weeklyAdPznABTestValue?.trim()
        return retriever().preference.featureEnabled(WEEKLY_AD_PZN, false) &&
            !value.isNullOrEmpty() && value.lowercase() !in WEEKLY_AD_PZN_CONTROL_VALUES
    }
}
