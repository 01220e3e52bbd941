package com.gg.uma.feature.search

import androidx.lifecycle.MutableLiveData
import com.gg.uma.common.Resource
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.gg.uma.util.Util
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.adapters.FilterAdapter
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class SearchResultsViewModel internal constructor() :
	DealsViewModel() {
	private var sellerIds: String? = null
	private var sellerCount = 0
	private lateinit var sellerCountResult: StringBuilder
	private var typedSearchTerm: String? = null
	private lateinit var argMap: HashMap<DataKeys, Any?>
	private val params = HashMap<String?, String?>()
	private lateinit var pillType: String
	private lateinit var carouselData: String
	private var previousAnalyticsType: String? = null
	private var analyticsSearchResultFilterType: String? = null
	private var analyticsSearchResultFilterSelection: String? = null
	private var analyticsSearchResultSortSelection: String? = null
	private var isFromDrawer = false
	private var shouldAddShortcutAnalyticsTag: Boolean? = null
	private var isProductListSearch = false
	private var isFromByDiet = false
	private var mSelectedFilterObject: FilterObject? = null
	private var optionInDialog = 0
	private val _searchProductItems =
		MutableLiveData<List<ProductModel>>()
	private var tabToggleToBeShown = false
	private var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
	private var googleAdBannerTitle: String? = null

	fun trackAnalytics(
		subsection2: String,
		start: Int,
		analyticsType: String,
		changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
		searchTerm: String,
		searchTotal: Int,
		persistentFilterClick: Boolean,
		sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags
	) {
		// Runs only for the first page (start 0), and only when an analytics type, a sort or
		// filter change, or carousel data is present. Later pages send nothing.
		if (start == 0 && (analyticsType.isNotEmpty()
					|| changedMethod !== FilterSortDialogFragment.CHANGED_METHOD.NONE
					|| carouselData.isNotEmpty())
		) {
			previousAnalyticsType = analyticsType
			if (isProductListSearch) {
				// A product list search reuses the existing argMap, so keys from earlier calls
				// carry over. Other searches start a fresh map seeded with the search term.
				argMap[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
			} else {
				argMap = AnalyticsReporter.mapWith(DataKeys.INTERNAL_SRCH_TERM, searchTerm)
				argMap[DataKeys.SRCH_COUNT] = searchTotal
			}
			argMap[DataKeys.SUB_PAGE2] = subsection2
			argMap[DataKeys.SUB_PAGE1] = if (searchTotal == 0) "zero search results" else "search-results"
			argMap[DataKeys.SRCH_ACTION] = if (searchTotal == 0) "zero_search_results" else "search_results_page"
			argMap[DataKeys.SRCH_FILTER_TYPE] = filterTypes

			if (!GeoExt.isNull(typedSearchTerm)) {
				if (isProductListSearch) {
					argMap[DataKeys.SRCH_TYPED] = typedSearchTerm
				} else {
					argMap[DataKeys.SRCH_TERM] = typedSearchTerm
				}
			}

			argMap[DataKeys.IMPRESSIONS] = when {
				sponsoredAnalyticsTag.isSpotlightSuccess && sponsoredAnalyticsTag.isSearchCrossSellSuccess -> "spotlight-banner, cx-sell"
				sponsoredAnalyticsTag.isSpotlightSuccess -> "spotlight-banner"
				sponsoredAnalyticsTag.isSearchCrossSellSuccess -> "cx-sell"
				else -> argMap[DataKeys.IMPRESSIONS]
			}

			// In modify-order mode only the edit-order screen state is tracked, with no arguments.
			// The sort and filter actions below are still reported.
			if (MainActivity.isInModifyOrderMode()) {
				AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
			} else {
				if (!HomeFragment.shouldTrackStateProductLanding) {
					argMap.putAll(analyticsForShopTabHelper(argMap, true, isFromDrawer))
				} else if (isProductListSearch) {
					argMap[DataKeys.SRCH_ACTION] = if (searchTotal == 0) "zero_search_results" else "screenLoad"
				} else {
					argMap[DataKeys.SRCH_ACTION] = if (searchTotal == 0) "zero_search_results" else "search_results_page"
				}

				argMap[DataKeys.SRCH_TYPE] = analyticsType
				argMap[DataKeys.AEM_ZONE_ANALYTICS] = carouselData
				argMap[DataKeys.IS_FROM_DRAWER] = isFromDrawer

				// A seller count of -1 skips the seller fields. The exception is list search,
				// which reports zero sellers with the "no-value:0" result.
				if (sellerCount != -1) {
					argMap[DataKeys.SELLER_COUNT] = sellerCount
					argMap[DataKeys.SELLER_COUNT_RESULT] = if (sellerCountResult.isNotEmpty())
						sellerCountResult.toString() else "no-value:0"
					argMap[DataKeys.ACTION] =
						if (searchTotal == 0) "zero_search_results" else "search_results_page"
				} else if (isProductListSearch) {
					argMap[DataKeys.SELLER_COUNT] = 0
					argMap[DataKeys.SELLER_COUNT_RESULT] = "no-value:0"
				}

				argMap[DataKeys.SELLER_ID] = if (sellerIds.isNotNullOrEmpty())
					sellerIds else "11111111"

				// The shortcut tag takes precedence over the pill. pillType is cleared after use,
				// so a pill is reported on only one call.
				if (shouldAddShortcutAnalyticsTag == true) {
					argMap[DataKeys.NAV] = "shortcuts"
				} else if (pillType.isNotEmpty()) {
					argMap[DataKeys.NAV] = if (isFromByDiet) {
						getNavValueForByDietTileClick(searchTerm)
					} else pillType
					pillType = ""
				}

				if (isProductListSearch) {
					argMap[DataKeys.SRCH_TERM2] = searchTerm
					// For list search, SRCH_TERM is overwritten with the typed term, which may be
					// null. The executed term goes to SRCH_TERM2.
					argMap[DataKeys.SRCH_TERM] = typedSearchTerm

					if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
						Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED &&
						Constants.IS_FROM_SHOPPING_LIST_DETAIL
					) {
						argMap[DataKeys.SRCH_ACTION] = "screenLoad"
						argMap[DataKeys.NAV] = String.format(
							"cta:lp-my-list:shopping-list-details:search-landing|icon|trending:%s",
							searchTerm
						)
						// Clearing the shared flag makes the shopping-list-detail nav value report
						// only once.
						Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
					}

					AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS, argMap)
				} else {
					// Filter and sort selections are reported only when the tab toggle is hidden.
					if (!tabToggleToBeShown && (persistentFilterClick || isDynamicFilterTileEnabled)) {
						argMap[DataKeys.FILTER_TYPE] = analyticsSearchResultFilterType
						argMap[DataKeys.FILTER_SELECTION] = analyticsSearchResultFilterSelection
						argMap[DataKeys.SORT_SELECTION] = analyticsSearchResultSortSelection
						argMap[DataKeys.ACTION] = "search_results_page"

						if (isDynamicFilterTileEnabled) {
							// Tiles of ui type 3 reset the tile analytics data instead of reporting it
							val selectedFilterUiModel = selectedDynamicFilterTileDataForAnalytics
							// Tiles of ui type 3, or no selected tile at all, reset the tile
							// analytics data.
							if (selectedFilterUiModel != null && selectedFilterUiModel.uiType != 3) {
								setDynamicFilterTileAnalyticsData(selectedFilterUiModel)
							} else {
								resetDynamicFilterTileAnalyticsData()
							}
						}
					}

					if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
						Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED &&
						Constants.IS_FROM_SHOPPING_LIST
					) {
						// Cleared first so that only this call reports the shopping-list entry.
						Constants.IS_FROM_SHOPPING_LIST = false
						argMap[DataKeys.SRCH_ACTION] = "screenload"
						argMap[DataKeys.NAV] = String.format(
							"cta:lp-my-list|linkclick|%s",
							googleAdBannerTitle
						)
						argMap[DataKeys.MEDIAPLACEMENT] =
							"small-banner#sponsored#[ROW]#[SLOT]"
					}

					AnalyticsReporter.trackState(AnalyticsScreen.OMNI_SEARCH_RESULTS, argMap)
				}
			}

			// The selection map is merged after the state call, so the state event does not carry
			// SRCH_SORT or SRCH_FILTER.
			if (changedMethod !== FilterSortDialogFragment.CHANGED_METHOD.NONE) {
				argMap.putAll(selectionMap)
				when (changedMethod) {
					FilterSortDialogFragment.CHANGED_METHOD.SORT -> AnalyticsReporter.reportAction(
						AnalyticsAction.SEARCH_SORT,
						argMap
					)

					FilterSortDialogFragment.CHANGED_METHOD.FILTER -> AnalyticsReporter.reportAction(
						AnalyticsAction.SEARCH_FILTER,
						argMap
					)

					else -> {
						// Any change method other than NONE, SORT or FILTER reports both actions
						// with the same map.
						AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, argMap)
						AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, argMap)
					}
				}
			}
		}
	}

	/**
	 * Built from a HashSet, so the order is not fixed. For example, fq_0 plus fq_3 gives "brand,
	 * price" or "price, brand", and no fq_ keys give "".
	 */
	private val filterTypes: String
		get() {
			val filterKeys = HashSet<String>()
			if (params.containsKey("fq_0")) filterKeys.add("brand")
			if (params.containsKey("fq_1")) filterKeys.add("department")
			if (params.containsKey("fq_2")) filterKeys.add("nutrition")
			if (params.containsKey("fq_3")) filterKeys.add("price")
			if (params.containsKey("fq_4")) filterKeys.add("deals")
			return filterKeys.joinToString { filterType -> filterType }
		}

	private val selectionMap: Map<DataKeys, String>
		get() {
			val srchMap: MutableMap<DataKeys, String> =
				HashMap<DataKeys, String>()
			srchMap[DataKeys.SRCH_SORT] = this.selectedSortOption
			if (!GeoExt.isNull(mSelectedFilterObject)) {
				// Produces "label:name" from the filter type's label and the filter's name.
				srchMap[DataKeys.SRCH_FILTER] = FilterAdapter.getFilterLabel(
					mSelectedFilterObject?.type
				) + ":" + mSelectedFilterObject?.name
			}
			return srchMap
		}

	private val selectedSortOption: String
		get() {
			// optionInDialog must be a valid index into options, or this throws.
			return options[optionInDialog]
		}

	fun setSortOptions() {
		options = sortOptions
	}

	/**
	 * Returns null when the model is null. Values are split on "|" and trimmed, so "A | B" yields
	 * the filters "A" and "B". The resulting order is deals, brands, departments, then nutrition.
	 */
	fun setDefaultSearchFilter(searchFilterModel: AEMCTALinkModel?): Unit? {
		return searchFilterModel?.let { info ->
			val defaultFilterList: MutableList<FilterObject> = ArrayList()

			// The deals filter is added only when offerType is "y", ignoring case.
			if (info.offerType?.equals("y", ignoreCase = true) == true) {
				defaultFilterList.add(FilterObject.FilterObjectBuilder(
					"Products with Deals",
					FilterType.FILTER_SAVINGS_NAME, true
				).build())
			}

			info.brand?.split("|")?.forEach { brand ->
				defaultFilterList.add(FilterObject.FilterObjectBuilder(brand.trim(),
					FilterType.FILTER_BRAND_NAME, true).build())
			}

			info.departmentName?.split("|")?.forEach { departmentName ->
				defaultFilterList.add(FilterObject.FilterObjectBuilder(departmentName.trim(),
					FilterType.FILTER_AISLE_NAME, true).build())
			}

			info.nutrition?.split("|")?.forEach { nutritionName ->
				defaultFilterList.add(FilterObject.FilterObjectBuilder(nutritionName.trim(),
					FilterType.FILTER_NUTRITION_NAME, true).build())
			}

			// onFilterSelection is called only when at least one filter was built, and it receives
			// a copy of the list.
			if (defaultFilterList.isNotEmpty()) {
				onFilterSelection(ArrayList(defaultFilterList))
			}
		}
	}

	/**
	 * Updates every item with a matching id in place. No new value is posted to the LiveData, and
	 * a null list is a no-op.
	 */
	fun updateProduct(model: ProductModel) {

		_searchProductItems.value?.forEach {
			if (it.id == model.id) {
				it.isWeightAdded = model.isWeightAdded
				it.weightStepper = model.weightStepper
				it.maxWeightStepper = model.maxWeightStepper
				it.weightIncrement = model.weightIncrement
			}
		}
	}

	private fun parseMkpCrossSellerProducts(products: List<SmartProductInfo>?): List<ProductModel> {
		return ProductModel.parseProducts(
			products?.map {
				// apply changes each incoming SmartProductInfo itself, stamping it with the
				// current search query. A null list parses as empty.
				it.apply {
					searchTerm = getSearchQuery()
				}
			} ?: emptyList(),
			isFromSearch = true,
			mkpCrossSellerSearchProduct = MkpCrossSellerSearchProduct(
				isFromSearch = true,
				isMarketPlace = true,
				productSearchParam = getSearchQuery(),
				shouldFetchSellerDetail = true
			),
		)
	}

	private fun setSellerCarouselData(
		response: Resource<SellerCarouselResponse>?,
		crossSellerResponse: Resource<ProductsByBloomReachResponse>?
	) {
		// Writes shared state on SellerGlobalSearchUiModel. A null response sets sellers to null
		// rather than keeping the old list.
		SellerGlobalSearchUiModel.sellers = response?.data?.response?.sellerCarouselResponse?.map {
			GlobalSellerUiModel(it?.sellerId,
				it?.sellerName,
				Util.addPresetToMkpImageUsingSellerId(it?.sellerId,
					Util.MKPImagePresetType.SELLER_LOGO), it?.products)
		}

		SellerGlobalSearchUiModel.searchQuery = getSearchQuery()
		SellerGlobalSearchUiModel.numProductsFound =
			crossSellerResponse?.data?.response?.numFound
		SellerGlobalSearchUiModel.products =
			parseMkpCrossSellerProducts(crossSellerResponse?.data?.response?.bloomreachProducts)
	}

	private fun setWineCarouselData(response: Resource<WineCarouselResponse>?) {
		response?.data?.response?.run {
			// Wine details and shipping info change only when docs is present, otherwise the
			// previous values stay. numFound defaults to 0.
			docs?.apply {
				WineShopGlobalSearchUiModel.wineDetails =
					createWineShopUiDataV2(this, response.data?.response?.numFound ?: 0)
				WineShopGlobalSearchUiModel.shippingInfo = response.data?.response?.shippingInfo
			}
		}
		// The search query is updated even when the response holds no docs.
		WineShopGlobalSearchUiModel.searchQuery = getSearchQuery()
	}
}
