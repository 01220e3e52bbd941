package com.gg.uma.feature.search

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.common.KeywordRedirectUtil
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.ui.compose.productcard.ProductListState
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Runs product search requests and builds the result list by combining products, program
 * carousels, ad placeholders and the merch banner for first loads and pagination.
 */
class SearchResultsViewModel : DealsViewModel() {
    private var pgmMerchBanner: PgmMerchBanner? = null

    companion object {
        const val PRODUCTS = "Products"
    }

    /**
     * These values are compared against a carousel's pgmName to choose how it is rendered.
     */
    enum class ProgramSearchType(val value: String) {
        MKP("mkp"),
        MKP_CROSS_SELLER("mkp-crossseller"),
        WINE("wineshop"),
        UNIFIED_SEARCH_WINE("intg-search,wineshop"),
        UNIFIED_SEARCH("intg-search"),
        MERCH_BANNER("merch-banner"),
        PROGRAM_TYPE_EMPTY("")
    }

    private var searchStartIndex: Int= 0

    private var _scrollToTop = MutableLiveData<Boolean>()

    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()

    private val _searchProductsCountLiveData = MutableLiveData<Int>()

    private var isProductListSearch = false
    var isMerchBannerOnSearchEnabled = false

    fun searchProductsApiCallV2(
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        isForSubstitute: Boolean,
        settings: Settings,
        aemSupportPrefs: AEMSupportPreferences,
        userTypedSearch: Boolean,
        persistentFilterClick: Boolean,
    ) {
        val isMarketplaceEnabled = aemSupportPrefs.isAemMarketplaceEnabled()
        val isWineEnabled = WallGuardedPreferences(settings.appContext).isWineD2CEnabled()
        // The ad place id is resolved on the calling thread, before the IO switch.
        val adPlaceId: String = Settings.GetSingltone().appContext.getString(R.string.apptopb1)

        // Paging parameters: searchLimit rows starting at the current index.
        params[ROWS] = "$searchLimit"
        params["start"] = "$searchStartIndex"
        isLastPage = false
        // setValue must run on the calling main thread. Inside the IO coroutine below only
        // postValue is used.
        _progressProductsSpinnerStatus.value = true
        setSearchItemListState(ProductListState.LOADING)
        if (searchStartIndex == 0) {
            _shouldAllowClickOnTabbedUI.value = false
        }
        shouldAllowFilterClick = true
        // The variant and variantTile parameters are added only for non-product-list searches. Any
        // values left from earlier calls stay in params.
        if (!isProductListSearch) {
            AdobeTargetPreferences(Settings.GetSingltone().appContext).getAdobeOwnedBrandBoostExperience()?.let {
                params["variant"] = it
            }
            if (canShowDynamicFilterTile()) {
                val variantTileExperimentId =
                    ABTestingHelper.PrefetchLocation.PREFETCH_DYNAMIC_FILTER_TILES.campaignId + dynamicFilterTileExpB
                params["variantTile"] = variantTileExperimentId
            }
        }
        // Runs on IO. A thrown exception becomes a null resource, which skips both the success and
        // the failure handling. Only the deals null-results check still runs.
        viewModelScope.async(Dispatchers.IO) {
            val searchResultResource = try {
                // This global page name is set to an empty string for searches launched from my
                // list.
                Constants.PAGE_NAME = if (isFromMyListSearch) "" else "search-results"
                val deferredSearchResult =
                    async { loadSearchResult(isForSubstitute, isMarketplaceEnabled, isWineEnabled) }
                deferredSearchResult.await()
            } catch (e: Exception) {
                LogAdapter.error("CoroutineScope", e.message)
                null
            }
            searchResultResource?.let {
                if (it.status == Status.SUCCESS) {
                    setSearchItemListState(ProductListState.IDLE)
                    val response = it.data
                    val primaryProducts = response?.primaryProducts
                    trackPrimaryProductsSearchImpression(response, searchStartIndex, analyticsType)
                    setSearchTotal(primaryProducts?.response?.numFound ?: 0)
                    val tempPgmList = response?.pgmList
                    // The program total comes only from the first program entry. It is 0 when
                    // there is none.
                    setPgmSearchTotalCount(tempPgmList?.firstOrNull()?.response?.numFound ?: 0)
                    // The start index is overwritten from the server's start value before
                    // branching, so first load and pagination are decided by the response. A
                    // missing value counts as 0, which means first load.
                    setSearchStartIndex(primaryProducts?.response?.start ?: 0)
                    var searchPageUid: String? = null
                    if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) {
                        searchPageUid = tempPgmList?.firstOrNull()?.response?.pageUid
                    }
                    get_searchRecipeCountLiveData().postValue(response?.recipe?.response?.numFound ?: 0)

                    // Launch KeyWordRedirect with highest priority
                    val keywordRedirectURL =
                        primaryProducts?.keywordRedirect?.redirectedUrl?.lowercase()
                    if (keywordRedirectURL != null) {
                        // Keyword redirect wins over everything else. When the lowercased path is
                        // a supported destination, return@async skips result rendering,
                        // pagination, filter handling and the null-results check at the end of the
                        // block.
                        val uri = Uri.parse(keywordRedirectURL)
                        val path = uri?.path ?: ""
                        // Both query values come from the already lowercased URL, so q is
                        // lowercase and the screen title is lowercase before it is capitalized.
                        setSearchRedirectQueryParam(uri?.getQueryParameter("q")?.trim() ?: "")
                        setSearchRedirectTitleParam(uri?.getQueryParameter("screentitle")?.let { Utils.capitalized(it) }?.trim() ?: "")
                        if (path.isNotNullOrEmpty() && KeywordRedirectUtil.isNavigationSupported(
                                keyWord = path
                            )
                        ) {
                            _keywordRedirectLiveData.postValue(path)
                            _progressProductsSpinnerStatus.postValue(false)
                            return@async
                        }
                    }
                    // HandleKeyWordRedirect places above to skip all flows
                    if (searchStartIndex != 0) {//normal pagination
                        // The new page is appended to a copy of the current list, so the posted
                        // list is a new instance.
                        val existingProducts = searchProductItems.value?.toMutableList()
                        val finalProducts = ProductModel.parseProducts(
                            bloomreachProducts = primaryProducts?.response?.bloomreachProducts?.map{
                                it.setSearchTerm(searchQuery)
                                it
                            } ?: listOf(),
                            isFromSearch = true
                        )

                        // The page uid is applied only when a relevancy feature is on and the uid
                        // is non-empty.
                        if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) {
                            if (searchPageUid.isNotNullOrEmpty()) {
                                finalProducts.forEach { it.setPageUid(searchPageUid) }
                            }
                        }
                        setSponsoredAdsTracker(finalProducts)
                        existingProducts?.addAll(finalProducts)
                        // The spotlight video placeholder is skipped once the video ad has failed.
                        // The cross-sell placeholder below has no such check.
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem(
                                addPosition = 20,
                                resultList = existingProducts ?: mutableListOf(),
                                atPosition = 25,
                                canDisplaySpotlightVideoAd,
                                finalProducts.isEmpty()
                            )
                        }
                        addPlaceholderForItem(
                            addPosition = 28,
                            resultList = existingProducts ?: mutableListOf(),
                            atPosition = 17,
                            isCrossSellCarouselEnabledOnSearch,
                            finalProducts.isEmpty()
                        )
                        get_searchProductItems().postValue(existingProducts ?: mutableListOf())
                        // Pagination keeps the scroll position. The first load posts true to
                        // scroll to the top.
                        _scrollToTop.postValue(false)
                        if (isMultiAdResponse()) {
                            if (isGlobalBeaconTrackerEnabled()) {
                                trackSponsoredProductsLoadEvent(finalProducts)
                            } else {
                                finalProducts.trackOnLoadBeacons()
                            }
                        }
                        setSellerIdsForAnalytics(finalProducts)
                        fetchCrossSellProductsIfEligible(existingProducts?.toMutableList(),changedMethod, persistentFilterClick, sponsoredAnalyticsTag);
                        setFirstFetchProductSuccess(false)
                    } else { // first load of products

                        // Dynamic filter tiles are replaced only on first load and posted only
                        // then. Pagination keeps the existing tiles.
                        dynamicFilterTileList =
                            primaryProducts?.dynamicFilters?.filter ?: mutableListOf()
                        if (isMerchBannerOnSearchEnabled) {
                            pgmMerchBanner = response?.banners
                            ABTestingHelper.performAdobeTargetNotification(
                                listOf(
                                    ABTestingHelper.PrefetchLocation.PREFETCH_SEARCH_MERCH_BANNER.campaignId
                                )
                            )
                        }
                        // When the response has no disableTracking flag, the ad loads below run
                        // with tracking disabled.
                        val tempIsDisableTrackingFlag = primaryProducts?.response?.disableTracking ?: true
                        // Both ad requests run concurrently. Each is awaited only after both have
                        // started.
                        val googleAdUltraSkinnyResult = async { loadUltraSkinnyGoogleAd(adPlaceId, tempIsDisableTrackingFlag) }
                        val googleSpotlightAdResult = async { loadSpotlightGoogleAd(tempIsDisableTrackingFlag) }

                        val googleAdUltraSkinnyFinalResult = googleAdUltraSkinnyResult.await()
                        // An ad counts as available only when the load succeeded and its data is a
                        // NativeCustomFormatAd.
                        val isGoogleAdAvailable = googleAdUltraSkinnyFinalResult?.status == Status.SUCCESS && googleAdUltraSkinnyFinalResult.data as? NativeCustomFormatAd != null
                        Util.getAemSupportPreferences().setGAMLimitedAds(false)
                        val spotlightAdFinalResult = googleSpotlightAdResult.await()
                        val spotlightResponse = spotlightAdFinalResult?.data as? SpotlightResponse
                        val spotlightBanner = spotlightResponse?.response
                        val isSpotlightAdAvailable = spotlightAdFinalResult?.status == Status.SUCCESS && spotlightBanner?.spotlightBanner != null && spotlightBanner.docs != null
                        sponsoredAnalyticsTag.setSpotlightSuccess(isSpotlightAdAvailable)

                        val finalProducts = ProductModel.parseProducts(
                            bloomreachProducts = primaryProducts?.response?.bloomreachProducts?.map{
                                it.setSearchTerm(searchQuery)
                                it
                            } ?: listOf(),
                            isFromSearch = true
                        ).toMutableList()
                        // Row and slot coordinates are computed against the product-only list.
                        // This must happen before carousels, header items, placeholders or the
                        // merch banner are inserted, or the positions would include those items.
                        finalProducts.map { product ->
                            product.productModelForAnalytics.rowSlotPosition =
                                product.getCoordinatesFrom(finalProducts, null)
                        }
                        finalProducts.forEach{it.setFromShortcut(isFromShortcut())}
                        setSellerIdsForAnalytics(finalProducts)
                        // The carousel is the first program entry that has both products and an
                        // order. Entries without docs never produce a carousel.
                        var pgmCarouselResponse =
                            tempPgmList?.firstOrNull { carouselResponse ->
                                val products = carouselResponse.response?.docs
                                products.isNullOrEmpty().not() && carouselResponse.order.isNull().not()
                            }

                        if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) {
                            if (searchPageUid.isNotNullOrEmpty()) {
                                finalProducts.forEach { it.setPageUid(searchPageUid) }
                            }
                        }

                        // The impression is tracked on the chosen carousel, or on the first
                        // program entry when none qualifies.
                        val firstCarouselResponse = if (pgmCarouselResponse.isNull()) tempPgmList?.firstOrNull() else pgmCarouselResponse
                        firstCarouselResponse?.let {
                            trackPgmListSearchCarouselImpression(it, searchStartIndex, analyticsType)
                        }
                        pgmCarouselResponse?.let {
                            // Wine and cross-seller carousels are suppressed when the add-to-list
                            // flag hides carousels. In that case only the product count is posted.
                            // The plain marketplace carousel is never suppressed.
                            when (it.pgmName) {
                                ProgramSearchType.WINE.value -> {
                                    if (!getHideCarouselForAddToListOnSearch()) {
                                        val transformedResponse = SearchCarouselDataMapper.transformCarouselResponseToWineCarouselResponse(it)
                                        handleWineCarouselPositionAndSetData(finalProducts, Resource.success(transformedResponse), getCarouselPosition(it.order))
                                        // Once a wine carousel is placed, the merch banner is
                                        // dropped, so the two are not positioned together.
                                        pgmMerchBanner = null
                                    } else {
                                        _searchProductsCountLiveData.postValue(searchTotal)
                                    }
                                }

                                ProgramSearchType.MKP.value -> {
                                    val transformedMKPResponse = SearchCarouselDataMapper.transformCarouselResponseToMKPCarouselResponse(it)
                                    handleMKPCarouselPositionAndSetData(
                                        finalProducts,
                                        Resource.success(transformedMKPResponse),
                                        getCarouselPosition(it.order),
                                        SearchCarouselDataMapper.transformCarouselResponseToMKPProductsByBloomReachResponse(it)
                                    )
                                }

                                ProgramSearchType.MKP_CROSS_SELLER.value -> {
                                    if (!getHideCarouselForAddToListOnSearch()) {
                                        val transformedMKPResponse = SearchCarouselDataMapper.transformCarouselResponseToMKPCarouselResponse(it)
                                        handleMKPCarouselPositionAndSetData(
                                            finalProducts,
                                            Resource.success(transformedMKPResponse),
                                            getCarouselPosition(it.order),
                                            SearchCarouselDataMapper.transformCarouselResponseToMKPProductsByBloomReachResponse(it)
                                        )
                                    } else {
                                        _searchProductsCountLiveData.postValue(searchTotal)
                                    }
                                }

                                else -> _searchProductsCountLiveData.postValue(searchTotal)
                            }
                        } ?: _searchProductsCountLiveData.postValue(searchTotal)
                        setPositionForSearchProductListHeader(
                            googleAdUltraSkinnyFinalResult,
                            spotlightAdFinalResult?.data as? SpotlightResponse,
                            finalProducts,
                            sponsoredAnalyticsTag.isSpotlightSuccess(),
                            isGoogleAdAvailable
                        )
                        setSponsoredAdsTracker(finalProducts)
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem(20, finalProducts, 25, canDisplaySpotlightVideoAd)
                        }
                        addPlaceholderForItem(28, finalProducts, 17, isCrossSellCarouselEnabledOnSearch)

                        // The merch banner is positioned only when the banner passes the container
                        // validation.
                        pgmMerchBanner?.let {
                            if (AEMZoneUtil.validateContainerUnitFlexModuleOneEqual(it)) {
                                setMerchBannerPosition(finalProducts)
                            }
                        }
                        get_searchProductItems().postValue(finalProducts)
                        _scrollToTop.postValue(true)
                        // Server-side search tracking fires only for auto-suggest selections or
                        // user-typed searches.
                        if (isAutoSuggestion() || userTypedSearch) {
                            ServerSideTagAgent.trackState(
                                ServerSideTrackingHelper.generateUAEContextDataForSearchEvent(
                                    data = response,
                                    isAutoSuggestion = isAutoSuggestion(),
                                    analyticsType = analyticsType,
                                    linkName = "shop",
                                    isDisableTrackingForProduct = response?.primaryProducts?.response?.disableTracking
                                )
                            )
                        }
                        if (isMultiAdResponse()) {
                            if (isGlobalBeaconTrackerEnabled()) {
                                trackSponsoredProductsLoadEvent(finalProducts)
                            } else {
                                finalProducts.trackOnLoadBeacons()
                            }
                        }
                        if (!isFromMyListSearch) {
                            AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SUCCESSFUL)
                        }
                        // The spotlight video ad is fetched only on first load, only when there
                        // are products, and only if it has not already failed.
                        if (canDisplaySpotlightVideoAd && finalProducts.isNotEmpty() && isSpotlightVideoAdInError.not()) {
                            fetchSpotlightVideoAd(tempIsDisableTrackingFlag)
                        }
                        fetchCrossSellProductsIfEligible(finalProducts, changedMethod, persistentFilterClick, sponsoredAnalyticsTag)
                        setFirstFetchProductSuccess(true)
                    }

                    // Uses the server start value set above. Example: total 95, start 80, limit 20
                    // gives 15 ≤ 20, so this is the last page.
                    isLastPage = (searchTotal - searchStartIndex <= searchLimit)
                    // The term is saved when products were found for a non-substitute search.
                    // Otherwise it is saved only when sellers were found.
                    if ((searchTotal > 0) && !isForSubstitute) {
                        addSearchTermToDB(searchQuery.lowercase())
                    } else if (getSellerCount() > 0) {
                        addSearchTermToDB(searchQuery.lowercase())
                    }
                    handleFilter(it.data, userTypedSearch)
                    if (searchStartIndex == 0) {
                        get_dynamicFilterTileLiveData().postValue(dynamicFilterTileList)
                    }
                    if (!getTabToggleToBeShown()) {
                        updateSavedPersistentFilters()
                    }
                    checkAndUpdateIfProductsEmptyResults()
                    if (isCrossSellCarouselEnabledOnSearch.not()) { handleWellnessTagAnalytics(changedMethod, persistentFilterClick,sponsoredAnalyticsTag) }
                } else {
                    // A failure on the first page shows the error state. A failure on a later page
                    // only marks pagination as exhausted.
                    setSearchItemListState(
                        if (searchStartIndex == 0) ProductListState.ERROR
                        else ProductListState.PAGINATION_EXHAUST
                    ) //error
                    it.message?.let {
                        errorMessageLiveData.postValue(it)
                    }
                }
                _progressProductsSpinnerStatus.postValue(false)
                // Clicks were disabled only for first-page loads. Re-enabling is posted only in
                // that case.
                if (_shouldAllowClickOnTabbedUI.value == false) {
                    _shouldAllowClickOnTabbedUI.postValue(true)
                }
                shouldAllowFilterClick = false
            }
            //Ui Change : API response check based on UI shown here.
            if (isDealsSearchExperienceEnabled) {
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }
        }
    }
}
