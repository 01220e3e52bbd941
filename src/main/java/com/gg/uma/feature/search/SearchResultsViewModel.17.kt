package com.gg.uma.feature.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.common.Resource
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.ui.compose.productcard.ProductListState
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

class SearchResultsViewModel(
	private val dealsUseCase: DealsUseCase,
	val clipOfferUseCase: ClipOfferUseCase
) : DealsViewModel() {

	enum class PersistentFilterType {
		FILTER,
		IN_STOCK,
		SOLD_BY,
		DYNAMIC_FILTER_TILE
	}

	var crossSellProductList: List<ProductModel>? = null
	var dealHubSearchNextPageToken: String? = null
	var defaultSort = 0
	var filterCounter = 0
	var hideCarouselForAddToListOnSearch = false
	var isAnalyticsTriggered = false
	var isCrossSellMBoxEnabled = false
	var isCrossSellPlaceholderAdded = false
	var isFetchNewDealsSuccess = false
	var isFirstFetchProductSuccess = false
	var isFromByDiet = false
	var isFromDrawer = false
	var isFromMyListSearch = false
	var isLastPage = false
	var isMerchBannerOnSearchEnabled = false
	var isProductListSearch = false
	var isShowSpotlightOnHorizontalProductCard = false
	var isSpotlightVideoAdInError = false
	var isSpotlightVideoBannerMboxEnabled = false
	var isUserTypeSearchQuery = false
	var mFilteredList: ArrayList<FilterObject>? = null
	var mSelectedFilterObject: FilterObject? = null
	var optionInDialog = 0
	var pgmSearchTotalCount = 0
	var productsWithDealsFilterChecked = false
	var searchStartIndex = 0
	var searchSuggestionsItemSelectedPosition = 0
	var searchTotal = 0
	var selectDealsTabDefault = false
	var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
	var shouldAllowFilterClick = true
	var spotlightVideoResponse: Resource<SpotlightResponse>? = null
	/**
	 * Starts at -1, which is below any valid list index.
	 */
	var wellnessTagIndex = -1
	var wellnessTagPillClick = false
	var searchLimit = 0
	var sellerCountResult = StringBuilder()
	var sellerCount = 0
	var sellerIds: String? = null
	var typedSearchTerm: String? = null
	var aisleName: String = ""
	var carouselData: String? = null
	var googleAdBannerTitle: String? = null
	var analyticsType: String? = null
	val ROWS: String = "rows"
	var argMap: HashMap<DataKeys, Any>? = null
	val params = HashMap<String, String>()
	var isIncludeOutOfStockFilterChecked = false
	var isInStockOnlyChecked = false
	var isSoldByChecked = false
	var tabToggleToBeShown = false
	var dynamicFilterTileExp: Constants.DynamicFilterTilesExperience? = null
	var dynamicFilterTileExpB: String? = null
	var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
	var searchTerm: String? = null
	var searchItemListState: ProductListState by mutableStateOf(ProductListState())
	var shouldNavigateToDefaultTab = false
	var adobeGoogleAdOnSearch = false
	var isDealsSearchExperienceEnabled = false
	var isFromShortcut: Boolean? = null
	var pillType: String? = null
	var shouldAddShortcutAnalyticsTag: Boolean? = null
	var searchRedirectQueryParam: String? = null
	var searchRedirectTitleParam: String? = null
	var analyticsSearchResultSortSelection: String = ""
	var selectedPersistentFilterType: PersistentFilterType? = null
	val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
	/**
	 * This exposes the same list instance as _searchProductStateList, not a copy, so changes to
	 * either show in both.
	 */
	val searchProducStateList: SnapshotStateList<ProductModel>
		get() = _searchProductStateList
	val dynamicFilterTileTabState: MutableIntState = mutableIntStateOf(0)
	@get:Bindable override var searchQuery: String = ""
	val dealsSearchDataList: MutableList<BaseUiModel> = mutableListOf()

	val _searchProductItems = MutableLiveData<List<ProductModel>>()
	val _dynamicFilterTileLiveData = MutableLiveData<List<Filter>>()
	val _searchRecipeCountLiveData = MutableLiveData<Int>()
	private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
	val tabNavigation = SingleLiveEvent<Int>()
	val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel?>()
	@Bindable lateinit var visibleNavigationCardView1: SingleLiveEvent<Boolean>
	@Bindable lateinit var visibleNavigationCardView2: SingleLiveEvent<Boolean>
	@Bindable lateinit var visibleWeeklyAdsCarousel: SingleLiveEvent<Boolean>
	@Bindable lateinit var visibleNoResults: SingleLiveEvent<Boolean>
	@Bindable lateinit var noResultsData: SingleLiveEvent<String>
	@get:Bindable var navigationCardData1 : NavigationCardData? = null
	@get:Bindable var navigationCardData2 : NavigationCardData? = null
	val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()

	fun getWeeklyAdsData() {
		// The spinner is set synchronously before launch, so observers see it before any fetch
		// work starts.
		_progressDealsSpinnerStatus.value = true
		viewModelScope.launch {
			// When there is no app context, aemData stays null and the coupon filter map below
			// ends up empty.
			val aemData = Settings.GetSingltone().getAppContext()
				?.let {
					LoyaltyHubDataMapper(it).mapWeeklyAdCarouselToAEMZoneUiModel(AEMAppLoyaltyHubPreference(it).aemLoyaltyHubData)
				}
			// The raw coupon filter is a single "key:value" pair
			val couponFilterMap = (aemData?.rawCouponFilters?.takeIf { it.isNotBlank() && it.contains(":") })
				?.let { rawFilter ->
					val filterData = rawFilter.split(":")
					// Only the first two colon-separated parts are used, so "Event:Spring:Sale"
					// maps "Event" to "Spring". The contains(":") check guarantees at least two
					// parts, so index 1 always exists.
					mapOf(filterData[0] to filterData[1])
				}.orEmpty()

			// Without an "Event" key, an empty event name is passed to the use case instead of
			// skipping the fetch.
			val weeklyAdsEventName = couponFilterMap["Event"].orEmpty()
			val categoryName = getCategoryIfAnyProduct()
			// flowOn moves only the upstream fetch to IO. Collection stays in viewModelScope, so
			// the collector and the spinner update run on the launching dispatcher.
			dealsUseCase.fetchWeeklyAdCompanionOffers(weeklyAdsEventName, categoryName)
				.flowOn(Dispatchers.IO)
				.collect(
					WeeklyAdsCollector(
						viewModel = this@SearchResultsViewModel,
						aemData = aemData,
						eventName = weeklyAdsEventName,
						deptName = categoryName
					)
				)
			// This runs only after the flow has finished collecting, so the spinner stays on for
			// the whole fetch.
			_progressDealsSpinnerStatus.value = false
		}
	}

	/**
	 * Returns the department of the first product whose itemType is 0. It returns an empty string
	 * when there are no items or none match.
	 */
	fun getCategoryIfAnyProduct():String{
		return _searchProductItems.value
			?.takeIf { it.isNotEmpty() }
			?.filter { it.itemType == 0 }
			?.firstOrNull()
			?.departmentName
			.orEmpty()
	}

	/**
	 * The counter never drops below zero; a deselect at zero is ignored.
	 */
	private fun filterCountUpdate(selected: Boolean) {
		if (selected) {
			filterCounter++
		} else if (filterCounter > 0) {
			filterCounter--
		}
	}

}
