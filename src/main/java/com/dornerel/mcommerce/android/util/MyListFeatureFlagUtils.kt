package com.dornerel.mcommerce.android.util

/**
 * The feature switches of the shopping list ("My List"), read from the server's feature flags on
 * every call (FeaturesFlagRetriever), so a change of the flags applies at once.
 */
object MyListFeatureFlagUtils {

    private const val CLIPPED_DEALS = "myListClippedDeals"
    private const val LIST_ENHANCEMENTS_V2 = "listEnhancementsV2"
    private const val LIST_HIDE_CLIPPED_DEALS = "listHideClippedDeals"

    private fun retriever() = FeaturesFlagRetriever(Settings.GetSingltone().appContext)

    /** Custom (named) lists besides the primary shopping list. */
    @get:JvmName("isCustomListV1EnabledValue")
    val isCustomListV1Enabled: Boolean
        get() = retriever().isCustomListV1Enabled()

    @JvmStatic
    fun isCustomListV1Enabled(): Boolean = isCustomListV1Enabled

    @JvmStatic
    fun isMultiListFoundationWorkEnabled(): Boolean = retriever().isMultiListFoundationWorkEnabled()

    @JvmStatic
    fun isFilterProductsApiMigrationEnabled(): Boolean = retriever().isFilterProductsApiMigrationEnabled()

    /** Clipped deals shown in the list. */
    @JvmStatic
    fun isClippedDealsEnabled(): Boolean = retriever().preference.featureEnabled(CLIPPED_DEALS, false)

    @JvmStatic
    fun isListEnhancementsV2Enabled(): Boolean = retriever().preference.featureEnabled(LIST_ENHANCEMENTS_V2, false)

    /** Clipped deals can be hidden from the list. */
    @JvmStatic
    fun isListHideClippedDealsEnabled(): Boolean =
        retriever().preference.featureEnabled(LIST_HIDE_CLIPPED_DEALS, false)
}
