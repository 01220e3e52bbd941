package com.gg.uma.feature.search

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.uimodel.CarouselPosition
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.gg.uma.feature.search.uimodel.MiscInfo
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.UAEContextData
import kotlinx.coroutines.Job

class SearchResultsViewModel(private val searchUseCase: SearchUseCase) : DealsViewModel() {

    private val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
    private val _searchProductItems: MutableLiveData<List<ProductModel>> = MutableLiveData()
    private var searchStartIndex = 0

    private var sellerIds: String? = null

    private var spotlightVideoResponse: Resource<SpotlightResponse>? = null
    private var isSpotlightVideoAdInError: Boolean = false
    private var crossSellProductList: List<ProductModel>? = null
    private var isCrossSellPlaceholderAdded = false
    private var analyticsType: String? = null
    private var searchSuggestionsItemSelectedPosition: Int = 0

    companion object {

    }

    fun isTrackingDisabledForSpotlight(disableTracking: Boolean): Boolean {
        // Returns true whenever the feature flag is off, whatever disableTracking says. Only with
        // the flag on does the caller's disableTracking value decide the result.
        return !UtilFeatureFlagRetriever.isDisableTrackingOnSearchBannerSpotlight() || disableTracking
    }

    fun fetchSpotlightVideoAd(isTrackingDisabled: Boolean): Job {
        return doInIo {

            val response = searchUseCase.fetchSpotlightProducts(
                searchQuery = getSearchQuery(),
                viewType = HandleSpotlightProducts.ViewType.SPOTLIGHT_VIDEO_BANNER,
                disableTracking = isTrackingDisabled
            )
            // The response must be stored before updateSpotlightVideoAd runs, because that method
            // reads the stored field rather than a parameter.
            setSpotlightVideoResponse(response)
            updateSpotlightVideoAd()
        }
    }

    fun fetchCrossSellProductsIfEligible(
        searchList: List<ProductModel>?,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        if (isCrossSellCarouselEnabledOnSearch()) {
            // Picks the first organic product and falls back to the first sponsored or
            // buy-it-again one. Both kinds need a non-empty id and aisleId. With no match, or a
            // null list, nothing is fetched or posted.
            searchList?.let { products ->
                products.firstOrNull { product ->
                    product.isOrganicProduct()
                } ?: products.firstOrNull { product ->
                    product.isSponsoredOrBpnProduct()
                }
            }?.apply {
                // A fresh fetch happens only for the first page. Later pages re-post the cached
                // cross-sell list, and only if its placeholder was already added.
                if (searchStartIndex == 0) {
                    fetchCrossSellProducts(
                        this.id.toString(),
                        this.aisleId.toString(),
                        changedMethod,
                        persistentFilterClick,
                        sponsoredAnalyticsTag
                    )
                } else if (isCrossSellPlaceholderAdded) {
                    crossSellProductList?.let {
                        getCrossSellProductResponseReceived().postValue(it)
                    }
                }
            }
        }
    }

    fun updateSpotlightVideoAd() {

        // 25 is the item type of the spotlight video ad placeholder
        val indexOfSpotlightVideoAd = getSearchProductItems().value?.indexOfFirst { productModel ->
            productModel.itemType == 25 && productModel.showShimmer
        } ?: -1

        // Acts only while a shimmering placeholder is present. Once it is replaced, showShimmer is
        // false, so later calls find no match and do nothing.
        if (indexOfSpotlightVideoAd != -1) {

            // The local copy lets the null and status checks below smart-cast the mutable field.
            val spotlightVideoResponse = spotlightVideoResponse

            // An ad is shown only for a successful response with non-empty VAST XML. Any other
            // outcome removes the placeholder so no blank slot remains.
            if (spotlightVideoResponse?.status == Status.SUCCESS && !spotlightVideoResponse.data?.response?.videoContent?.xmlVideoVAST.isNullOrEmpty()) {

                val resultList = spotlightVideoResponse.data?.response?.docs

                if (!resultList.isNullOrEmpty()){
                    val spotlightAdProductList: List<ProductModel> =
                        ProductModel.parseProducts(resultList)

                    val videoContent = spotlightVideoResponse.data?.response?.videoContent

                    // Only the first parsed product becomes the ad item; any others are dropped.
                    spotlightAdProductList.firstOrNull()?.let { productResult ->

                        if (videoContent != null) {
                            productResult.apply {
                                this.itemType = 25
                                this.videoContent = videoContent
                                this.showShimmer = false

                                // Replacing the shimmer item with actual video ad item
                                _searchProductStateList[indexOfSpotlightVideoAd] = productResult
                            }
                        } else {
                            removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                        }

                    } ?: run {
                        removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                    }
                }else{
                    removeSpotlightVideoAd(indexOfSpotlightVideoAd)
                }

            } else {
                // Remove empty ad space from the Search Result screen
                removeSpotlightVideoAd(indexOfSpotlightVideoAd)
            }
        }
    }

    fun removeSpotlightVideoAd(indexOfSpotlightVideoAd: Int){
        // The same index is removed from both lists, so they must hold items in the same order or
        // the wrong item goes.
        _searchProductStateList.removeAt(indexOfSpotlightVideoAd)
        // The removal works on a copy, so observers get a new list. postValue delivers it later,
        // not at once.
        _searchProductItems.value?.toMutableList()?.apply {
            removeAt(indexOfSpotlightVideoAd)
            _searchProductItems.postValue(this)
        }
        // This is set for every removal, including a successful response that had no usable ad.
        isSpotlightVideoAdInError = true
    }

    fun ProductModel.isOrganicProduct(): Boolean {
        return !isFromBuyItAgain && !showSponsored &&
                id.isNotNullOrEmpty() &&
                aisleId.isNotNullOrEmpty()
    }

    fun ProductModel.isSponsoredOrBpnProduct(): Boolean {
        return (showSponsored || isFromBuyItAgain) &&
                id.isNotNullOrEmpty() &&
                aisleId.isNotNullOrEmpty()
    }

    private fun setSellerIdsForAnalytics(productList: List<ProductModel>) {
        val sellerIdList = productList.filter {
            it.isMkpItem
        }.filter {
            it.seller?.sellerId.isNotNullOrEmpty()
        }.distinctBy { it.seller?.sellerId }.map {
            it.seller?.sellerId
        }
        // For sellers "A", "B", "A" the result is "A#B", with duplicates dropped and first-seen
        // order kept.
        sellerIds = sellerIdList.joinToString("#")
    }

    fun trackPrimaryProductsSearchImpression(
        programSearchData: ProgramSearchResponse?,
        offset: Int,
        analyticsType: String
    ) {
        // With null data nothing is tracked and no attribution token is stored.
        programSearchData?.let { response ->
            storeAttributionId(response.primaryProducts?.response?.miscInfo)

            val uaContextData = SearchCarouselDataMapper.transformProgramSearchResponseToUaeContextData(
                response = response,
                offset = offset,
                analyticsType = analyticsType
            )
            ServerSideTagAgent.trackState(formUAEContextData(
                uaContextData,
                response.primaryProducts?.response?.miscInfo?.attrToken,
                response.primaryProducts?.response?.disableTracking
            ))
        }
    }

    fun trackPgmListSearchCarouselImpression(
        carouselResponse: CarouselResponse?,
        offset: Int,
        analyticsType: String
    ) {
        val uaContextData = SearchCarouselDataMapper.transformPgmListResponseToUaeContextData(
            response = carouselResponse,
            offset = offset,
            analyticsType = analyticsType
        )
        // The attribution token goes into the global section as well as the completion token set
        // in formUAEContextData.
        uaContextData.global = Global(carouselResponse?.response?.miscInfo?.attrToken)
        ServerSideTagAgent.trackState(
            formUAEContextData(
                uaContextData,
                carouselResponse?.response?.miscInfo?.attrToken
            )
        )
    }

    private fun formUAEContextData(uaeContextData: UAEContextData,
                                   completionAttributionToken: String?,
                                   disableTracking: Boolean? = null): UAEContextData {
        uaeContextData.event = Event(
            "pageLoaded",
            null,
            "search_results_impressions",
            null
        )

        // A null disableTracking counts as false. Only true adds the ":hpp" page-name suffix and
        // the "hpp" field.
        uaeContextData.page = Page(
            if (disableTracking == true)
                "${ServerSideTrackingHelper.SEARCH_PAGE}:hpp"
            else
                ServerSideTrackingHelper.SEARCH_PAGE,
            "shop", null,
            "search-results",
            if (disableTracking == true)
                "hpp"
            else
                null,
            null, null,
            null, null,
            null, null, null,
            "11111111", null,
            null, null, null, null,
            null, null
        )

        // These fields are set only when the context already has a search section; otherwise they
        // are skipped.
        if (isAutoSuggestion()) {
            uaeContextData.search?.selPosition = searchSuggestionsItemSelectedPosition
            uaeContextData.search?.completionAttrToken = completionAttributionToken
            uaeContextData.search?.autoSearchFlag = "true"
        }

        return uaeContextData
    }


    private fun isAutoSuggestion(): Boolean {
        // This reads the class field analyticsType, not the parameter of the tracking methods. A
        // position of 0 never counts as an auto suggestion.
        return searchSuggestionsItemSelectedPosition > 0 && analyticsType == "internalsearch:typeahead:suggestion"
    }

    private fun storeAttributionId(miscInfo: MiscInfo?) {
        // The token is persisted only when present, so a null token leaves any earlier stored
        // value in place.
        miscInfo?.attrToken?.let {
            UAELocalStorage(Settings.GetSingltone().appContext).persistAttributionToken(it)
        }
    }

    private fun getCarouselPosition(order: String): Int {
        return when (order) {
            CarouselPosition.CAROUSEL_ROW_1.order -> CarouselPosition.CAROUSEL_ROW_1.value
            CarouselPosition.CAROUSEL_ROW_4.order -> CarouselPosition.CAROUSEL_ROW_4.value
            else -> CarouselPosition.CAROUSEL_ROW_1.value
        }
    }
}
