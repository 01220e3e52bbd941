package com.gg.uma.feature.search

import androidx.databinding.Bindable
import com.gg.uma.common.Resource
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.ArrayList

/**
 * Holds the search results screen state as plain mutable properties on top of DealsViewModel.
 * Nothing here resets them, so values stay between searches until a caller overwrites them.
 */
class SearchResultsViewModel : DealsViewModel() {

    companion object {}

    /**
     * Search experience program types and the values sent for them
     */
    enum class ProgramSearchType(val value: String) {
        /**
         * Callers should send value, not the constant name. The two differ, for example WINE sends
         * "wineshop".
         */
        MKP("mkp"),
        MKP_CROSS_SELLER("mkp-crossseller"),
        WINE("wineshop"),
        /**
         * The value joins the UNIFIED_SEARCH and WINE values with a comma: "intg-search" + "," +
         * "wineshop" gives "intg-search,wineshop". If either of those values changes, this one
         * must change with it.
         */
        UNIFIED_SEARCH_WINE("intg-search,wineshop"),
        UNIFIED_SEARCH("intg-search"),
        MERCH_BANNER("merch-banner"),
        PROGRAM_TYPE_EMPTY("")
    }

    /**
     * Type of the filter that was selected and is kept applied
     */
    enum class PersistentFilterType {
        FILTER, IN_STOCK, SOLD_BY, DYNAMIC_FILTER_TILE
    }

    enum class AnalyticsSearchType {
        DefaultDeals, DefaultProducts, TabsToggle
    }

    /**
     * Defaults to FILTER until another filter type is selected.
     */
    var selectedPersistentFilterType: PersistentFilterType = PersistentFilterType.FILTER

    var isCrossSellPlaceholderAdded = false
    var typedSearchTerm = ""
    //This is used to show/hide/position the carousel on PLP screen
    @Bindable
    var visibleNavigationCardView1: SingleLiveEvent<Boolean> = SingleLiveEvent(false)

    @Bindable
    var visibleNavigationCardView2: SingleLiveEvent<Boolean> = SingleLiveEvent(false)

    @Bindable
    var visibleWeeklyAdsCarousel: SingleLiveEvent<Boolean> = SingleLiveEvent(false)

    @Bindable
    var visibleNoResults: SingleLiveEvent<Boolean> = SingleLiveEvent(false)

    @Bindable
    var noResultsData = SingleLiveEvent<String>()

    var carouselData: String = String.EMPTY

    var isProductListSearch: Boolean = false
    var isFromByDiet = false

    var googleAdBannerTitle = String.EMPTY
    var isMerchBannerOnSearchEnabled = false
    var analyticsType = String.EMPTY
    var isShowSpotlightOnHorizontalProductCard = false

    var isSpotlightVideoAdInError = false
    /**
     * Spotlight Video response
     */
    var spotlightVideoResponse: Resource<SpotlightResponse>? = null

    var isUserTypeSearchQuery = false

    var isFromDrawer = false

    /**
     * This is a HashMap, so putting a key that is already present replaces the earlier value
     * instead of adding a second entry.
     */
    var argMap = hashMapOf<DataKeys, Any>()

    var hideCarouselForAddToListOnSearch = false

    var searchStartIndex = 0

    var isFirstFetchProductSuccess = false

    var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null

    /**
     * set to true if In Stock Only was selected in Filter, false otherwise
     */
    var isInStockOnlyChecked: Boolean = false

    /**
     * set to true if Sold By was selected in Filter, false otherwise
     */
    var isSoldByChecked = false

    /**
     * Position of the selected search suggestion item
     */
    var searchSuggestionsItemSelectedPosition: Int = 0

    /**
     * Whether the Deals tab is selected by default
     */
    var selectDealsTabDefault = false
    var isIncludeOutOfStockFilterChecked: Boolean = false

    /**
     * Whether the search was started from My List
     */
    var isFromMyListSearch = false

    /**
     * Keep track of # of filters selected from dialog
     */
    var filterCounter: Int = 0

    /**
     * Keep track of each selected Filter item from dialog
     */
    var mSelectedFilterObject: FilterObject? = null
    var mFilteredList: ArrayList<FilterObject>? = null

    /**
     * Sort options shown in the filter dialog
     */
    lateinit var options: Array<String>

    /**
     * Keep track of the selected option from the Sort By dialog option
     */
    var optionInDialog: Int = 0

    /**
     * Tabs Toggle feature
     * To show/hide tabs toggle based on the sort and filter applied
     */
    var defaultSort: Int = -1
    var tabToggleToBeShown: Boolean = false
    /**
     * This must be assigned before it is first read. Reading it earlier throws
     * UninitializedPropertyAccessException, and it has no default value.
     */
    lateinit var callDefaultAnalytics: AnalyticsSearchType

    var searchLimit = 0

    /**
     * The builder keeps everything appended to it until it is cleared or replaced. Reuse without
     * clearing carries old text into the next result.
     */
    var sellerCountResult: StringBuilder = StringBuilder()
    var sellerCount = 0
    var sellerIds: String = String.EMPTY

    var crossSellProductList: List<ProductModel>? = null

    // Dynamic Filter Tile
    var dynamicFilterTileExp = Constants.DynamicFilterTilesExperience.OUT_OF_SCOPE
    var dynamicFilterTileExpB = String.EMPTY
    /**
     * Starts as an empty FilterUiModel rather than null, so analytics code can read it without a
     * null check.
     */
    var selectedDynamicFilterTileDataForAnalytics = FilterUiModel()

    /**
     * Current search term
     */
    var searchTerm: String = String.EMPTY

    /**
     * Unified search: Indicates whether to navigate to default deals tab or not
     */
    var shouldNavigateToDefaultTab = false

    /**
     * var isFromShortcut - represents whether the search was opened from a shortcut tile
     */
    var isFromShortcut: Boolean? = null

    /**
     * This is used to choose which analytics key value to be sent for the shortcut tile
     */
    var pillType: String = String.EMPTY

    /**
     * This is used to choose which analytics key value to be sent for the shortcut tile
     */
    var shouldAddShortcutAnalyticsTag: Boolean? = null

    /**
     * This is used to redirect while clicking shortcut tile
     */
    var searchRedirectQueryParam: String = String.EMPTY

    /**
     * This is used to Analytics data for while using back button
     */
    var searchRedirectTitleParam: String = String.EMPTY

    /**
     * Stores deals search count information after every api call
     */
    var isLastPage = false
    var searchTotal = 0
    var pgmSearchTotalCount = 0
    var dealHubSearchNextPageToken: String? = null
    var wellnessTagPillClick = false
    /**
     * Starts at -1, which is outside any valid list index, so it cannot be mistaken for the first
     * pill.
     */
    var wellnessTagIndex = -1

    /**
     * Unified search: to fetch New deals from filters
     */
    var isFetchNewDealsSuccess = false

    var isSpotlightVideoBannerMboxEnabled = false
    var isCrossSellMBoxEnabled = false

    var isDealsSearchExperienceEnabled: Boolean = false

    /**
     * Whether a click on the filter is allowed
     */
    var shouldAllowFilterClick = true

    /**
     * Used to filter deals from products when Products Only toggle is enabled in dialog filter's top modal.
     */
    var productsWithDealsFilterChecked = false
}
