package com.gg.uma.feature.search

import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.util.Util
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    private val storeUseCase: StoreUseCase,
    private val persistenceManager: PersistenceManager,
    val clipsUseCase: ClipsUseCase,
    val auctionsManager: AuctionsManager,
    val searchUseCase: SearchUseCase,
    rewardCountCheckHandler: RewardCountCheckHandler,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : DealsViewModel(storeUseCase, rewardCountCheckHandler, persistenceManager, coroutineDispatcherProvider) {

    private val _searchProductItems = MutableLiveData<MutableList<ProductModel>>()
    private var searchStartIndex = 0

    private var mFilteredList: ArrayList<FilterObject>? = null
    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    var aisleName: String? = null
    var adobeGoogleAdOnSearch: Boolean = false
    /**
     * Pills with a null query are skipped, so "milk", null, "organic" gives "milk organic".
     */
    val searchQuery: String
        get() = searchPillList.mapNotNull { it.query }.joinToString(separator = " ")

    fun updatePreselectedFilterQuery() {
        mFilteredList = null
        val filterObjectArrayList = arrayListOf<FilterObject>()
        // Only one preset filter is added: aisleName wins over a category suggestion, which wins
        // over an own-brand suggestion. If none applies, an empty list is still passed on.
        if (aisleName.isNotNullOrEmpty()) {
            filterObjectArrayList.add(FilterObject.FilterObjectBuilder(aisleName, FilterType.FILTER_AISLE_NAME, true).build())
        } else if (selectedSuggestionFilterUiModel?.isCategory == true) {
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    selectedSuggestionFilterUiModel?.selectedSuggestionFilter, FilterType.FILTER_AISLE_NAME, true
                ).build()
            )
        } else if (selectedSuggestionFilterUiModel?.isOwnBrand == true) {
            filterObjectArrayList.add(
                FilterObject.FilterObjectBuilder(
                    selectedSuggestionFilterUiModel?.selectedSuggestionFilter, FilterType.FILTER_BRAND_NAME, true
                ).build()
            )
        }
        onFilterSelection(filterObjectArrayList)
        prepareSavedPersistentFilters()
    }

    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> =
        productList.filterTo(mutableListOf()) { it.getUnavailabilityMessage().isEmpty() }

    fun updateTheSearchList() {
        _searchProductItems.value?.let { items ->
            items.forEach { it.showAddButton = false }
            // Items were changed in place, so the same list is set again to notify observers.
            _searchProductItems.value = items
        }
    }

    suspend fun googleAdsApiCall(adPlacement: String, isTrackingDisabled: Boolean): Resource<NativeCustomFormatAd>? {
        return if (adobeGoogleAdOnSearch) {
            if (isTrackingDisabled)
                // This flag is only ever set to true here, never reset when tracking is enabled.
                Util.aemSupportPreferences.GAMLimitedAds = true
            searchUseCase.fetchAdsFromGoogleAdManagerSDK(searchQuery, adPlacement, isTrackingDisabled)
        } else {
            null
        }
    }

    suspend fun googleAdSpotlightProductCarouselApiCall(isTrackingDisabled: Boolean): Resource<SpotlightResponse>? {
        // The carousel is fetched only while searchStartIndex is 0, so later pages of the same
        // search return null instead of fetching it again.
        return if (isSearchSpotlightEnabled() && searchStartIndex == 0) {
            searchUseCase.fetchSpotlightProducts(searchQuery, HandleSpotlightProducts.ViewType.SPOTLIGHT_CAROUSEL,
                isTrackingDisabledForSpotlight(isTrackingDisabled)
            )
        } else {
            null
        }
    }

    companion object
}
