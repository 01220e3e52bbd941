package com.gg.uma.feature.search

import android.text.TextUtils
import android.view.View
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.util.FulfillmentType
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent

class SearchResultsViewModel : DealsViewModel() {

    /**
     * Handle null results view
     *
     * @param searchPage current search page
     */
    fun handleNullResultsView(searchPage: SearchResultViewPagerAdapter.SearchPage) {
        // Every flag is reset first so that cards from a previously shown tab do not remain. Only
        // the branch for the current page posts true again.
        visibleNoResults.postValue(false)
        visibleNavigationCardView1.postValue(false)
        visibleNavigationCardView2.postValue(false)

        val productTotalCount = searchProductsCountLiveData.value
        val dealTotalCount = searchDealsCountLiveData.value
        val recipeTotalCount = searchRecipeCountLiveData.value

        // A null count, meaning no count has been posted yet, is treated the same as zero results.
        val hasProducts = productTotalCount != null && productTotalCount > 0
        val hasDeals = dealTotalCount != null && dealTotalCount > 0
        val hasRecipes = recipeTotalCount != null && recipeTotalCount > 0

        // The weekly ads carousel appears only on the Deals page, and only when there are no
        // deals.
        visibleWeeklyAdsCarousel.postValue(!hasDeals && searchPage == SearchResultViewPagerAdapter.SearchPage.DEALS)

        // Card 1 and card 2 each link to one of the two other tabs. Each card is shown only when
        // that other tab has results.
        when (searchPage) {
            SearchResultViewPagerAdapter.SearchPage.PRODUCTS -> {
                if (!hasProducts) {
                    showNoResultsView(productTotalCount, R.string.no_results_product)
                    if (hasDeals) {
                        visibleNavigationCardView1.postValue(true)
                        navigationCardData1 = showDealsNavigationCard(
                            dealTotalCount,
                            SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal
                        )

                    }
                    if (hasRecipes) {
                        visibleNavigationCardView2.postValue(true)
                        navigationCardData2 = showRecipeNavigationCard(
                            recipeTotalCount,
                            SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal
                        )
                    }
                }
            }

            SearchResultViewPagerAdapter.SearchPage.DEALS -> {
                if (!hasDeals) {
                    showNoResultsView(dealTotalCount, R.string.no_results_deal)
                    if (hasProducts) {
                        visibleNavigationCardView1.postValue(true)
                        navigationCardData1 = showProductNavigationCard(
                            productTotalCount,
                            SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal
                        )
                    }
                    if (hasRecipes) {
                        visibleNavigationCardView2.postValue(true)
                        navigationCardData2 = showRecipeNavigationCard(
                            recipeTotalCount,
                            SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal
                        )
                    }
                }
            }

            SearchResultViewPagerAdapter.SearchPage.RECIPE -> {
                if (!hasRecipes) {
                    showNoResultsView(recipeTotalCount, R.string.no_results_recipe)
                    if (hasProducts) {
                        visibleNavigationCardView1.postValue(true)
                        navigationCardData1 = showProductNavigationCard(
                            productTotalCount,
                            SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal
                        )
                    }
                    if (hasDeals) {
                        visibleNavigationCardView2.postValue(true)
                        navigationCardData2 = showDealsNavigationCard(
                            dealTotalCount,
                            SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal
                        )
                    }
                }
            }

            else -> {}
        }
    }

    fun showNoResultsView(
        count: Int?,
        noResultString: Int
    ) {
        // This marks that a no-results view was shown.
        shouldNavigateToDefaultTab = true
        visibleNoResults.postValue(true)
        val context = Settings.GetSingltone().getAppContext()
        // The format arguments are the count, then the query, in that order. The count is passed
        // through even when it is null.
        val string = String.format(
            context.getString(noResultString),
            count,
            searchQuery
        )
        noResultsData.postValue(string)
    }

    fun showProductNavigationCard(
        count: Int?,
        currentTabPosition: Int
    ): NavigationCardData {
        val navigationCardDescription = getNavigationCardDescription(
            count,
            R.plurals.search_results_for_products
        )
        return NavigationCardData(
            com.dornerel.andztp.R.drawable.pickup_outlined_16,
            navigationCardDescription
        ) {
            tabNavigation.postValue(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)
            // The card switches to its own tab and reports the tab it was tapped from.
            trackCardNavigation(currentTabPosition, navigationCardDescription, true)
        }
    }

    fun showDealsNavigationCard(
        count: Int?,
        currentTabPosition: Int
    ): NavigationCardData {
        val navigationCardDescription = getNavigationCardDescription(
            count,
            R.plurals.search_results_for_deals
        )
        return NavigationCardData(
            R.drawable.ic_deals,
            navigationCardDescription
        ) {
            tabNavigation.postValue(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal)
            trackCardNavigation(currentTabPosition, navigationCardDescription, true)
        }
    }

    fun showRecipeNavigationCard(
        count: Int?,
        currentTabPosition: Int
    ): NavigationCardData {
        val navigationCardDescription = getNavigationCardDescription(
            count,
            R.plurals.search_results_for_recipes
        )
        return NavigationCardData(
            com.dornerel.andztp.R.drawable.meals_outlined_16,
            navigationCardDescription
        ) {
            tabNavigation.postValue(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)
            trackCardNavigation(currentTabPosition, navigationCardDescription, true)
        }
    }

    fun getNavigationCardDescription(
        count: Int?,
        stringResId: Int
    ): String {
        val context = Settings.GetSingltone().getAppContext()
        // A null count falls back to quantity 1 so that a plural form can still be chosen. The
        // formatted argument is still the raw count.
        val string = context.resources.getQuantityString(
            stringResId,
            count ?: 1,
            count, searchQuery
        )
        return string
    }

    fun navigateToWineShop() {
        screenNavigationLiveData.value =
            ScreenNavigation(3071)
    }

    fun navigateToWineSearch() {
        screenNavigationLiveData.value =
            ScreenNavigation(3072)
    }

    fun navigateToSkinnyBannerSearch() {
        val aemZoneUiModel = AEMZoneGlobalSearchUiModel.data.aemZoneUiModel
        val googleAdObject = aemZoneUiModel.googleAdObject
        // The ad click is recorded before the shared link handling runs. This applies only when an
        // ad object is present.
        googleAdObject?.performClick("")
        handleCommonCTALinkTypeClick(aemZoneUiModel)
    }

    private val params = hashMapOf<String, String>()

    private var isInStockOnlyChecked = false

    private var isSoldByChecked = false

    private var mFilteredList: ArrayList<FilterObject>? = null

    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null

    /**
     * Adds the checked persistent filters to the search params and counts them.
     *
     * fq_5: INSTOCK filter
     * fq_9: SOLD BY filter
     *
     * These filters would be added only if the value is explicitly set.
     */
    fun prepareSavedPersistentFilters() {
        // Each call adds one to filterCounter for every checked filter, so the count grows with
        // repeated calls.
        if (isInStockOnlyChecked) {
            filterCounter++
            params["fq_5"] = FulfillmentType.getInventoryType(
                DeliveryTypePreferences(
                    Settings.GetSingltone().getAppContext()
                )
            ) + ":\"1\""
        }
        if (isSoldByChecked) {
            filterCounter++
            params["fq_9"] = "sellerName:\"${
                TextUtils.join(
                    "\" OR \"",
                    listOf(soldByBannerName)
                )
            }\""
        }
    }

    fun updateSavedPersistentFilters() {
        if (isInStockOnlyChecked) {
            // Only the first matching filter is marked. The global flag is set only when such a
            // filter exists.
            mFilteredList?.firstOrNull { it.type == FilterType.FILTER_AVAILABLE_NAME }?.also { filterObject ->
                filterObject.isSelected = true
                Constants.isPersistentInStockSelected = true
            }
        }

        if (isSoldByChecked) {
            // The seller filter may come as a seller-name type or a dynamic type. In both cases
            // its name must match the banner's sold-by name.
            mFilteredList?.firstOrNull { (it.type == FilterType.FILTER_SELLER_NAME ||
                        it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(it.name) }?.also { filterObject ->
                filterObject.isSelected = true
                Constants.isPersistentSoldByBannerSelected = true
            }
        }

        postPersistentFilterCount()
    }

    private fun isSelectedSoldByBanner(name: String): Boolean {
        // The comparison ignores case.
        return name.equals(soldByBannerName, ignoreCase = true)
    }

    /**
     * Returns sold by banner name
     */
    val soldByBannerName: String
        get() {
            val context1 = Settings.GetSingltone().getAppContext()
            val string = context1.getString(
                BannerUtils.getSearchSoldByName(
                    Banners.currentBanner
                )
            )
            return string
        }

    fun getSoldByChipVisibility(): Int {
        val selectedSoldByFilterList = mFilteredList?.filter {
            (it.type == FilterType.FILTER_SELLER_NAME ||
                    it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(it.name)
        }
        // GONE is returned when the filter list is null or has no matching seller chip.
        return if (selectedSoldByFilterList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private var filterCounter = 0

    @Bindable
    val visibleNavigationCardView1 = SingleLiveEvent<Boolean>()

    @Bindable
    val visibleNavigationCardView2 = SingleLiveEvent<Boolean>()

    @Bindable
    val visibleWeeklyAdsCarousel = SingleLiveEvent<Boolean>()

    @Bindable
    val visibleNoResults = SingleLiveEvent<Boolean>()

    @Bindable
    val noResultsData = SingleLiveEvent<String>()

    private val _persistentFilterCount = MutableLiveData<Int>()

    private lateinit var selectedPersistentFilterType: PersistentFilterType

    /**
     * Update the persistent filter chips depending on persistent filter selection i.e. In stock only and Sold By
     *
     * @param persistentFilterType persistent filter that is requested to be changed
     * @param selected boolean state
     */
    fun updateFilterListAndCount(
        persistentFilterType: PersistentFilterType,
        selected: Boolean = false,
        shallUpdateCounter: Boolean = true
    ) {
        // The list is updated before the count is posted. The count is posted even when the
        // counter update is skipped.
        updateFilterList(selected, persistentFilterType)
        if (shallUpdateCounter) {
            filterCountUpdate(selected)
        }
        postPersistentFilterCount()
    }

    private fun applyFilter(selected: Boolean) {
        // A null list is passed on as an empty list.
        onFilterSelection(mFilteredList ?: arrayListOf())
        callDefaultAnalytics = AnalyticsSearchType.DefaultProducts
        searchProductsApiCallV2(isSelected = selected)
    }

    /**
     * Update filter list depending on selected filter
     *
     * @param selected boolean state for filter selection
     * @param persistentFilterType filter type
     */
    private fun updateFilterList(
        selected: Boolean,
        persistentFilterType: PersistentFilterType
    ) {
        // If the list is null or has no matching filter, the checked flags and global flags keep
        // their old values.
        mFilteredList?.forEach { filterObject ->
            if (filterObject.type == FilterType.FILTER_AVAILABLE_NAME) {
                when (persistentFilterType) {
                    PersistentFilterType.IN_STOCK -> {
                        filterObject.isSelected = selected
                        isInStockOnlyChecked = selected
                        Constants.isPersistentInStockSelected = selected
                    }

                    else -> {}
                }
            } else if (filterObject.type == FilterType.FILTER_SELLER_NAME
                || filterObject.type == FilterType.FILTER_DYNAMIC_NAME) {
                when (persistentFilterType) {
                    PersistentFilterType.SOLD_BY -> {
                        if (isSelectedSoldByBanner(filterObject.name)) {
                            filterObject.isSelected = selected
                            isSoldByChecked = selected
                            Constants.isPersistentSoldByBannerSelected = selected
                        }
                    }
                    else -> {}
                }
            }
        }
    }

    private fun postPersistentFilterCount() {
        // The count is not posted while the tab toggle is shown.
        if (!tabToggleToBeShown) {
            _persistentFilterCount.postValue(filterCounter)
        }
    }

    /**
     * Click event for persistent filter like in stock only and sold by chip
     *
     * @param persistentFilterType persistent filter type
     * @param selected boolean state for selection
     */
    fun persistentFilterClick(
        persistentFilterType: PersistentFilterType,
        selected: Boolean = false
    ) {
        // The type is recorded only on selection. A deselect keeps the previously recorded type.
        if (selected) {
            selectedPersistentFilterType = persistentFilterType
        }
        when (persistentFilterType) {
            PersistentFilterType.FILTER -> {
                refineClickNavigation()
            }

            // Both chips change the filter list, which is then passed on and a new product search
            // is made with the same selected state.
            PersistentFilterType.IN_STOCK, PersistentFilterType.SOLD_BY -> {
                updateFilterListAndCount(persistentFilterType, selected)
                applyFilter(selected)
            }

            else -> {}
        }
    }

    enum class PersistentFilterType {
        FILTER, IN_STOCK, SOLD_BY, DYNAMIC_FILTER_TILE
    }

    enum class AnalyticsSearchType { DefaultDeals, DefaultProducts, TabsToggle }

    /**
     * This lowercases and trims the text, then turns each run of commas and spaces into one
     * hyphen. For example, " Red, White Wine " becomes "red-white-wine, ", or "red-white-wine"
     * when addSuffix is false.
     */
    fun convertToFilterValue(input: String, addSuffix: Boolean = true): String {
        return input
            .lowercase()
            .trim()
            .replace("[, ]+".toRegex(), "-")
            .run { if (addSuffix) "$this, " else this }
    }

    /**
     * Get the content desc for persistent filter
     *
     * @param title filter title
     * @param isSelected boolean state
     */
    fun getPersistentFilterContentDesc(title: String, isSelected: Boolean): String {
        // When the filter is not selected, the result is the title followed by a single trailing
        // space.
        return title + " " + if (isSelected) Settings.GetSingltone().getAppContext()
            .getString(coil.compose.base.R.string.selected) else ""
    }

    private var dynamicFilterTileExp: Constants.DynamicFilterTilesExperience? = null

    private var searchTotal = 0
    private var pgmSearchTotalCount = 0
    private var tabToggleToBeShown: Boolean = false
    /**
     * Inserts optional rows ahead of the products. When the ad API succeeds, the ad is handled at
     * index 0 and later rows shift down by one. When both the ad and the spotlight succeed, the ad
     * takes index 0, the spotlight index 1, and the header is added at index 2.
     */
    private fun setPositionForSearchProductListHeader(
        googleAdResponse: Resource<NativeCustomFormatAd>?,
        spotlightProductCarouselResponse: SpotlightResponse?,
        searchList: MutableList<ProductModel>,
        isSpotlightSuccess: Boolean,
        isGAMAPISuccess: Boolean
    ) {
        // Size of the list before any banner is inserted
        val size = searchList.size
        var googleAdPosition = 0
        if (isGAMAPISuccess) {
            googleAdPosition = 1
            handleGAMResponse(googleAdResponse, searchList, googleAdPosition - 1)
        }

        // The size is taken before any insertion, so the spotlight and header checks depend only
        // on whether the search returned products.
        if (isSpotlightSuccess && size > 0) {
            handleSpotlightBanner(
                spotlightProductCarouselResponse,
                searchList,
                googleAdPosition
            )
            googleAdPosition++
        }

        // Adding search list header
        if ((searchTotal > 0 || pgmSearchTotalCount > 0) && !tabToggleToBeShown && size > 0) {
            val searchListHeader =
                getProductUiModel(19)
            searchListHeader.searchUiModel =
                SearchUiModel(
                    searchTotal = searchTotal,
                    searchTerm = searchQuery,
                    selectedSuggestionFilterUiModel = selectedSuggestionFilterUiModel
                )
            searchList.add(googleAdPosition, searchListHeader)
        }
    }

    fun canShowPersistentFilter(): Boolean {

        // The persistent filter is hidden only when dynamic tiles are enabled and the experience
        // is B or C. A null experience still shows it.
        return if (isDynamicFilterTileEnabled) {
            dynamicFilterTileExp != Constants.DynamicFilterTilesExperience.EXP_B &&
                    dynamicFilterTileExp != Constants.DynamicFilterTilesExperience.EXP_C
        } else
            true

    }

    /**
     * This is true exactly when canShowPersistentFilter is false.
     */
    fun canShowDynamicFilterTile(): Boolean {
        return isDynamicFilterTileEnabled &&
                (dynamicFilterTileExp == Constants.DynamicFilterTilesExperience.EXP_B ||
                        (dynamicFilterTileExp == Constants.DynamicFilterTilesExperience.EXP_C))
    }

    private var shouldNavigateToDefaultTab = false

    companion object {
        const val PRODUCTS: String = "Products"
        const val DEALS: String = "Deals"
    }
}
