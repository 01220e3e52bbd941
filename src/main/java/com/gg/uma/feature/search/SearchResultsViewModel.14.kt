package com.gg.uma.feature.search

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.util.GeoLocUtils
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.doInIo
import java.util.HashMap
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchResultsViewModel : DealsViewModel() {
    private var crossSellProductsResult: CrossSellProductsUseCaseImpl =
        CrossSellProductsUseCaseImpl()
    private var wellnessTagIndex = 0
    private var wellnessTagPillClick = false
    private var searchTotal: Int = 0
    private val sellerUseCase: SellerUseCaseImpl = SellerUseCaseImpl()

    companion object {
        private const val SELLER_TYPE = "marketplace-seller"
    }

    /**
     * Shows the progress dialog before any work so it covers the delay on both paths; every path
     * that navigates dismisses it first.
     */
    private fun fetchAndNavigateToSellerLandingScreen(sellerData: GlobalSellerUiModel) {
        MarketplaceProgressDialog.createAndDisplayDialog(
            Settings.GetSingltone().uiContext,
            sellerData.sellerName.orEmpty()
        )
        viewModelScope.launch {
            val existingSellerList = SellerDataHelper.getAllSellersList()
            if (existingSellerList != null && existingSellerList.isNotEmpty()) {
                // The cached seller list is reused with no fetch; the fixed delay still keeps the
                // dialog visible for a moment.
                delay(1500)
                MarketplaceProgressDialog.dismiss()
                navigateToSellerLandingScreen(sellerData.sellerId)
            } else {
                val timezone = DeliveryTypePreferences(
                    Settings.GetSingltone().appContext
                ).getSelectedTimezone()
                if (timezone.isNullOrBlank()) {
                    GeoLocUtils.getTimeZone()
                }
                val response = sellerUseCase.fetchSellerListData()
                if (response != null) {
                    delay(1000)
                    // A non-null response that is not SUCCESS dismisses the dialog and logs, with
                    // no navigation.
                    if (response.status == DataWrapper.STATUS.SUCCESS) {
                        val responseModel = response.data as SellerListDataResponse?
                        responseModel?.let {
                            it.items?.forEach { sellerListItem ->
                                val items = sellerListItem?.type
                                // Only entries of the marketplace-seller type are stored. If
                                // several match, each call replaces the list, so the last one
                                // wins. A null parsed list is stored as empty.
                                if (items == SELLER_TYPE) {
                                    SellerDataHelper.setAllSellersList(
                                        SellerListItemUiModel.parseSellerList(
                                            sellerListItem.sellerList
                                        ).orEmpty()
                                    )
                                }
                            }
                            // Runs after the list is stored, because navigateToSellerLandingScreen
                            // looks the seller up by id in that list.
                            MarketplaceProgressDialog.dismiss()
                            navigateToSellerLandingScreen(sellerData.sellerId)
                        }
                    } else {
                        MarketplaceProgressDialog.dismiss()
                        LogAdapter.error("SearchResultViewModel", "Fetching Seller list data API fails")
                    }
                }
            }
        }
    }

    private fun navigateToSellerLandingScreen(sellerId: String) {
        // The selected seller is set before the navigation value is posted, so the landing screen
        // can read it when it opens.
        SellerDataHelper.setSelectedSellerItemUiModel(SellerDataHelper.getSellerById(sellerId))
        // 3056 is the screen id of the seller landing page
        screenNavigationLiveData.value = ScreenNavigation(
            3056,
            Bundle().apply {
                putString("searchQuery", searchQuery)
                putBoolean("isFromSearch", true)
            }
        )
    }

    fun setAnalyticsCallForWellnessTag() {
        // An index of 0 means no wellness tag event is pending.
        if (wellnessTagIndex != 0) {
            val searchPLPMap: MutableMap<DataKeys, Any> = HashMap()
            searchPLPMap[DataKeys.ACTION] = "search_results_page"
            searchPLPMap[DataKeys.PDP_WELLNESS_TAG] = "pdp_wellness_tag"
            searchPLPMap[DataKeys.SRCH_TERM] = searchQuery
            searchPLPMap[DataKeys.SRCH_COUNT] = searchTotal
            searchPLPMap[DataKeys.INTERNAL_SRCH_TERM] = searchQuery
            // For example, a pill click with index 2 gives "internalsearch:entry-pdp:pill:2", and
            // a text click gives "internalsearch:entry-pdp:text:2".
            if (wellnessTagPillClick) {
                searchPLPMap[DataKeys.SRCH_TYPE] =
                    "internalsearch:entry-pdp:pill:" + wellnessTagIndex
            } else {
                searchPLPMap[DataKeys.SRCH_TYPE] =
                    "internalsearch:entry-pdp:text:" + wellnessTagIndex
            }
            searchPLPMap[DataKeys.SUB_PAGE2] = "products"
            // Reset before tracking, so each set index is reported only once.
            wellnessTagIndex = 0
            AnalyticsReporter.trackState(AnalyticsScreen.PDP_WELLNESS_TAG, searchPLPMap)
        }
    }

    fun fetchCrossSellProducts(
        bpn: String, categoryId: String,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        // This runs off the main thread, which is why results use postValue instead of setting
        // value.
        doInIo {
            val crossSellProductsResult =
                async { crossSellProductsResult(this@SearchResultsViewModel, bpn, categoryId) }
            val crossSellProducts = crossSellProductsResult.await()
            // Every failure path posts an empty list, so observers always get a result and can
            // clear stale cross-sell items.
            if (crossSellProducts.status == Status.SUCCESS && crossSellProducts.data != null) {
                val products =
                    (crossSellProducts.data as ProductsByBloomReachResponse?)?.response?.bloomreachProducts
                if (products != null) {
                    crossSellProductResponseReceived.postValue(
                        ProductModel.parseProducts(products)
                    )
                    sponsoredAnalyticsTag.searchCrossSellSuccess = true
                } else {
                    crossSellProductResponseReceived.postValue(emptyList())
                    sponsoredAnalyticsTag.searchCrossSellSuccess = false
                }
            } else {
                crossSellProductResponseReceived.postValue(emptyList())
                sponsoredAnalyticsTag.searchCrossSellSuccess = false
            }
            // Runs after searchCrossSellSuccess is set on every branch, so the handler sees this
            // fetch's outcome.
            handleWellnessTagAnalytics(
                changedMethod,
                persistentFilterClick,
                sponsoredAnalyticsTag,
                0
            )
        }
    }

    /**
     * The leading space lets the result be appended to a tab title. Null gives " (0)", 150 gives "
     * (99+)" and 42 gives " (42)".
     */
    fun getSearchResultCount(searchResultCount: Int?): String {
        return if (searchResultCount == null) " (0)"
        else if (searchResultCount > 99) " (99+)"
        else
            StringBuilder().
            append(" ").
            append(
                "(").
            append(
                searchResultCount).
            append(
                ")").toString()
    }

    fun getCTALinkDesc(
        tabTitle: String, cardDescription: String, buttonClick: Boolean
    ): String {
        // Spaces become hyphens, double quotes are dropped and the text is lowercased, so "Try
        // \"Pasta\" Now" becomes "try-pasta-now".
        val cardText =
            if (cardDescription.length == 0) ""
            else cardDescription.replace(
                " ", "-"
            ).replace("\"", "").lowercase()
        // With tab "recipes" and a button click this gives "cta:zero search
        // results:recipes|try-pasta-now|button". An empty description leaves a trailing "|".
        val mapValue = "cta:zero search results:" +
                tabTitle + "|" + cardText
        return if (buttonClick) mapValue + "|button" else mapValue
    }

    fun getTabTitle(position: Int): String {
        return if (position == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
            "products"
        } else if (position == SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) {
            "recipes"
        } else {
            // Any position other than the products or recipe ordinal, including one out of range,
            // falls through to the deals title.
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                "clipped-deals"
            } else {
                "deals"
            }
        }
    }

    fun trackCardNavigation(
        position: Int, cardDescription: String, buttonClick: Boolean = false
    ) {
        val searchCardNavigationMap: MutableMap<DataKeys, Any> = HashMap()
        val tabTitle: String = getTabTitle(position)
        searchCardNavigationMap[DataKeys.SUB_PAGE2] = tabTitle
        searchCardNavigationMap[DataKeys.SUB_PAGE1] = "zero search results"
        searchCardNavigationMap[DataKeys.NAV] =
            getCTALinkDesc(tabTitle, cardDescription, buttonClick)
        AnalyticsReporter.trackState(AnalyticsScreen.ZERO_SEARCH_RESULTS, searchCardNavigationMap)
    }
}
