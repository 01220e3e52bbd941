package com.gg.uma.feature.search

import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchResultsViewModel(
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository
) : DealsViewModel() {
    /**
     * Holds the running search so the next non-empty query can cancel it.
     */
    private var searchQueryJob: Job? = null

    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    /**
     * A new non-empty query cancels the running search and starts a fresh one.
     */
    override var searchQuery: String = ""
        set(value) {
            // Assigning the same query again does nothing, so re-setting the current text never
            // restarts the search or fires a property change.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.searchQuery)
                // An empty query still updates the field and notifies bindings, but leaves any
                // running search job alone and starts no new one.
                if (value.isNotEmpty()) {
                    // Cancelling first keeps results from an older query from arriving after those
                    // of the newer one.
                    searchQueryJob?.cancel()
                    searchQueryJob = viewModelScope.launch {
                        // The analytics type is reset on every new query, chosen by whether the
                        // deals tab is the default.
                        callDefaultAnalytics = if (selectDealsTabDefault) {
                            AnalyticsSearchType.DefaultDeals
                        } else {
                            AnalyticsSearchType.DefaultProducts
                        }
                        if (!tabToggleToBeShown) {
                            updatePreselectedFilterQuery()
                        }
                        // With the deals search experience on, this only raises a flag and makes
                        // no API call here; otherwise products and deals are both fetched.
                        if (isDealsSearchExperienceEnabled) {
                            isUserTypeSearchQuery = true
                        } else {
                            searchProductsApiCallV2(isSearchQueryChanged = true)
                            fetchAllDealsData()
                        }
                    }
                }
            }
        }

    /**
     * LiveData to observe weekly ad type AEMZoneUiModel
     */
    val weeklyAdAEMZoneUiModelLiveData: LiveData<AEMZoneUiModel>
        get() = _weeklyAdAEMZoneUiModelLiveData

    private val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()

    /**
     * MutableLiveData to observe whether clicks on the tabbed UI are allowed.
     */
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()

    val shouldAllowClickOnTabbedUI: LiveData<Boolean>
        get() = _shouldAllowClickOnTabbedUI


    /**
     * LiveData to observe the Product model.
     */
    val searchProductItems: LiveData<List<ProductModel>>
        /**
         * Marks the getter for data binding so notifications on its property id refresh bound
         * views.
         */
        @Bindable
        get() = _searchProductItems

    private val _searchProductItems = MutableLiveData<List<ProductModel>>()

    /**
     * LiveData to observe  changes in deals tabs.
     */
    val searchDealsLiveData: LiveData<RecyclerDataWrapper>
        get() = _searchDealsLiveData

    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()

    /**
     * LiveData to observe deals size.
     */
    val searchDealsCountLiveData: LiveData<Int>
        get() = _searchDealsCountLiveData

    private val _searchDealsCountLiveData = MutableLiveData<Int>()

    /**
     * LiveData to observe products size.
     */
    val searchProductsCountLiveData: LiveData<Int>
        get() = _searchProductsCountLiveData

    private val _searchProductsCountLiveData = MutableLiveData<Int>()

    /**
     * LiveData to observe the dynamic filter tiles.
     */
    val dynamicFilterTileLiveData: LiveData<List<Filter>?>
        get() = _dynamicFilterTileLiveData

    private val _dynamicFilterTileLiveData = MutableLiveData<List<Filter>?>()

    private val _searchRecipeCountLiveData = MutableLiveData<Int>()

    val searchRecipeCountLiveData: LiveData<Int>
        get() = _searchRecipeCountLiveData

    /**
     * LiveData to observe the progress spinner status for deals
     */
    val progressDealsSpinnerStatus: LiveData<Boolean>
        get() = _progressDealsSpinnerStatus

    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()

    /**
     * LiveData to observe the progress spinner status for products
     */
    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()

    /**
     * LiveData to navigate to filter screen.
     */
    val refineNavigation: LiveData<Boolean>
        get() = _refineNavigation

    private val _refineNavigation = MutableLiveData<Boolean>()

    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()

    val emptyDealsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyDealsSearchResultsLiveData

    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()

    val emptyProductsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyProductsSearchResultsLiveData

    private val _keywordRedirectLiveData = MutableLiveData<String>()

    val keywordRedirectLiveData: LiveData<String>
        get() = _keywordRedirectLiveData

    private var _scrollToTop = MutableLiveData<Boolean>()
    val scrollToTop: LiveData<Boolean>
        get() = _scrollToTop

    private var _persistentFilterCount = MutableLiveData<Int>()
    val persistentFilterCount: LiveData<Int>
        get() = _persistentFilterCount

    private var navigationCardData1: NavigationCardData? = null
    fun setNavigationCardData1(value: NavigationCardData) {
        navigationCardData1 = value
        // Notifying the generated binding id lets bound views pick up the new card.
        notifyPropertyChanged(BR.navigationCardData1)
    }

    private var navigationCardData2: NavigationCardData? = null
    fun setNavigationCardData2(value: NavigationCardData) {
        navigationCardData2 = value
        notifyPropertyChanged(BR.navigationCardData2)
    }

    /**
     * Returns the cross-sell carousel item (item type 17) of the search products, if any.
     */
    fun getCrossSellCarousel(): ProductModel? {
        // Returns the first matching item only, or null while no products have been loaded.
        return searchProductItems.value?.find { it.itemType == 17 }
    }

    /**
     * Returns the spotlight carousel item (item type 18) of the search products, if any.
     */
    fun getSpotlightCarousel(): ProductModel? {
        return searchProductItems.value?.find { it.itemType == 18 }
    }

    /**
     * Keep track of sponsored ad impressions.
     * Key will be onViewBeaconId, value will be the viewed flag.
     */
    val sponsoredAdsImpressionTracker = hashMapOf<String, Boolean>()

    /**
     * Used for CriteoRelevancy for search page
     * Keep track of added products to cart.
     */
    val criteoRelevancyAddToCartTracker by lazy { hashSetOf<String>() }

    private val isGlobalBeaconTrackerEnabled by lazy {
        // Falls back to true when app flags are unavailable; being lazy, it is read once and later
        // flag changes are not seen.
        getAppFlags()?.enableGlobalBeaconTracker ?: true
    }

    /**
     * Executes the criteo relevancy add to cart call.
     */
    fun executeCriteoRelevancyAPI(criteoRelevancyData: CriteoRelevancyData): Job {
        return doInIo {
            criteoRelevancyUseCase.onAddToCart(criteoRelevancyData)
        }
    }

    /**
     * Tracks the sponsored ad impression of the product at the given position.
     */
    fun trackSponsoredAdImpression(productList: List<ProductModel>?, position: Int) {
        // Nothing is tracked when the list is null or the position is at or past its end.
        if ((productList?.size ?: 0) <= position) return

        val productModel = productList?.get(position)
        if (productModel != null) {
            trackSponsoredProduct(productModel)
        }
    }

    /**
     * Executes criteo viewed product event on impression.
     * @param productModel
     */
    fun trackSponsoredProduct(
        productModel: ProductModel?
    ) {
        // Impressions are reported only for a multi-ad response, and only when the product has an
        // on-view beacon.
        if (productModel != null && isMultiAdResponse()) {
            productModel.eventTracking?.beacons?.onViewBeacon?.let { onViewBeacon ->
                executeCriteoAdImpressionAPI(
                    adId = onViewBeacon.beaconId("rm?")
                )
            }
        }
    }

    /**
     * Reports a sponsored product ad view for the search screen.
     */
    fun trackSponsoredProductAdViewImpressions(beaconId: String?): Job {
        return doInIo {
            criteoAdUseCase.onAdViewed(beaconId, AdScreen.SEARCH)
        }
    }

    /**
     * Marks the ad as viewed and reports the impression to criteo.
     */
    private fun executeCriteoAdImpressionAPI(adId: String): Job {
        return doInIo {
            // The id is marked viewed before the repository call, so it stays marked even if that
            // call fails.
            sponsoredAdsImpressionTracker[adId] = true
            criteoAdRepo.onAdViewed(adId)
        }
    }

    fun isSponsoredAdNotViewed(productList: List<ProductModel>?, position: Int): Boolean {
        // A null list or a position at or past its end counts as not "not viewed".
        if ((productList?.size ?: 0) <= position) return false

        val productModel = productList?.get(position)
        return isSponsoredProductNotViewed(productModel)
    }

    /**
     * Return true if the sponsored product is tracked as not viewed.
     */
    fun isSponsoredProductNotViewed(productModel: ProductModel?): Boolean {
        return if (productModel?.showSponsored == true) {
            val onViewBeaconId = productModel.onViewBeaconId
            val isViewed = sponsoredAdsImpressionTracker[onViewBeaconId]
            // Returns true only for an id recorded in the tracker with false; an id never recorded
            // counts as not "not viewed", so the result is false.
            isViewed != null && !isViewed
        } else {
            false
        }
    }

    /**
     * Track each on load beacon of the products with response field
     * "showSponsored": true,
     */
    fun trackOnLoadBeacons(items: List<ProductModel>) {
        // On-load beacons of every sponsored item are gathered so they are reported in one batch
        // call.
        val onLoadBeaconsList = mutableListOf<String>()
        items.filter {
            it.showSponsored == true
        }.forEach {
            it.eventTracking?.beacons?.onLoadBeacon?.let { onLoadBeacon ->
                onLoadBeaconsList.add(onLoadBeacon.beaconIdWithoutKey("rm?rm_e="))
            }
        }
        // No call is made when no sponsored item carries an on-load beacon.
        if (onLoadBeaconsList.isNotEmpty()) {
            executeCriteoAdLoadAPI(onLoadBeaconsList)
        }
    }

    /**
     * Reports the on load beacon of a placement.
     */
    fun trackOnLoadPlacementBeacon(onLoadBeacon: String): Job {
        return doInIo {
            // The single beacon is wrapped in a list to use the same batch call as the on-load
            // tracking.
            criteoAdRepo.onAdsLoaded(listOf(onLoadBeacon))
        }
    }
}
