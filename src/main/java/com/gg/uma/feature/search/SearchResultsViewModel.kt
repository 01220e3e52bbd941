package com.gg.uma.feature.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.search.uimodel.PgmMerchBanner
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightResponse
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.util.Constants
import com.gg.uma.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.gg.uma.feature.firework.FireworkWrapper
import com.gg.uma.ui.compose.productcard.ProductListState
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.util.ArrayList
import java.util.HashMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.extension.beaconId
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.feature.criteo.CriteoRelevancyData
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.util.AdScreen
import com.dornerel.mcommerce.android.util.doInIo
import kotlinx.coroutines.launch
import android.annotation.SuppressLint
import android.app.Application
import com.gg.uma.extension.beaconIdWithoutPrefixOfBeaconKey
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.spotlight.ui.PlacementBeacons
import com.gg.uma.util.getOnLoadBeaconsList
import com.dornerel.mcommerce.android.model.searchentities.EventTracking
import com.dornerel.mcommerce.android.util.AdScreen.SEARCH
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.gg.uma.common.Status
import com.gg.uma.feature.deals.uimodel.AllDealsUiModel
import com.gg.uma.feature.deals.uimodel.DealsHubUiModel
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.gg.uma.feature.spotlight.handler.HandleSpotlightProducts
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.model.FilterType
import com.dornerel.mcommerce.android.model.getUnavailabilityMessage
import android.net.Uri
import com.android.safeway.andwallet.util.Utils
import com.gg.uma.common.KeywordRedirectUtil
import com.gg.uma.feature.search.datamapper.SearchCarouselDataMapper
import com.gg.uma.feature.search.datamapper.SearchDataMapper
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.feature.zones.datamapper.AEMZoneUtil
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.model.getCoordinatesFrom
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.AdobeTargetPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlinx.coroutines.async
import com.gg.uma.feature.search.uimodel.CarouselPosition
import com.gg.uma.feature.search.uimodel.CarouselResponse
import com.gg.uma.feature.search.uimodel.MiscInfo
import com.gg.uma.feature.search.uimodel.ProgramSearchResponse
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage
import com.dornerel.unifiedanalytics.model.Event
import com.dornerel.unifiedanalytics.model.Global
import com.dornerel.unifiedanalytics.model.Page
import com.dornerel.unifiedanalytics.model.UAEContextData
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneGlobalSearchUiModel
import com.gg.uma.feature.marketplace.model.SellerCarouselResponse
import com.gg.uma.feature.wineshop.uimodel.WineCarouselResponse
import com.gg.uma.feature.zones.datamapper.AEMZoneDataMapper
import com.dornerel.mcommerce.android.model.ProductObject
import com.dornerel.mcommerce.android.model.searchentities.Brand
import com.dornerel.mcommerce.android.model.searchentities.BloomreachProduct
import com.dornerel.mcommerce.android.model.searchentities.DepartmentName
import com.dornerel.mcommerce.android.model.searchentities.DynamicFacets
import com.dornerel.mcommerce.android.model.searchentities.FacetFields
import com.dornerel.mcommerce.android.model.searchentities.FacetRanges
import com.dornerel.mcommerce.android.model.searchentities.Nutrition
import com.dornerel.mcommerce.android.model.searchentities.PriceRange
import com.dornerel.mcommerce.android.model.searchentities.ProductsByBloomReachResponse
import com.dornerel.mcommerce.android.model.searchentities.SellerName
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import java.util.Locale
import com.gg.uma.feature.marketplace.model.SellerCarouselResponseItem
import com.gg.uma.feature.search.model.DynamicFacetModel
import com.dornerel.mcommerce.android.db.RecentSearchDBManager
import com.dornerel.mcommerce.android.model.FilterObject.FilterObjectBuilder
import com.dornerel.mcommerce.android.model.searchentities.Diet
import com.dornerel.mcommerce.android.model.searchentities.DietaryRestriction
import com.dornerel.mcommerce.android.model.searchentities.NutritionContent
import android.text.TextUtils
import com.gg.uma.util.FulfillmentType
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.marketplace.model.MkpCrossSellerSearchProduct
import com.gg.uma.feature.marketplace.uimodel.GlobalSellerUiModel
import com.gg.uma.feature.marketplace.uimodel.SellerGlobalSearchUiModel
import com.gg.uma.feature.personalization.commons.entities.SmartProductInfo
import com.gg.uma.feature.wineshop.uimodel.WineShopGlobalSearchUiModel
import com.dornerel.fulfillment.dugarrival.utils.GeoExt
import com.dornerel.mcommerce.android.adapters.FilterAdapter
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.spotlight.ui.SpotlightBanner
import com.gg.uma.feature.wineshop.uimodel.WcDocs
import com.gg.uma.feature.wineshop.uimodel.WineShopProductUiModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.model.SellerListDataResponse
import com.gg.uma.feature.marketplace.ui.MarketplaceProgressDialog
import com.gg.uma.feature.marketplace.uimodel.SellerListItemUiModel
import com.gg.uma.util.GeoLocUtils
import com.dornerel.core.component.data.DataWrapper
import kotlinx.coroutines.delay
import com.gg.uma.feature.dashboard.search.uimodel.SearchUiModel
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.util.BannerUtils
import android.content.Context
import com.dornerel.mcommerce.android.R.string
import com.dornerel.mcommerce.android.util.Constants.DynamicFilterTilesExperience
import com.gg.uma.feature.loyaltyhub.deals.datamapper.LoyaltyHubDataMapper
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import kotlinx.coroutines.flow.flowOn

/**
 * The feature flags of the view model are read once into Boolean properties (by lazy) and called
 * like the flag functions they stand for (isMultiAdResponse()): this reads such a property.
 */
private operator fun Boolean.invoke(): Boolean = this

/**
 * Hilt view model that hands dealsUseCase and clipOfferUseCase on to DealsViewModel. The internal
 * use cases can be reached from the same module.
 *
 * View model for search results. It passes the deals and clip-offer use cases up to DealsViewModel
 * and exposes its results as LiveData and Compose state.
 *
 * Runs product search requests and builds the result list by combining products, program
 * carousels, ad placeholders and the merch banner for first loads and pagination.
 *
 * Search results state on top of DealsViewModel. Non-product rows (carousels, banners, ads,
 * shimmer) are inserted into the same product list and told apart by itemType.
 *
 * Holds the search results screen state as plain mutable properties on top of DealsViewModel.
 * Nothing here resets them, so values stay between searches until a caller overwrites them.
 */
@HiltViewModel
@SuppressLint("CheckResult")
class SearchResultsViewModel @Inject constructor(
    internal val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    internal val searchUseCase: SearchUseCase,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    private val sellerUseCase: SellerUseCaseImpl,
   ) : DealsViewModel(dealsUseCase, clipOfferUseCase) {
    /**
     * Shared constants. Several of them hold the same values that the methods below pass as
     * literals, so changing a constant alone does not move any row or change any label.
     */
    companion object {
        const val DEALS_COUNT_PER_PAGE: Int = 30
        const val START = "start"
        const val DEALS = "Deals"
        const val PRODUCTS = "Products"
        const val RECIPES = "Recipes"
        const val EVENT_LOAD = "pageLoaded"
        /**
         * Number of real products before the cross-sell carousel placeholder; the search flow
         * passes the same 28 to addPlaceholderForItem together with item type 17.
         */
        const val CROSS_SELL_CAROUSEL_POSITION = 28
        /**
         * Upper bound on dynamic filter tiles; getDynamicFilterTiles keeps the first 20 matching
         * tiles.
         */
        const val MAX_DYNAMIC_FILTER_TILES = 20
        /**
         * Number of real products before the merch banner row; setMerchBannerPosition counts to
         * the same 6.
         */
        const val MERCH_BANNER_INDEX = 6

        // Index of the spotlight video ad in the search results
        const val SPOTLIGHT_VIDEO_AD_INDEX = 20

        /**
         * Constants for Search Lists Analytics:
         * SEARCH_LIST_SEARCH_RECENT_TYPE - search type for a search query that has been earlier searched.
         * SEARCH_LIST_SEARCH_CURRENTLY_TRENDING - search type for a search query that is viewed in currently trending list
         * SEARCH_RESULTS_MULTI_LIST_SCREEN_LOAD - m_cid form search lists when screen loads
         * SEARCH_RESULTS_MULTI_LIST_MEDIA - vmid from search lists
         * SEARCH_RESULTS_MULTI_LIST_NAV - string to construct adobe tracking id when "My List" is clicked
         */
        const val SEARCH_LIST_SEARCH_RECENT_TYPE = "internalsearch:listsearch:recently-searched"
        /**
         * These list-search values sit next to the literals that trackAnalytics writes for
         * multi-list searches, so the two should be kept in step.
         */
        const val SEARCH_LIST_SEARCH_CURRENTLY_TRENDING = "internalsearch:listsearch:currently-trending"
        const val SEARCH_RESULTS_MULTI_LIST_SCREEN_LOAD = "screenload"
        const val SEARCH_RESULTS_MULTI_LIST_MEDIA = "small-banner#sponsored#[ROW]#[SLOT]"
        const val SEARCH_RESULTS_MULTI_LIST_NAV = "cta:lp-my-list|linkclick|%s"

        // Search Automatic Analytics
        const val SEARCH_NO_RESULTS_ACTION = "zero_search_results"
        const val SEARCH_RESULTS_ACTION = "search_results_page"
        const val SEARCH_STANDARD_TYPE = "internalsearch:standard"
        const val SEARCH_IMPRESSION_EVENT = "search_results_impressions"
        const val SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion"
        const val SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular"
        const val SEARCH_TYPEAHEAD_DEALS_TYPE = "internalsearch:typeahead:deals"
        const val SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent"
        const val INTERNAL_SEARCH = "search_results_page"

        /**
         * Prefix that setDynamicFilterTileAnalyticsData puts in front of a tile entry when the
         * tile is the in-stock or sold-by persistent filter, e.g. "p:term:position".
         */
        const val ANALYTICS_PERSISTENT_PREFIX = "p:"

        /**
         * Suffix that getPersistentFilterGroupName adds to "sold-by" and "available" when that
         * chip was the last persistent filter selected, giving "sold-by-p" and "available-p".
         */
        const val ANALYTICS_PERSISTENT_SUFFIX = "-p"
        /**
         * Impression codes for the three dynamic filter tile experiences;
         * setDynamicFilterTileAnalyticsData writes "b" for EXP_B, "c" for EXP_C and "a" for
         * anything else.
         */
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_A = "a"
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_B = "b"
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_C = "c"
        // Reusable String constants
        const val ANALYTICS_FILTER_TYPE_SOLD_BY = "sold-by"
        /**
         * Group names that getPersistentFilterGroupName returns for seller and availability
         * filters.
         */
        const val ANALYTICS_FILTER_TYPE_INSTOCK = "available"
        /**
         * Separator that convertToFilterValue appends; onFilterSelection strips the last one from
         * the built analytics strings.
         */
        const val ANALYTICS_FILTER_VALUE_SUFFIX = ", "

        /**
         * Cap on the displayed result count; getSearchResultCount shows 100 or more as "(99+)".
         */
        const val MAX_DISPLAY_SEARCH_RESULT_COUNT = 99
        const val NINTY_NINE_PLUS = "99+"
        const val PAGE_NAME_SEARCH_CROSS_SELL = "cross-sell-search-v2"

        /**
         * Each facet group shows its first 5 entries; a "see more" entry is inserted before the
         * sixth and every entry from the sixth on starts hidden.
         */
        private const val MIN_SIZE_FOR_FILTER_GROUP = 5
        private const val SAVINGS_TITLE = "Savings"
        private const val PRODUCTS_WITH_DEALS = "Products with Deals"

        /**
         * Item type in the seller list response whose sellers are cached in SellerDataHelper
         * before navigating to a seller page.
         */
        private const val SELLER_TYPE = "marketplace-seller"
    }

    /**
     * The previous analytics type.
     * Indicates broad-level information about how we got to the page.
     * Ex: searched from Popular Searches, searched from Recent Searches, etc.
     */
    private var previousAnalyticsType: String? = null

    /* Raw search term entered by User  */
	var typedSearchTerm: String = ""

    /**
     * Search term extracted from the Suggestion Model.
     */
    var aisleName: String? = null
	/**
	 * Analytics text of the carousel that led to this search; trackAnalytics also reports when
	 * only this is set, and getNavValueForByDietTileClick reads the two characters after its last
	 * "sp".
	 */
	var carouselData: String = ""
	/**
	 * Used only as the value formatted into the multi-list navigation tag in trackAnalytics.
	 */
	var googleAdBannerTitle: String? = null

    /**
     * Variable to control the number of rows to return for each search
     */
    private var ROWS: String = "rows"

    /**
     * This is to stop pagination
     */
    var isLastPage = false
	/**
	 * When true, wine and cross-seller marketplace carousels are left out of the first page and
	 * only the product count is posted.
	 */
	var hideCarouselForAddToListOnSearch = false

    /**
     * Keeping track of how many Products sellers there are for Marketplace analytics
     */
    private var sellerCount: Int = 0
    /**
     * Comma-joined "sellerId:count" pairs rebuilt by setSearchProductCount, e.g. two sellers with
     * 4 and 2 products give "s1:4,s2:2"; trackAnalytics reports "no-value:0" when it is empty.
     */
    private var sellerCountResult: StringBuilder = StringBuilder()

    /**
     * Variable keeping track of seller Ids for Marketplace analytics
     */
    private var sellerIds: String? = null

    /**
     * Variable keeping track of search limit for Marketplace analytics
     */
    var searchLimit: Int = 0

    /**
     * holds analytics search type
     */
	var analyticsType: String = ""

    /**
     * Starts as an empty map; searches other than product list searches replace it with a fresh one.
     */
    private var argMap: HashMap<DataKeys, Any?> = HashMap()

    /**
     * Request parameters copied into every product search: "rows", "start", optional "sort",
     * "variant" and "variantTile", and the filter slots fq_0 to fq_9 plus any slots dynamic facets
     * take after them. Filter slots are rebuilt by onFilterSelection; the other keys stay until
     * overwritten.
     */
    private val params = HashMap<String, String>()


    // local vars for deep link query
    private var analyticsSearchResultFilterType: String? = null
	/**
	 * Filled from the "q" and "screentitle" query parameters of a keyword redirect URL, trimmed,
	 * with the title capitalized; they stay empty when the response carries no redirect.
	 */
	var searchRedirectQueryParam: String = ""
	var searchRedirectTitleParam: String = ""


    /**
     * This flag is to handle analytics evar and events logging onCheckedChanged.
     * During first check of the selected persistent filters to handle sold by and instock from deeplink we do not want to set and trigger the analytics events.
     */
     var shouldAllowFilterClick: Boolean = false

	/**
	 * On later pages fetchCrossSellProductsIfEligible posts this list again when the cross-sell
	 * placeholder is already in the list, instead of requesting cross-sell products once more.
	 */
	var crossSellProductList: List<ProductModel>? = null
    /**
     * Empty string means the deals hub has no further page, which stops fetchNextPageDealsData.
     */
    internal var dealHubSearchNextPageToken: String? = null
	var isAnalyticsTriggered = false
    /**
     * One of the three conditions of isCrossSellCarouselEnabledOnSearch, next to the remote flag
     * and isShowSpotlightOnHorizontalProductCard.
     */
    var isCrossSellMBoxEnabled: Boolean = false
    /**
     * Set when addPlaceholderForItem inserts the item type 17 row; later pages then reuse
     * crossSellProductList instead of fetching again.
     */
    var isCrossSellPlaceholderAdded: Boolean = false
    /**
     * Set by searchDealsFromNewXapi; refreshDealsData runs that search again while it is false.
     */
    private var isFetchNewDealsSuccess: Boolean = false
	/**
	 * True after a first page has been built, false after a later page has been appended.
	 */
	var isFirstFetchProductSuccess = false
    var isFromByDiet: Boolean = false
    var isFromDrawer: Boolean = false

    var isFromMyListSearch = false
    /**
     * Switches analytics to the list-search variants and leaves out the variant and variantTile
     * request parameters.
     */
    var isProductListSearch: Boolean = false
    /**
     * Decides whether the spotlight carousel reports its beacons at once (true) or is posted to
     * spotlightBannerLiveData (false); also part of isCrossSellCarouselEnabledOnSearch.
     */
    var isShowSpotlightOnHorizontalProductCard: Boolean = false
    /**
     * Set by removeSpotlightVideoAd; while true no spotlight video shimmer is inserted and no
     * video ad is fetched. onClickOutsideSpotlightMboxDisplay clears it.
     */
    private var isSpotlightVideoAdInError: Boolean = false
    var isSpotlightVideoBannerMboxEnabled = false
	/**
	 * The getter gets another JVM name so it does not clash with the isUserTypeSearchQuery()
	 * function below, which compiles to the same JVM signature.
	 */
	@get:JvmName("userTypeSearchQueryValue")
	var isUserTypeSearchQuery = false
	fun isUserTypeSearchQuery(): Boolean = isUserTypeSearchQuery
    /**
     * Shared by every deals search and refresh: each one cancels the job held here before starting
     * its own, so only the latest deals request writes dealsSearchDataList.
     */
    private var searchJob: Job? = null
    /**
     * Job started by setSearchQuery; a newer non-empty query cancels the older one before it runs.
     */
    private var searchQueryJob: Job? = null
	/**
	 * Offset of the first result of the page being requested. After a response it is replaced by
	 * the start the server returns, and 0 then selects the first-load branch.
	 */
	var searchStartIndex = 0

    /**
     * Whether the Deals tab is selected by default
     */
    var selectDealsTabDefault = false
    /**
     * Selection of the availability filter; with tab toggle shown the request adds the in-stock
     * slot when this is false.
     */
    private var isIncludeOutOfStockFilterChecked: Boolean = false
	var dynamicFilterTileExp: Constants.DynamicFilterTilesExperience? = null
    /**
     * Appended to the dynamic filter tiles campaign id to build the "variantTile" request
     * parameter.
     */
    private var dynamicFilterTileExpB: String? = null
    /**
     * Dynamic filter tiles from the last first-page response; posted to _dynamicFilterTileLiveData
     * only for first pages.
     */
    private var dynamicFilterTileList: List<Filter>? = null
	/**
	 * Tile the user last picked; deals searches reset it to emptyFilterUIModel (ui type 3) so
	 * trackAnalytics clears the tile analytics instead of reporting a stale tile.
	 */
	var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null

    /**
     * Unified search: Indicates whether to navigate to default deals tab or not
     */
    var shouldNavigateToDefaultTab = false
    /**
     * googleAdsApiCall returns null without a request unless this is true.
     */
    var adobeGoogleAdOnSearch: Boolean = false
    /**
     * When true a new query only flags itself as typed, refreshDealsData uses the deals hub flow,
     * and product and deals results refresh the no-results view.
     */
    private var isDealsSearchExperienceEnabled: Boolean = false
    /**
     * One instance for the whole view model: first loads record spotlight success in it,
     * fetchCrossSellProducts records cross-sell success, and trackAnalytics turns both into the
     * impressions value.
     */
    private val sponsoredAnalyticsTag = SearchResultSponsoredAnalyticsTags()
    /**
     * Copied onto every product of a first page as a plain true or false (null counts as false).
     */
    var isFromShortcut: Boolean? = null
	/**
	 * Navigation tag for the next report; trackAnalytics uses it once and then clears it, and
	 * shouldAddShortcutAnalyticsTag takes priority over it.
	 */
	var pillType: String = ""
    var shouldAddShortcutAnalyticsTag: Boolean? = null

    /**
     * FILTER opens the refine screen, IN_STOCK and SOLD_BY toggle the two persistent chips and
     * re-run the search, and DYNAMIC_FILTER_TILE marks tiles built from the response.
     */
    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    /**
     * Read only after an isInitialized check. setSearchQuery sets DefaultDeals or DefaultProducts,
     * the matching path reports once and then switches it to TabsToggle so later pages or tab
     * changes do not repeat the default report.
     */
    lateinit var callDefaultAnalytics: AnalyticsSearchType

    enum class AnalyticsSearchType {
        DefaultDeals,
        DefaultProducts,
        TabsToggle
    }

    /*
     * Keep track of sponsored product impressions
     */
    private val sponsoredAdsImpressionTracker = HashMap<String, Boolean>()
	/**
	 * Current filter list. setFilterList rebuilds it from each response and carries over earlier
	 * selections, while onFilterSelection replaces it with the list it receives; a null value lets
	 * handleFilter rebuild an aisle filter from fq_1.
	 */
	var mFilteredList: ArrayList<FilterObject>? = null
	/**
	 * Compose list of rows. Indexes into it are taken from searchProductItems, so both lists must
	 * hold the same rows in the same order for the in-place updates below to hit the right row.
	 */
	val _searchProductStateList: SnapshotStateList<ProductModel> = mutableStateListOf()
	val dynamicFilterTileTabState: MutableIntState = mutableIntStateOf(0)

    /**
     * A new non-empty query cancels the running search and starts a fresh one.
     */
    override fun setSearchQuery(value: String) {
            // Setting the same query again changes nothing and starts no search.
            if (value != searchQuery) {
                super.setSearchQuery(value)
                notifyPropertyChanged(BR.searchQuery)
                // An empty query is stored and notified but starts no search.
                if (value.isNotEmpty()) {
                    searchQueryJob?.cancel()
                    searchQueryJob = viewModelScope.launch {
                        // Picks which tab makes the one default analytics report for this query.
                        callDefaultAnalytics = if (selectDealsTabDefault) {
                            AnalyticsSearchType.DefaultDeals
                        } else {
                            AnalyticsSearchType.DefaultProducts
                        }
                        // Rebuilds the aisle or brand filter from the picked suggestion and
                        // re-adds the persistent filters before the search reads params.
                        if (!tabToggleToBeShown) {
                            updatePreselectedFilterQuery()
                        }
                        // With the deals experience the search is not started here; only the
                        // typed-query flag is set.
                        if (isDealsSearchExperienceEnabled) {
                            isUserTypeSearchQuery = true
                        } else {
                            // isSearchQueryChanged resets the start index so the first page is
                            // requested.
                            searchProductsApiCallV2(isSearchQueryChanged = true)
                            fetchAllDealsData()
                        }
                    }
                }
            }
        }
    /**
     * Holds DealUiModel rows only; refreshDealsDataInNewFlow casts every entry to DealUiModel. New
     * searches clear it, paginated searches append to it.
     */
    internal val dealsSearchDataList: MutableList<BaseUiModel> = mutableListOf()

    internal val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()
    /**
     * Posted false when a first page request starts and true once its result has been handled, so
     * tabs cannot be switched during a first load.
     */
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()

	/**
	 * Public mutable list of all rows, products mixed with rows whose itemType marks a carousel,
	 * banner, ad, header or shimmer.
	 */
	val _searchProductItems = MutableLiveData<List<ProductModel>>()
    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    private val _searchProductsCountLiveData = MutableLiveData<Int>()
    private val _dynamicFilterTileLiveData = MutableLiveData<List<Filter>>()
    private val _searchRecipeCountLiveData = MutableLiveData<Int>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    private val _refineNavigation = MutableLiveData<Boolean>()
    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _keywordRedirectLiveData = MutableLiveData<String>()
    /**
     * Posted true after a first page so the list returns to the top, false after an appended page.
     */
    private var _scrollToTop = MutableLiveData<Boolean>()

    /**
     * Search tab navigation events.
     * */
	val tabNavigation = SingleLiveEvent<Int>()
    /** Screens to open (deep links of the spotlight and merch banners). */
    val navigateToNextScreen = SingleLiveEvent<ScreenNavigation>()
	/**
	 * Receives the spotlight model when it is not shown on the horizontal product card.
	 */
	val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel?>()


    /**
     * handleNullResultsView posts to these visibility events and noResultsData every time it runs;
     * the cards and no-results text start hidden.
     */
    @Bindable
    var visibleNavigationCardView1 = SingleLiveEvent(false)

    @Bindable
    var visibleNavigationCardView2 = SingleLiveEvent(false)

    @Bindable
    var visibleWeeklyAdsCarousel = SingleLiveEvent(false)

    @Bindable
    var visibleNoResults = SingleLiveEvent(false)

    @Bindable
    var noResultsData = SingleLiveEvent<String>()

    /**
     * The number of persistent filters chosen; no value until a count is posted.
     */
    private val _persistentFilterCount = MutableLiveData<Int>()


    /**
     * Written by fetchSpotlightVideoAd and read by updateSpotlightVideoAd to fill or remove the
     * shimmer row.
     */
    private var spotlightVideoResponse: Resource<SpotlightResponse>? = null
	/**
	 * Both setters notify data binding so the navigation cards redraw when handleNullResultsView
	 * assigns new card data.
	 */
	@get:Bindable var navigationCardData1 : NavigationCardData? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.navigationCardData1)
		}
	@get:Bindable var navigationCardData2 : NavigationCardData? = null
		set(value) {
			field = value
			notifyPropertyChanged(BR.navigationCardData2)
		}


    /**
     * Resets the spotlight video state so later pages may insert the shimmer again;
     * canDisplaySpotlightVideoAd is computed once and is not recomputed by this.
     */
    fun onClickOutsideSpotlightMboxDisplay(){
        isSpotlightVideoBannerMboxEnabled = false
        isSpotlightVideoAdInError = false
        spotlightVideoResponse = null
    }

    /**
     * numFound of the first program carousel entry; the header row is added when this or
     * searchTotal is above 0.
     */
    private var pgmSearchTotalCount: Int = 0

    /**
     * Set on first loads when the merch banner is on; a wine carousel clears it, so the merch
     * banner and the wine carousel never share a first page.
     */
    private var pgmMerchBanner: PgmMerchBanner? = null

    /**
     * Mbox call results used for Merch banner at  index 6
     */
    var isMerchBannerOnSearchEnabled = false

    /**
     * Keep track of each selected Filter item from dialog
     */
    var mSelectedFilterObject: FilterObject? = null
	/**
	 * Suggestion the user picked; its category or own-brand value becomes a preselected filter and
	 * is marked selected again after typed searches.
	 */
	var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null

    /**
     * Position of the selected search suggestion item
     */
    var searchSuggestionsItemSelectedPosition: Int = 0
    /**
     * 0 lets the default products report run in handleWellnessTagAnalytics; any other value makes
     * setAnalyticsCallForWellnessTag send the wellness tag report and then set it to 0.
     */
    var wellnessTagIndex = -1

    /**
     * Flag to see if user has selected deals filter in products search results
     */
    private var productsWithDealsFilterChecked: Boolean = false

    /**
     * Tabs Toggle feature
     * To show/hide tabs toggle based on the sort and filter applied
     */
    var defaultSort: Int = -1
    /**
     * Index into options used by selectedSortOption; nothing here changes it from 0.
     */
    private var optionInDialog: Int = 0


    // options and their respective strings
    lateinit var options: Array<String>

    /**
     * This flag to track persistent filter was checked or not
     */
    var isInStockOnlyChecked: Boolean = false
    /**
     * Together with isInStockOnlyChecked, decides whether prepareSavedPersistentFilters adds its
     * slot and counts it.
     */
    var isSoldByChecked: Boolean = false
    /**
     * Switches between two filter experiences: when false the persistent chips, the in-stock-only
     * option, dynamic facets and header row are used; when true the include-out-of-stock option is
     * used and persistent chip counts are not posted.
     */
    var tabToggleToBeShown: Boolean = false
    /**
     * numFound of the primary products from the last response; onFilterSelection and
     * onSortSelection set it back to 0.
     */
    var searchTotal: Int = 0
    /**
     * Count of selected filters shown on the filter chip as "(n)". onFilterSelection rebuilds it
     * from the list, and prepareSavedPersistentFilters and filterCountUpdate adjust it afterwards.
     */
    var filterCounter: Int = 0

    /**
     * This flag to track whether wellness tag was applied or not, as wellness tag should work in exclusion to other filters.
     */
	var wellnessTagPillClick = false
    var searchTerm: String? = null
    private var analyticsSearchResultSortSelection: String? = null
    private var analyticsSearchResultFilterSelection: String? = null


    /**
     * Set only when a chip is selected; it decides whether the sold-by or available group name
     * gets the "-p" suffix in the filter selection analytics.
     */
    private var selectedPersistentFilterType: PersistentFilterType? = null

    /**
     * LOADING while a request runs, IDLE after success, ERROR when a first page fails and
     * PAGINATION_EXHAUST when a later page fails; only this class can set it.
     */
    var searchItemListState by mutableStateOf(ProductListState.IDLE)
        private set

    val googleAdResponseReceived by lazy { SingleLiveEvent<AEMZoneUiModel>() }

    val crossSellProductResponseReceived by lazy { SingleLiveEvent<List<ProductModel>>() }

    val crossSellCarouselCloseClicked by lazy {
        SingleLiveEvent<Int>()
    }
    val googleAdViewed by lazy { SingleLiveEvent<NativeCustomFormatAd>() }

    /**
     * Feature flags below are read once, on first use, and kept for the life of the view model.
     */
    private val isDealsGlobalHubSearch by lazy { UtilFeatureFlagRetriever.isDealsGlobalHubSearchEnabled() }

    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    /**
     * Recomputed on every read, so changes to isShowSpotlightOnHorizontalProductCard or
     * isCrossSellMBoxEnabled take effect at once.
     */
    val isCrossSellCarouselEnabledOnSearch: Boolean
        get() = UtilFeatureFlagRetriever.isCrossSellCarouselEnabledOnSearch()
                && isShowSpotlightOnHorizontalProductCard
                && isCrossSellMBoxEnabled

    /**
     * Decides whether sponsored product load and view beacons are sent at all.
     */
    private val isMultiAdResponse by lazy { UtilFeatureFlagRetriever.isMultiAdResponseEnabled() }

    private val isListUpdatedAddAnItem by lazy { UtilFeatureFlagRetriever.isListUpdatedAddAnItemEnabled() }
    private val isNutritionFacetEnabled by lazy { UtilFeatureFlagRetriever.isNutritionFacetEnabled() }

    private val isFeatureRelevancySearchItemEnabled by lazy { UtilFeatureFlagRetriever.isFeatureRelevancySearchItemEnabled() }

    private val isFeatureRelevancyPDPPageLoadEnabled by lazy { UtilFeatureFlagRetriever.isFeatureRelevancyPDPPageLoadEnabled() }

    private val isSearchSpotlightEnabled by lazy { UtilFeatureFlagRetriever.isSearchSpotlightEnabled() }

    val isDynamicFilterTileEnabled by lazy { UtilFeatureFlagRetriever.isDynamicFilterTileEnabled() }

    val isDynamicFacetsEnabled by lazy { UtilFeatureFlagRetriever.isDynamicFacetsEnabled() }

    val isMerchBannerLookUpOnSearchEnabled by lazy { UtilFeatureFlagRetriever.isMerchBannerLookUpOnSearchEnabled() }

    val isSearchSpotlightVideoBannerEnabled by lazy { UtilFeatureFlagRetriever.isSearchSpotlightVideoBannerEnabled() }

    /**
     * Computed on first read and kept; later changes to isSpotlightVideoBannerMboxEnabled or
     * isFromMyListSearch, or Firework initializing later, do not change it.
     */
    private val canDisplaySpotlightVideoAd by lazy {
        isSearchSpotlightVideoBannerEnabled && isSpotlightVideoBannerMboxEnabled && !isFromMyListSearch && FireworkWrapper.isFireworkInitialized()
    }

    /**
     * LiveData to observe weekly ad type AEMZoneUiModel
     */
    val weeklyAdAEMZoneUiModelLiveData: LiveData<AEMZoneUiModel>
        get() = _weeklyAdAEMZoneUiModelLiveData

    /**
     * False while a first page loads, true afterwards.
     */
    val shouldAllowClickOnTabbedUI: LiveData<Boolean>
        get() = _shouldAllowClickOnTabbedUI


    /**
     * LiveData to observe the Product model.
     */
    val searchProductItems: LiveData<List<ProductModel>>
        @Bindable
        get() = _searchProductItems

    /**
     * LiveData to observe  changes in deals tabs.
     */
    val searchDealsLiveData: LiveData<RecyclerDataWrapper>
        get() = _searchDealsLiveData

    /**
     * LiveData to observe deals size.
     */
    val searchDealsCountLiveData: LiveData<Int>
        get() = _searchDealsCountLiveData

    /**
     * LiveData to observe products size.
     */
    val searchProductsCountLiveData: LiveData<Int>
        get() = _searchProductsCountLiveData

    /**
     * LiveData to observe the dynamic filter tiles.
     */
    val dynamicFilterTileLiveData: LiveData<List<Filter>?>
        get() = _dynamicFilterTileLiveData

    val searchRecipeCountLiveData: LiveData<Int>
        get() = _searchRecipeCountLiveData

    /**
     * LiveData to observe the progress spinner status for deals
     */
    val progressDealsSpinnerStatus: LiveData<Boolean>
        get() = _progressDealsSpinnerStatus

    /**
     * LiveData to observe the progress spinner status for products
     */
    val progressProductsSpinnerStatus: LiveData<Boolean>
        get() = _progressProductsSpinnerStatus

    /**
     * LiveData to navigate to filter screen.
     */
    val refineNavigation: LiveData<Boolean>
        get() = _refineNavigation

    val emptyDealsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyDealsSearchResultsLiveData

    val emptyProductsSearchResultsLiveData: LiveData<Boolean>
        get() = _emptyProductsSearchResultsLiveData

    val keywordRedirectLiveData: LiveData<String>
        get() = _keywordRedirectLiveData
    /**
     * True after a first page, false after an appended page.
     */
    val scrollToTop: LiveData<Boolean>
        get() = _scrollToTop
    /**
     * Posted only when tab toggle is not shown.
     */
    val persistentFilterCount: LiveData<Int>
        get() = _persistentFilterCount

    /**
     * Returns the cross-sell carousel item (item type 17) of the search products, if any.
     */
    fun getCrossSellCarousel(): ProductModel? {
        return searchProductItems.value?.find { it.itemType == 17 }
    }

    /**
     * Returns the spotlight carousel item (item type 18) of the search products, if any.
     */
    fun getSpotlightCarousel(): ProductModel? {
        return searchProductItems.value?.find { it.itemType == 18 }
    }

    /**
     * Used for CriteoRelevancy for search page
     * Keep track of added products to cart.
     */
    val criteoRelevancyAddToCartTracker by lazy { hashSetOf<String>() }

    /**
     * Chooses between the use case calls that tag the search screen and the plain repository calls
     * for every beacon below.
     */
    private val isGlobalBeaconTrackerEnabled by lazy {
        // Being lazy, it is read once and later flag changes are not seen.
        UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()
    }

    /**
     * Executes the criteo relevancy add to cart call.
     */
    fun executeCriteoRelevancyAPI(criteoRelevancyData: CriteoRelevancyData): Job {
        // Runs on the IO dispatcher and returns the job so callers can wait for it or cancel it.
        return doInIo {
            criteoRelevancyUseCase.onAddToCart(criteoRelevancyData)
        }
    }

    /**
     * Tracks the sponsored ad impression of the product at the given position.
     */
    fun trackSponsoredAdImpression(productList: List<ProductModel?>?, position: Int) {
        // Positions at or past the end, or a null list, send nothing.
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
        // The view beacon is sent only when multi ad responses are enabled; the id is cut from the
        // beacon with the "rm?" key.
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
        // The id is marked viewed before the call, so isSponsoredProductNotViewed reports it as
        // viewed from now on, whatever the call returns.
        sponsoredAdsImpressionTracker[adId] = true
        return doInIo {
            criteoAdRepo.onAdViewed(adId)
        }
    }

    /**
     * False for out-of-range positions or a null list; otherwise the same check as
     * isSponsoredProductNotViewed.
     */
    fun isSponsoredAdNotViewed(productList: List<ProductModel?>?, position: Int): Boolean {
        if ((productList?.size ?: 0) <= position) return false

        val productModel = productList?.get(position)
        return isSponsoredProductNotViewed(productModel)
    }

    /**
     * Return true if the sponsored product is tracked as not viewed.
     */
    fun isSponsoredProductNotViewed(productModel: ProductModel?): Boolean {
        // True only for a sponsored product whose view beacon id was registered by
        // setSponsoredAdsTracker and not yet marked; an unknown id gives null, which counts as
        // viewed.
        return if (productModel?.showSponsored == true) {
            val onViewBeaconId = productModel.onViewBeaconId
            val isViewed = sponsoredAdsImpressionTracker[onViewBeaconId]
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
        // All on-load beacon ids of the sponsored items go out in one batched call.
        val onLoadBeaconsList = mutableListOf<String>()
        items.filter {
            it.showSponsored == true
        }.forEach {
            it.eventTracking?.beacons?.onLoadBeacon?.let { onLoadBeacon ->
                onLoadBeaconsList.add(onLoadBeacon.beaconIdWithoutKey("rm?rm_e="))
            }
        }
        // An empty batch sends nothing.
        if (onLoadBeaconsList.isNotEmpty()) {
            executeCriteoAdLoadAPI(onLoadBeaconsList)
        }
    }

    /**
     * Reports the on load beacon of a placement.
     */
    fun trackOnLoadPlacementBeacon(onLoadBeacon: String): Job {
        return doInIo {
            criteoAdRepo.onAdsLoaded(listOf(onLoadBeacon))
        }
    }

    /**
     * This and the following use case calls tag the search screen; callers choose them over the
     * repository calls when the global beacon tracker is on.
     */
    fun trackPlacementBeaconLoadEvent(onLoadBeacon: String): Job =
        doInIo {
            criteoAdUseCase.onAdsLoaded(listOf(onLoadBeacon), SEARCH)
        }

    fun trackPlacementBeaconViewImpressions(onViewBeacon: String): Job =
        doInIo {
            criteoAdUseCase.onAdViewed(onViewBeacon, SEARCH)
        }

    fun trackSponsoredProductsLoadEvent(productModels: List<ProductModel>): Job =
        doInIo {
            criteoAdUseCase.onAdsLoaded(productModels.getOnLoadBeaconsList(), SEARCH)
        }


    fun trackOnViewPlacementBeacon(onViewBeacon: String): Job =
        doInIo {
            criteoAdRepo.onAdViewed(onViewBeacon)
        }

    /**
     * Empty or null click beacons are ignored; otherwise the id after the "rm?rm_e=" prefix is
     * sent.
     */
    fun trackOnClickPlacementBeacon(placementBeacons: PlacementBeacons?) {
        placementBeacons?.placementOnClickBeacon?.let { beacon ->
            val adId = beacon.takeIf { it.isNotNullOrEmpty() }
            adId?.let {
                executeCriteoAdClickAPI(
                    it.beaconIdWithoutPrefixOfBeaconKey(
                        "rm?rm_e="
                    )
                )
            }
        }
    }

    /**
     * A null beacon is passed on as null.
     */
    fun trackPlacementBeaconAdClick(beacon: String?): Job =
        doInIo {
            criteoAdUseCase.onAdClicked(beacon?.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e="), SEARCH)
        }

    /**
     * Product click beacons use the "rm?" key, unlike the placement beacons above.
     */
    fun trackCriteoOnClickBeacon(eventTracking: EventTracking?) {
        eventTracking?.beacons?.let { beacons ->
            beacons.onClickBeacon?.let { onClickBeacon ->
                val adId = onClickBeacon.takeIf { it.isNotNullOrEmpty() }
                adId?.let {
                    executeCriteoAdClickAPI(
                        adId.beaconId(
                            "rm?"
                        )
                    )
                }
            }
        }
    }

    fun trackSponsoredProductAdClick(beacon: String?): Job =
        doInIo {
            criteoAdUseCase.onAdClicked(beacon?.beaconId("rm?"), SEARCH)
        }

    fun executeCriteoAdLoadAPI(onLoadBeaconsList: List<String>): Job =
        doInIo {
            criteoAdRepo.onAdsLoaded(onLoadBeaconsList)
        }

    fun executeCriteoAdClickAPI(adId: String): Job =
        doInIo {
            criteoAdRepo.onAdClicked(adId)
        }

    /**
     * New ids are registered as not viewed; ids already present keep their state, so a later page
     * cannot reset an impression already sent.
     */
    fun setSponsoredAdsTracker(items: List<ProductModel>) {
        items.filter { it.showSponsored }.forEach {
            val onViewBeaconId = it.onViewBeaconId
            if (onViewBeaconId != null && !sponsoredAdsImpressionTracker.containsKey(onViewBeaconId)) {
                sponsoredAdsImpressionTracker[onViewBeaconId] = false
            }
        }
    }

    /**
     * Keeps every id but marks all as not viewed, so their impressions can be reported again.
     */
    fun resetSponsoredTrackMap() {
        sponsoredAdsImpressionTracker.entries.forEach { it.setValue(false) }
    }

    /**
     * Counts only DealUiModel entries, so a list holding other models alone still reports empty.
     */
    private fun checkAndUpdateIfEmptyResults() {
        dealsSearchDataList.mapNotNull { it as? DealUiModel }
            .apply { _emptyDealsSearchResultsLiveData.value = isEmpty() }
    }

    /**
     * searchTotal is read now, before the launched block runs.
     */
    private fun checkAndUpdateIfProductsEmptyResults() {
        // The check runs on the main thread after any pending product list post is delivered.
        // Results count as empty only when there are no product items and searchTotal is also 0.
        val total = searchTotal
        viewModelScope.launch(Dispatchers.Main) {
            _emptyProductsSearchResultsLiveData.value =
                (_searchProductItems.value.isNullOrEmpty()) && total == 0
        }
    }

    /**
     * Posts the refine navigation, then reports one of three analytics states: the list-search
     * refine screen, the sort-filter screen with the persistent filters, or a plain refine action
     * when tab toggle is shown.
     */
    fun refineClickNavigation() {
        _refineNavigation.postValue(true)

        if (isListUpdatedAddAnItem() && isProductListSearch) {
            argMap[DataKeys.ACTION] = "screenLoad"
            argMap[DataKeys.NAV] =
                "cta:my-items:search-results|icon|sort-and-filter"
            AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS_REFINE, argMap)
        } else {
            if (!tabToggleToBeShown) {
                argMap[DataKeys.NAV] =
                    "cta:search:results:products|cta|filter-and-sort"
                argMap[DataKeys.SUBSECTION2] = "sort-filter"
                // Adds the dynamic facets impression code when dynamic facets are on.
                if (isDynamicFacetsEnabled())
                    argMap[DataKeys.IMPRESSIONS] = "dfcts"
                AnalyticsReporter.trackState(AnalyticsScreen.SEARCH_SORT_FILTER, argMap)
            } else {
                AdobeAnalytics.trackAction("search-results:products|refine", HashMap())
            }

        }
    }

    /**
     * Newest startDate first; ties are ordered by offer program "pd", then "WS", then "cc", with
     * any other program last. For example two deals starting the same day with programs "cc" and
     * "pd" come out as "pd", "cc".
     */
    private fun sortComparator(): Comparator<DealUiModel> {
        val tagPriority = hashMapOf("pd" to 0, "WS" to 1, "cc" to 2)
        val tagOrder = { first: DealUiModel, second: DealUiModel ->
            (tagPriority[first.offerPgm] ?: Int.MAX_VALUE).compareTo(tagPriority[second.offerPgm] ?: Int.MAX_VALUE)
        }

        return compareByDescending<DealUiModel> { it.startDate }.thenComparing(tagOrder)
    }

    /**
     * Cancels any running deals job, loads the local deals on IO, then replaces the shown list
     * with the sorted result and posts count and list on the main thread.
     */
    override fun searchLocalDeals(query: String) {
        searchJob?.cancel()
        _progressDealsSpinnerStatus.value = true
        searchJob = viewModelScope.launch {
            val allDealsUiModel = withContext(Dispatchers.IO) {
                searchLocalDealsBaseUiModel(this@SearchResultsViewModel)
            }
            _progressDealsSpinnerStatus.value = false
            dealsSearchDataList.clear()
            dealsSearchDataList.addAll((allDealsUiModel as AllDealsUiModel).data.sortedWith(sortComparator()))
            checkAndUpdateIfEmptyResults()
            _searchDealsCountLiveData.value = dealsSearchDataList.size
            _searchDealsLiveData.value = RecyclerDataWrapper(dealsSearchDataList)

            selectedDynamicFilterTileDataForAnalytics = emptyFilterUIModel()
            // Reports the default deals analytics once for this query and then switches to
            // TabsToggle so it is not repeated.
            if (this@SearchResultsViewModel::callDefaultAnalytics.isInitialized &&
                callDefaultAnalytics == AnalyticsSearchType.DefaultDeals
            ) {
                trackAnalytics(
                    "deals", 0,
                    analyticsType,
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    getSearchQuery(), dealsSearchDataList.size
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }


    /**
     * Without pagination the list is cleared before the request, so the screen empties at once;
     * with pagination the new page is sorted and appended after the rows already shown.
     */
    override fun searchDealsFromNewXapi(query: String, isPaginationRequired: Boolean) {
        searchJob?.cancel()
        _progressDealsSpinnerStatus.value = true
        searchItemListState = ProductListState.LOADING
        if (!isPaginationRequired) {
            dealsSearchDataList.clear()
        }
        searchJob = viewModelScope.launch {
            val resource = withContext(Dispatchers.IO) {
                searchDealsBaseUiModel(this@SearchResultsViewModel, query)
            }
            _progressDealsSpinnerStatus.value = false
            val data = resource.data
            if (resource.status == Status.SUCCESS && data != null && data is DealsHubUiModel) {
                if (data.data.isNotEmpty()) {
                    dealsSearchDataList.addAll(data.data.sortedWith(sortComparator()))
                    _searchDealsCountLiveData.value = dealsSearchDataList.size
                } else {
                    _searchDealsCountLiveData.value = 0
                }
                // A missing token is stored as "" so fetchNextPageDealsData stops asking for
                // pages.
                val nextPageToken = data.miscInfo?.nextPageToken ?: ""
                dealHubSearchNextPageToken = nextPageToken
                isFetchNewDealsSuccess = true

            } else {
                // On failure the count is posted as 0 but rows already in the list stay and are
                // posted again below.
                resource.message?.let {
                    errorMessageLiveData.postValue(it)
                }
                _searchDealsCountLiveData.value = 0
                isFetchNewDealsSuccess = false
            }
            searchItemListState = ProductListState.IDLE
            checkAndUpdateIfEmptyResults()
            _searchDealsLiveData.value =
                RecyclerDataWrapper(dealsSearchDataList)
            handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            selectedDynamicFilterTileDataForAnalytics = emptyFilterUIModel()
            if (this@SearchResultsViewModel::callDefaultAnalytics.isInitialized &&
                callDefaultAnalytics == AnalyticsSearchType.DefaultDeals
            ) {
                trackAnalytics(
                    "deals", 0,
                    analyticsType,
                    FilterSortDialogFragment.CHANGED_METHOD.NONE,
                    getSearchQuery(), dealsSearchDataList.size
                )
                callDefaultAnalytics = AnalyticsSearchType.TabsToggle
            }
        }
    }

    /**
     * Does nothing once the last page has been reached.
     */
    fun fetchNextPageDealsData(searchQuery: String) {
        if (dealHubSearchNextPageToken.isNotNullOrEmpty()) {
            searchDealsFromNewXapi(searchQuery, true)
        }
    }


    /**
     * Re-fetches the deals currently shown by their ids and swaps in the sorted result.
     */
    fun refreshDealsDataInNewFlow() {
        searchJob?.cancel()
        _progressDealsSpinnerStatus.value = true
        searchItemListState = ProductListState.LOADING
        searchJob = viewModelScope.launch {
            val uiDealsList = dealsSearchDataList
            // Every entry is cast to DealUiModel, so the list must hold nothing else when a
            // refresh runs.
            val dealsIdList = uiDealsList.map { it as DealUiModel }
                .map { it.id }
            val refreshDeals = withContext(Dispatchers.IO) {
                refreshDealsUiModels(this@SearchResultsViewModel, dealsIdList)
            }

            // An empty refresh result keeps the old list on screen.
            if (refreshDeals.isNotEmpty()) {
                dealsSearchDataList.clear()
                dealsSearchDataList.addAll(refreshDeals.sortedWith(sortComparator()))
                _searchDealsLiveData.value =
                    RecyclerDataWrapper(dealsSearchDataList)
            }
            _progressDealsSpinnerStatus.value = false
            searchItemListState = ProductListState.IDLE
        }
    }

    /**
     * Runs only when the base class asks for a refresh or the caller forces one.
     */
    fun refreshDealsData(forceRefresh: Boolean = false) {
        if (shouldRefreshData() || forceRefresh) {
            if (isDealsSearchExperienceEnabled) {
                // A deals hub search that did not succeed is repeated first.
                if (!isFetchNewDealsSuccess) {
                    searchDealsFromNewXapi(getSearchQuery(), false)
                }
                if (shouldRefreshData()) {
                    refreshDealsDataInNewFlow()
                }
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
            } else {
                fetchAllDealsData(forceRefresh)
            }
        }
    }

    /**
     * At most one preselected filter is built, from aisleName first, then a category suggestion,
     * then an own-brand suggestion. onFilterSelection clears the fq_ slots and the counter before
     * prepareSavedPersistentFilters adds the in-stock and sold-by slots back, so the two calls
     * must stay in this order.
     */
    fun updatePreselectedFilterQuery() {
        mFilteredList = null
        val filterObjectArrayList = arrayListOf<FilterObject>()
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

    /**
     * Keeps only products whose unavailability message is empty, in a new list.
     */
    fun filterOOSItems(productList: List<ProductModel>): List<ProductModel> =
        productList.filterTo(mutableListOf()) { it.getUnavailabilityMessage().isEmpty() }

    /**
     * Hides the add button on every row and sets the same list again so observers redraw.
     */
    fun updateTheSearchList() {
        _searchProductItems.value?.let { items ->
            items.forEach { it.showAddButton = false }
            _searchProductItems.value = items
        }
    }

    suspend fun googleAdsApiCall(adPlacement: String, isTrackingDisabled: Boolean): Resource<NativeCustomFormatAd>? {
        // When tracking is disabled the limited-ads preference is set before the request; the
        // search flow sets it back to false after the ad result arrives.
        return if (adobeGoogleAdOnSearch) {
            if (isTrackingDisabled)
                Util.aemSupportPreferences.GAMLimitedAds = true
            searchUseCase.fetchAdsFromGoogleAdManagerSDK(searchQuery, adPlacement, isTrackingDisabled)
        } else {
            null
        }
    }

    /** The ultra-skinny banner ad for [adPlacement]; null when none is asked for or the load threw. */
    private suspend fun loadUltraSkinnyGoogleAd(adPlacement: String, isTrackingDisabled: Boolean): Resource<NativeCustomFormatAd>? =
        try {
            googleAdsApiCall(adPlacement, isTrackingDisabled)
        } catch (e: Exception) {
            LogAdapter.error("CoroutineScope", e.message)
            null
        }

    /** The spotlight products carousel ad; null when none is asked for or the load threw. */
    private suspend fun loadSpotlightGoogleAd(isTrackingDisabled: Boolean): Resource<SpotlightResponse>? =
        try {
            googleAdSpotlightProductCarouselApiCall(isTrackingDisabled)
        } catch (e: Exception) {
            LogAdapter.error("CoroutineScope", e.message)
            null
        }

    suspend fun googleAdSpotlightProductCarouselApiCall(isTrackingDisabled: Boolean): Resource<SpotlightResponse>? {
        // Spotlight carousels are requested only for the first page.
        return if (isSearchSpotlightEnabled() && searchStartIndex == 0) {
            searchUseCase.fetchSpotlightProducts(searchQuery, HandleSpotlightProducts.ViewType.SPOTLIGHT_CAROUSEL,
                isTrackingDisabledForSpotlight(isTrackingDisabled)
            )
        } else {
            null
        }
    }

    /**
     * Search experience program types and the values sent for them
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

    /**
     * The product search as the screens start it: a new query ([isSearchQueryChanged]: from the
     * first result), a filter toggled ([isSelected]) or a typed query ([searchType]).
     */
    fun searchProductsApiCallV2(
        isSearchQueryChanged: Boolean = false,
        isSelected: Boolean = false,
        searchType: Boolean = isUserTypeSearchQuery
    ) {
        // A new query restarts at the first page.
        if (isSearchQueryChanged) searchStartIndex = 0
        // A selected filter reports the FILTER change method and counts as a persistent filter
        // click; otherwise no change method is reported.
        searchProductsApiCallV2(
            if (isSelected) FilterSortDialogFragment.CHANGED_METHOD.FILTER else FilterSortDialogFragment.CHANGED_METHOD.NONE,
            false,
            Settings.GetSingltone(),
            AEMSupportPreferences.getInstance(Settings.GetSingltone().appContext),
            searchType,
            isSelected
        )
    }

    /**
     * Runs the unified search of the current query for the page set in [params] (rows, start,
     * filters): the products, the program carousels of [getProgramType] (marketplace, wine, merch
     * banner) and the recipes, for the selected store, zip code and service type. Null without a
     * query.
     */
    private suspend fun loadSearchResult(
        isForSubstitute: Boolean,
        isMarketplaceEnabled: Boolean,
        isWineEnabled: Boolean
    ): Resource<ProgramSearchResponse>? {
        // A blank query returns null without a request.
        val query = getSearchQuery()
        if (query.isBlank()) return null
        val context = Settings.GetSingltone().appContext
        val userPreferences = UserPreferences(context)
        val programs = getProgramType(isMarketplaceEnabled, isWineEnabled)
        // Bridges the callback handler into a suspend call. No cancellation handler is registered,
        // so the isActive checks only keep a late callback from resuming a cancelled continuation.
        // params is copied so later edits cannot change the running request.
        return kotlinx.coroutines.suspendCancellableCoroutine { continuation ->
            HandleProgramSearchResponse(
                searchTerm = query,
                queryParams = HashMap(params),
                isForSubstitute = isForSubstitute,
                storeId = userPreferences.getStoreId().orEmpty(),
                zipcode = userPreferences.postalCode.orEmpty(),
                programs = programs,
                adobeVisitorId = SearchRepositoryImpl.adobeVisitorId(),
                delegate = object : NWHandlerBaseNetworkModule.Delegate<ProgramSearchResponse> {
                    override fun onSuccess(data: ProgramSearchResponse) {
                        // Failures resume with an error resource holding the handler's message and
                        // code.
                        if (continuation.isActive) continuation.resume(Resource.success(data))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            continuation.resume(Resource.error(error.errorString, error.errorCode, null, null))
                        }
                    }
                },
                serviceType = DeliveryTypePreferences(context).selectedDeliveryPreferenceType,
                isLoggedIn = LoginPreferences(context).isLoggedIn(),
                coremaClubCardNumber = userPreferences.getClubCard(),
                safeCustUuID = userPreferences.getSafeCustUuID()
            ).startNwConnection()
        }
    }

    fun searchProductsApiCallV2(
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        isForSubstitute: Boolean,
        settings: Settings,
        aemSupportPrefs: AEMSupportPreferences,
        userTypedSearch: Boolean,
        persistentFilterClick: Boolean,
    ) {
        // Request flags and the ad placement id are read before the background work starts.
        val isMarketplaceEnabled = aemSupportPrefs.isAemMarketplaceEnabled()
        val isWineEnabled = WallGuardedPreferences(settings.appContext).isWineD2CEnabled()
        val adPlaceId: String = Settings.GetSingltone().appContext.getString(R.string.apptopb1)

        // rows and start come from the current state, which is why onFilterSelection and
        // onSortSelection reset searchStartIndex to 0 before a new search.
        params[ROWS] = "$searchLimit"
        params["start"] = "$searchStartIndex"
        // Reset so no page can be requested as last while this request runs; recomputed from the
        // response.
        isLastPage = false
        _progressProductsSpinnerStatus.value = true
        searchItemListState = ProductListState.LOADING
        // Tabs are locked only for first pages.
        if (searchStartIndex == 0) {
            _shouldAllowClickOnTabbedUI.value = false
        }
        // Stays true until the response has been handled, so filter clicks during the request are
        // treated as part of it.
        shouldAllowFilterClick = true
        // The boost variant and tile experiment parameters go only on non-list searches; once set
        // they stay in params for later requests.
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
        // Background work whose result is not awaited; everything it produces reaches the UI
        // through posted LiveData values and state fields.
        viewModelScope.async(Dispatchers.IO) {
            val searchResultResource = try {
                // The page name is set before the request starts.
                Constants.PAGE_NAME = if (isFromMyListSearch) "" else "search-results"
                val deferredSearchResult =
                    async { loadSearchResult(isForSubstitute, isMarketplaceEnabled, isWineEnabled) }
                deferredSearchResult.await()
            } catch (e: Exception) {
                // A thrown request yields null, which skips all of the handling inside the let
                // below.
                LogAdapter.error("CoroutineScope", e.message)
                null
            }
            searchResultResource?.let {
                if (it.status == Status.SUCCESS) {
                    searchItemListState = ProductListState.IDLE
                    val response = it.data
                    val primaryProducts = response?.primaryProducts
                    // Impressions are reported with the requested start index, before it is
                    // replaced by the server value.
                    trackPrimaryProductsSearchImpression(response, searchStartIndex, analyticsType)
                    searchTotal = primaryProducts?.response?.numFound ?: 0
                    val tempPgmList = response?.pgmList
                    pgmSearchTotalCount = tempPgmList?.firstOrNull()?.response?.numFound ?: 0
                    // A missing server start becomes 0 and the response is then handled as a first
                    // load.
                    searchStartIndex = primaryProducts?.response?.start ?: 0
                    var searchPageUid: String? = null
                    // The page uid of the first program entry is stamped on every product when
                    // either relevancy flag is on.
                    if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) {
                        searchPageUid = tempPgmList?.firstOrNull()?.response?.pageUid
                    }
                    _searchRecipeCountLiveData.postValue(response?.recipe?.response?.numFound ?: 0)

                    // Launch KeyWordRedirect with highest priority
                    val keywordRedirectURL =
                        primaryProducts?.keywordRedirect?.redirectedUrl?.lowercase()
                    // A supported redirect path has top priority: it is posted with the spinner
                    // turned off and the whole handler returns, so no list, filters, counts or
                    // last-page state are updated for this response.
                    if (keywordRedirectURL != null) {
                        val uri = Uri.parse(keywordRedirectURL)
                        val path = uri?.path ?: ""
                        searchRedirectQueryParam = uri?.getQueryParameter("q")?.trim() ?: ""
                        searchRedirectTitleParam = uri?.getQueryParameter("screentitle")?.let { Utils.capitalized(it) }?.trim() ?: ""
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
                        // Later page: the new products are appended to a copy of the list shown,
                        // so observers only see the change when the copy is posted.
                        val existingProducts = searchProductItems.value?.toMutableList()
                        val finalProducts = ProductModel.parseProducts(
                            productList = primaryProducts?.response?.bloomreachProducts?.map{
                                it.setSearchTerm(searchQuery)
                                it
                            } ?: listOf(),
                            isFromSearch = true
                        )

                        if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) {
                            if (searchPageUid.isNotNullOrEmpty()) {
                                finalProducts.forEach { it.pageUid = searchPageUid }
                            }
                        }
                        // New sponsored products are registered before any impression can be
                        // tracked for them.
                        setSponsoredAdsTracker(finalProducts)
                        existingProducts?.addAll(finalProducts)
                        // Placeholders are retried on every page because they need enough real
                        // products before them. An empty page counts as the last one, so a
                        // placeholder that never reached its position is appended at the end.
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem(
                                20,
                                existingProducts ?: mutableListOf(),
                                25,
                                canDisplaySpotlightVideoAd,
                                finalProducts.isEmpty()
                            )
                        }
                        addPlaceholderForItem(
                            28,
                            existingProducts ?: mutableListOf(),
                            17,
                            isCrossSellCarouselEnabledOnSearch,
                            finalProducts.isEmpty()
                        )
                        // An empty list is posted when nothing was shown before.
                        _searchProductItems.postValue(existingProducts ?: mutableListOf())
                        _scrollToTop.postValue(false)
                        if (isMultiAdResponse()) {
                            if (isGlobalBeaconTrackerEnabled()) {
                                trackSponsoredProductsLoadEvent(finalProducts)
                            } else {
                                trackOnLoadBeacons(finalProducts)
                            }
                        }
                        // sellerIds is rebuilt from this page alone.
                        setSellerIdsForAnalytics(finalProducts)
                        fetchCrossSellProductsIfEligible(existingProducts?.toMutableList(),changedMethod, persistentFilterClick, sponsoredAnalyticsTag);
                        isFirstFetchProductSuccess = false
                    } else { // first load of products

                        // Tiles from the response; posted after the filters are rebuilt.
                        dynamicFilterTileList =
                            primaryProducts?.dynamicFilters?.filter ?: mutableListOf()
                        // The merch banner is kept for placement below and the Adobe Target
                        // campaign is notified.
                        if (isMerchBannerOnSearchEnabled) {
                            pgmMerchBanner = response?.banners
                            ABTestingHelper.performAdobeTargetNotification(
                                listOf(
                                    ABTestingHelper.PrefetchLocation.PREFETCH_SEARCH_MERCH_BANNER.campaignId
                                )
                            )
                        }
                        // A missing disableTracking value is treated as true for both ad requests.
                        val tempIsDisableTrackingFlag = primaryProducts?.response?.disableTracking ?: true
                        // Both ad loads run in parallel; each returns null on error so one failing
                        // ad does not stop the other or the product list.
                        val googleAdUltraSkinnyResult = async { loadUltraSkinnyGoogleAd(adPlaceId, tempIsDisableTrackingFlag) }
                        val googleSpotlightAdResult = async { loadSpotlightGoogleAd(tempIsDisableTrackingFlag) }

                        val googleAdUltraSkinnyFinalResult = googleAdUltraSkinnyResult.await()
                        val isGoogleAdAvailable = googleAdUltraSkinnyFinalResult?.status == Status.SUCCESS && googleAdUltraSkinnyFinalResult.data as? NativeCustomFormatAd != null
                        // Clears the limited-ads preference that googleAdsApiCall may have set.
                        Util.getAemSupportPreferences().GAMLimitedAds = false
                        val spotlightAdFinalResult = googleSpotlightAdResult.await()
                        val spotlightResponse = spotlightAdFinalResult?.data as? SpotlightResponse
                        val spotlightBanner = spotlightResponse?.response
                        // The spotlight counts only with a successful response that has both a
                        // banner and docs.
                        val isSpotlightAdAvailable = spotlightAdFinalResult?.status == Status.SUCCESS && spotlightBanner?.spotlightBanner != null && spotlightBanner.docs != null
                        sponsoredAnalyticsTag.setSpotlightSuccess(isSpotlightAdAvailable)

                        val finalProducts = ProductModel.parseProducts(
                            productList = primaryProducts?.response?.bloomreachProducts?.map{
                                it.setSearchTerm(searchQuery)
                                it
                            } ?: listOf(),
                            isFromSearch = true
                        ).toMutableList()
                        // Row and slot coordinates are computed on the plain product list, before
                        // any carousel, ad or header row is inserted.
                        finalProducts.map { product ->
                            product.productModelForAnalytics.rowSlotPosition =
                                product.getCoordinatesFrom(finalProducts, null)
                        }
                        finalProducts.forEach{it.isFromShortcut = isFromShortcut == true}
                        setSellerIdsForAnalytics(finalProducts)
                        // Only the first program entry that has docs and an order is shown as a
                        // carousel.
                        var pgmCarouselResponse =
                            tempPgmList?.firstOrNull { carouselResponse ->
                                val products = carouselResponse.response?.docs
                                products.isNullOrEmpty().not() && carouselResponse.order.isNull().not()
                            }

                        if (isFeatureRelevancySearchItemEnabled() || isFeatureRelevancyPDPPageLoadEnabled()) {
                            if (searchPageUid.isNotNullOrEmpty()) {
                                finalProducts.forEach { it.pageUid = searchPageUid }
                            }
                        }

                        // Impressions fall back to the first program entry when none qualifies for
                        // display.
                        val firstCarouselResponse = if (pgmCarouselResponse.isNull()) tempPgmList?.firstOrNull() else pgmCarouselResponse
                        firstCarouselResponse?.let {
                            trackPgmListSearchCarouselImpression(it, searchStartIndex, analyticsType)
                        }
                        pgmCarouselResponse?.let {
                            // Each branch must post the product count: the carousel handlers add
                            // the carousel's count to searchTotal, the other branches post
                            // searchTotal alone. A wine carousel also drops the merch banner.
                            when (it.pgmName) {
                                ProgramSearchType.WINE.value -> {
                                    if (!hideCarouselForAddToListOnSearch) {
                                        val transformedResponse = SearchCarouselDataMapper.transformCarouselResponseToWineCarouselResponse(it)
                                        handleWineCarouselPositionAndSetData(finalProducts, Resource.success(transformedResponse), getCarouselPosition(it.order))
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
                                    if (!hideCarouselForAddToListOnSearch) {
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
                        // Ad and header rows go in before placeholders, so the positions counted
                        // for placeholders take them into account.
                        setPositionForSearchProductListHeader(
                            googleAdUltraSkinnyFinalResult,
                            spotlightAdFinalResult?.data as? SpotlightResponse,
                            finalProducts,
                            sponsoredAnalyticsTag.isSpotlightSuccess(),
                            isGoogleAdAvailable
                        )
                        // Unlike later pages, first loads never append a placeholder that could
                        // not reach its position.
                        setSponsoredAdsTracker(finalProducts)
                        if (!isSpotlightVideoAdInError) {
                            addPlaceholderForItem(20, finalProducts, 25, canDisplaySpotlightVideoAd)
                        }
                        addPlaceholderForItem(28, finalProducts, 17, isCrossSellCarouselEnabledOnSearch)

                        // The merch banner is placed only when its container validates.
                        pgmMerchBanner?.let {
                            if (AEMZoneUtil.validateContainerUnitFlexModuleOneEqual(it)) {
                                setMerchBannerPosition(finalProducts)
                            }
                        }
                        _searchProductItems.postValue(finalProducts)
                        _scrollToTop.postValue(true)
                        // The server-side search event goes out only for auto-suggestions and
                        // typed searches.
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
                                trackOnLoadBeacons(finalProducts)
                            }
                        }
                        if (!isFromMyListSearch) {
                            AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SUCCESSFUL)
                        }
                        // The video ad is requested only when there are results and no earlier
                        // video error.
                        if (canDisplaySpotlightVideoAd && finalProducts.isNotEmpty() && isSpotlightVideoAdInError.not()) {
                            fetchSpotlightVideoAd(tempIsDisableTrackingFlag)
                        }
                        fetchCrossSellProductsIfEligible(finalProducts, changedMethod, persistentFilterClick, sponsoredAnalyticsTag)
                        isFirstFetchProductSuccess = true
                    }

                    // For example with 75 results, start 60 and 30 rows, 75 - 60 = 15 <= 30, so
                    // this is the last page.
                    isLastPage = (searchTotal - searchStartIndex <= searchLimit)
                    // Searches with results are saved to recent searches unless they are for
                    // substitutes; a search with marketplace sellers is saved even without primary
                    // results.
                    if ((searchTotal > 0) && !isForSubstitute) {
                        addSearchTermToDB(searchQuery.lowercase())
                    } else if (sellerCount > 0) {
                        addSearchTermToDB(searchQuery.lowercase())
                    }
                    // Filters are rebuilt on every page, not only the first.
                    handleFilter(it.data, userTypedSearch)
                    // Tiles change only with first pages.
                    if (searchStartIndex == 0) {
                        _dynamicFilterTileLiveData.postValue(dynamicFilterTileList)
                    }
                    if (!tabToggleToBeShown) {
                        updateSavedPersistentFilters()
                    }
                    // Runs after the list post so the empty check sees the new rows.
                    checkAndUpdateIfProductsEmptyResults()
                    // With the cross-sell carousel on, this report is sent from
                    // fetchCrossSellProducts instead, once the cross-sell result is known.
                    if (isCrossSellCarouselEnabledOnSearch.not()) { handleWellnessTagAnalytics(changedMethod, persistentFilterClick,sponsoredAnalyticsTag) }
                } else {
                    // A failed first page shows the error state; a failed later page ends
                    // pagination.
                    searchItemListState = if (searchStartIndex == 0) ProductListState.ERROR
                        else ProductListState.PAGINATION_EXHAUST //error
                    it.message?.let {
                        errorMessageLiveData.postValue(it)
                    }
                }
                // Reached for success and failure alike, but not after a keyword redirect or a
                // thrown request.
                _progressProductsSpinnerStatus.postValue(false)
                // Re-enables tabs only if a first load disabled them.
                if (_shouldAllowClickOnTabbedUI.value == false) {
                    _shouldAllowClickOnTabbedUI.postValue(true)
                }
                shouldAllowFilterClick = false
            }
            //Ui Change : API response check based on UI shown here.
            if (isDealsSearchExperienceEnabled) {
                // Runs whether or not a result arrived.
                handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }
        }
    }

    /**
     * While the flag is off tracking is always disabled for the spotlight; with it on the
     * response's value is used.
     */
    fun isTrackingDisabledForSpotlight(disableTracking: Boolean): Boolean {
        return !UtilFeatureFlagRetriever.isDisableTrackingOnSearchBannerSpotlight() || disableTracking
    }

    /**
     * Stores the response and then fills or removes the shimmer row.
     */
    fun fetchSpotlightVideoAd(isTrackingDisabled: Boolean): Job {
        return doInIo {

            val response = searchUseCase.fetchSpotlightProducts(
                searchQuery = getSearchQuery(),
                viewType = HandleSpotlightProducts.ViewType.SPOTLIGHT_VIDEO_BANNER,
                disableTracking = isTrackingDisabled
            )
            spotlightVideoResponse = response
            updateSpotlightVideoAd()
        }
    }

    /**
     * The carousel anchors on the first organic product, or else the first sponsored or
     * buy-it-again product; without either nothing happens.
     */
    fun fetchCrossSellProductsIfEligible(
        searchList: List<ProductModel>?,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        if (isCrossSellCarouselEnabledOnSearch()) {
            searchList?.let { products ->
                products.firstOrNull { product ->
                    product.isOrganicProduct()
                } ?: products.firstOrNull { product ->
                    product.isSponsoredOrBpnProduct()
                }
            }?.apply {
                // First pages fetch cross-sell products; later pages only post the cached list
                // again when the placeholder is already in place.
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
                        crossSellProductResponseReceived.postValue(it)
                    }
                }
            }
        }
    }

    /**
     * Finds the shimmer row (item type 25 with showShimmer); the row is replaced by the first ad
     * product only when the response succeeded, has VAST XML, docs and video content, and is
     * removed in every other case.
     */
    fun updateSpotlightVideoAd() {

        // 25 is the item type of the spotlight video ad placeholder
        val indexOfSpotlightVideoAd = searchProductItems.value?.indexOfFirst { productModel ->
            productModel.itemType == 25 && productModel.showShimmer
        } ?: -1

        if (indexOfSpotlightVideoAd != -1) {

            val spotlightVideoResponse = spotlightVideoResponse

            if (spotlightVideoResponse?.status == Status.SUCCESS && !spotlightVideoResponse.data?.response?.videoContent?.xmlVideoVAST.isNullOrEmpty()) {

                val resultList = spotlightVideoResponse.data?.response?.docs

                if (!resultList.isNullOrEmpty()){
                    val spotlightAdProductList: List<ProductModel> =
                        ProductModel.parseProducts(resultList)

                    val videoContent = spotlightVideoResponse.data?.response?.videoContent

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

    /**
     * Removes the same index from both lists and marks the video ad as failed, which stops new
     * shimmer rows and video requests.
     */
    fun removeSpotlightVideoAd(indexOfSpotlightVideoAd: Int){
        _searchProductStateList.removeAt(indexOfSpotlightVideoAd)
        _searchProductItems.value?.toMutableList()?.apply {
            removeAt(indexOfSpotlightVideoAd)
            _searchProductItems.postValue(this)
        }
        isSpotlightVideoAdInError = true
    }

    /**
     * Organic means neither sponsored nor buy-it-again, with both id and aisle id present.
     */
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

    /**
     * Distinct seller ids of marketplace items joined by "#", e.g. sellers a, b, a give "a#b"; no
     * sellers give "".
     */
    private fun setSellerIdsForAnalytics(productList: List<ProductModel>) {
        val sellerIdList = productList.filter {
            it.isMkpItem
        }.filter {
            it.seller?.sellerId.isNotNullOrEmpty()
        }.distinctBy { it.seller?.sellerId }.map {
            it.seller?.sellerId
        }
        sellerIds = sellerIdList.joinToString("#")
    }

    /**
     * Stores the attribution token, then sends the primary products impression event for the given
     * offset.
     */
    fun trackPrimaryProductsSearchImpression(
        programSearchData: ProgramSearchResponse?,
        offset: Int,
        analyticsType: String
    ) {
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

    /**
     * Sends the program carousel impression with its attribution token as the global value.
     */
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
        uaContextData.global = Global(carouselResponse?.response?.miscInfo?.attrToken)
        ServerSideTagAgent.trackState(
            formUAEContextData(
                uaContextData,
                carouselResponse?.response?.miscInfo?.attrToken
            )
        )
    }

    /**
     * Every event built here is a page-loaded search impression. When tracking is disabled the
     * page name and a page field carry "hpp". Auto-suggestions also get the suggestion position,
     * the completion token and the auto-search flag.
     */
    private fun formUAEContextData(uaeContextData: UAEContextData,
                                   completionAttributionToken: String?,
                                   disableTracking: Boolean? = null): UAEContextData {
        uaeContextData.event = Event(
            "pageLoaded",
            null,
            "search_results_impressions",
            null
        )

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

        if (isAutoSuggestion()) {
            uaeContextData.search?.selPosition = searchSuggestionsItemSelectedPosition
            uaeContextData.search?.completionAttrToken = completionAttributionToken
            uaeContextData.search?.autoSearchFlag = "true"
        }

        return uaeContextData
    }


    /**
     * Position 0 never counts as an auto-suggestion, even with the suggestion type.
     */
    private fun isAutoSuggestion(): Boolean {
        return searchSuggestionsItemSelectedPosition > 0 && analyticsType == "internalsearch:typeahead:suggestion"
    }

    private fun storeAttributionId(miscInfo: MiscInfo?) {
        miscInfo?.attrToken?.let {
            UAELocalStorage(Settings.GetSingltone().appContext).persistAttributionToken(it)
        }
    }

    /**
     * Any order other than row 1 or row 4 falls back to row 1.
     */
    private fun getCarouselPosition(order: String): Int {
        return when (order) {
            CarouselPosition.CAROUSEL_ROW_1.order -> CarouselPosition.CAROUSEL_ROW_1.value
            CarouselPosition.CAROUSEL_ROW_4.order -> CarouselPosition.CAROUSEL_ROW_4.value
            else -> CarouselPosition.CAROUSEL_ROW_1.value
        }
    }

    /**
     * Wine takes priority over marketplace, and merch banner is appended with a comma when
     * something precedes it. For example wine on and merch banner on without keyword lookup give
     * "intg-search,wineshop,merch-banner"; with lookup, merch banner is added only when the query
     * equals a configured keyword ignoring case.
     */
    fun getProgramType(mkpEnabled: Boolean, wineEnabled: Boolean): StringBuilder {
        val programType = StringBuilder()
        programType.append(
            when {
                wineEnabled -> ProgramSearchType.UNIFIED_SEARCH_WINE.value
                mkpEnabled -> ProgramSearchType.UNIFIED_SEARCH.value
                else -> ProgramSearchType.PROGRAM_TYPE_EMPTY.value
            }
        )
        if (isMerchBannerOnSearchEnabled) {
            if (isMerchBannerLookUpOnSearchEnabled()) {
                Util.getAemSupportPreferences().aemLaunchPadResponse?.merchBannerKeywords?.firstOrNull {
                    it?.lowercase(Locale.ROOT) == getSearchQuery().lowercase(Locale.ROOT)
                }?.let {
                    programType.append(if (programType.isEmpty()) ProgramSearchType.MERCH_BANNER.value else "," + ProgramSearchType.MERCH_BANNER.value)
                }
            } else {
                programType.append(if (programType.isEmpty()) ProgramSearchType.MERCH_BANNER.value else "," + ProgramSearchType.MERCH_BANNER.value)
            }

        }
        return programType
    }


    /**
     * startIndex defaults to the current page; fetchCrossSellProducts passes 0 so its report
     * counts as a first page.
     */
    private fun handleWellnessTagAnalytics(
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD?,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags(),
        startIndex: Int = searchStartIndex
    ) {
        // The default products report is sent once, only when no wellness tag is pending;
        // otherwise the wellness report is sent.
        if (this::callDefaultAnalytics.isInitialized && callDefaultAnalytics == AnalyticsSearchType.DefaultProducts && wellnessTagIndex == 0) {
            trackAnalytics(
                when {
                    isProductListSearch -> "list-search"
                    isFromByDiet -> "search-landing"
                    else -> "products"
                },
                startIndex, analyticsType,
                changedMethod ?: FilterSortDialogFragment.CHANGED_METHOD.NONE, getSearchQuery(),
                searchTotal, persistentFilterClick, sponsoredAnalyticsTag
            )
            callDefaultAnalytics = AnalyticsSearchType.TabsToggle
        } else {
            setAnalyticsCallForWellnessTag()
        }
    }


    /**
     * Reads department, brand, nutrition, seller and price facets and the dynamic facets, and
     * rebuilds mFilteredList through setFilterList.
     */
    private fun handleFilter(response: ProgramSearchResponse?, userTypedSearch: Boolean) {
        response?.let {
            val facetData: FacetFields? =
                it.primaryProducts?.facetCounts?.facetFields
            val departmentList: List<DepartmentName> = facetData?.departmentName ?: emptyList()
            val brandList: List<Brand> = facetData?.brand ?: emptyList()
            val nutritionList: List<Nutrition> = facetData?.nutrition ?: emptyList()
            val sellerList: List<SellerName> = facetData?.sellerName ?: emptyList()
            val priceFacetData: FacetRanges? =
                it.primaryProducts?.facetCounts?.facetRanges
            val priceList: List<PriceRange> = priceFacetData?.priceRanges ?: emptyList()
            // With no filter list yet, the aisle filter is rebuilt from fq_1 by removing the field
            // name and quotes, e.g. departmentName:"Dairy" becomes Dairy.
            val filter = if (mFilteredList == null && params.containsKey("fq_1")) {
                FilterObject.FilterObjectBuilder(
                    params["fq_1"]?.replaceFirst(("departmentName:").toRegex(), "")
                        ?.replace("\"".toRegex(), ""),
                    FilterType.FILTER_AISLE_NAME, true
                )
                    .build()
            } else {
                null
            }
            val dynamicFacetList: List<DynamicFacets>? =
                it.primaryProducts?.facetCounts?.dynamicFacets
            setFilterList(
                departmentList,
                brandList,
                nutritionList,
                priceList,
                sellerList,
                filter,
                facetData,
                dynamicFacets = dynamicFacetList,
                userTypedSearch = userTypedSearch,
            )
        }
    }

    /**
     * This function adds a placeholder item of the given type (cross-sell carousel, shimmer or merch banner)
     * to the search list when the flag is on and no item of that type is present yet
     */
    fun addPlaceholderForItem(
        position: Int,
        searchList: MutableList<ProductModel>,
        itemType: Int,
        featureFlagEnabled: Boolean,
        isLastPage: Boolean = false
    ) {
        // Positions count only rows with an id, so rows without one are not counted. Example:
        // position 20 and 30 rows of which 28 have an id gives index 30 - (28 - 20) = 22. With
        // fewer real rows the placeholder goes at the end only on the last page or once all
        // results are loaded; otherwise nothing is added yet.
        if (featureFlagEnabled && searchList.isNotEmpty()) {
            val indexOfItem = when {
                searchList.filter { it.id.isNotNullOrEmpty() }.size <= position && isLastPage -> {
                    searchList.size
                }

                searchList.filter { it.id.isNotNullOrEmpty() }.size >= position -> {
                    searchList.size - (searchList.filter { it.id.isNotNullOrEmpty() }.size - position)
                }

                searchList.filter { it.id.isNotNullOrEmpty() }.size == searchTotal -> {
                    searchList.size
                }

                else -> {
                    -1
                }
            }
            // At most one row of each type is inserted.
            val isItemAlreadyAdded = searchList.any { it.itemType == itemType }

            val validIndex = indexOfItem.takeIf { it >= 0 && !isItemAlreadyAdded }

            if (validIndex != null) {
                val product = getProductUiModel(itemType)

                when (itemType) {
                    // cross-sell carousel placeholder
                    17 -> {
                        product.apply {
                            this.aemZoneUiModel = AEMZoneUiModel(columnComponents = emptyList(), isCrossSellCarousel = true)
                        }
                        isCrossSellPlaceholderAdded = true
                    }

                    // shimmer item
                    25 -> {
                        product.showShimmer = true
                    }

                    // merch banner
                    26 -> {
                        // The merch banner model is parsed from the first container item, or left
                        // null.
                        product.aemZoneUiModel = pgmMerchBanner?.containerItems?.firstOrNull()
                            ?.let { SearchDataMapper().parsePgmMerchBanner(pgmMerchBanner, it) }
                    }
                }
                searchList.add(indexOfItem, product)
            }
        }
    }

    /**
     * This function is used to set merch banner position on search list depending on the number of products
     */
    fun setMerchBannerPosition(searchList: MutableList<ProductModel>) {
        // One to six real products put the banner at the end; more than six put it after the sixth
        // real product counted from the end, e.g. 10 rows with 9 real give 10 - (9 - 6) = 7; no
        // real products add nothing.
        val indexOfMerch = when {
            searchList.filter { it.id.isNotNullOrEmpty() }.let { it.isNotEmpty() && it.size <= 6 } -> {
                searchList.size
            }

            searchList.filter { it.id.isNotNullOrEmpty() }.size >= 6 -> {
                searchList.size - (searchList.filter { it.id.isNotNullOrEmpty() }.size - 6)
            }

            else -> {
                -1
            }
        }

        if (indexOfMerch != -1) {
            // merch banner item type
            val merchBannerUiModel = getProductUiModel(26)

            val firstContainerItem = pgmMerchBanner?.containerItems?.firstOrNull()

            merchBannerUiModel.aemZoneUiModel = if (pgmMerchBanner != null && firstContainerItem != null) SearchDataMapper().parsePgmMerchBanner(pgmMerchBanner, firstContainerItem)
            else null

            searchList.add(indexOfMerch, merchBannerUiModel)
        }
    }

    /**
     * This function is used to handle set marketplace carousel position and set data
     */
    private fun handleMKPCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        sellerResponse: Resource<SellerCarouselResponse>?,
        position: Int,
        mkpCrossSellerResponse: Resource<out ProductsByBloomReachResponse>? = null
    ) {
        // The marketplace row and seller data are set only for logged-in users; the count is
        // posted either way.
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)

        if (loginPreferences.isLoggedIn()) {
            insertBannerPosition(searchList, position, addMarketplaceProduct())
            setSellerCarouselData(sellerResponse, mkpCrossSellerResponse)
        }

        setSearchProductCount(
            sellerResponse?.data?.response?.sellerCarouselResponse,
            mkpCrossSellerResponse?.data?.response?.numFound ?: 0
        )
    }

    /**
     * This function is used to handle set wine carousel position and set data
     */
    private fun handleWineCarouselPositionAndSetData(
        searchList: MutableList<ProductModel>,
        wineCarouselResponse: Resource<WineCarouselResponse>?,
        position: Int
    ) {
        // Inserts the wine row, fills the shared wine model and posts searchTotal plus the wine
        // count.
        insertBannerPosition(searchList, position, addWineProduct())
        setWineCarouselData(wineCarouselResponse)
        setWineSearchProductCount(wineCarouselResponse?.data)
    }

    /**
     * This function is used to position the banner:
     * for position 4 it is added at index 9 when the cross-sell carousel is enabled, otherwise at index 6,
     * if the list is long enough; for position 1 it is added at the top; otherwise at the end
     */
    private fun insertBannerPosition(
        searchList: MutableList<ProductModel>,
        position: Int,
        addProduct: ProductModel
    ) {
        // For example with cross-sell on, a row-4 carousel goes to index 9 in a list of 40 rows
        // but to the end of a list of 8.
        val positionTobeAdded =
            if (UtilFeatureFlagRetriever.isCrossSellCarouselEnabledOnSearch() && searchList.isNotEmpty()) 9 else 6
        when {
            searchList.size > positionTobeAdded && position == 4 -> searchList.add(
                positionTobeAdded, addProduct
            )

            searchList.isNotEmpty() && position == 1 -> searchList.add(0, addProduct)
            else -> searchList.add(addProduct)
        }
    }

    /**
     * This function is used to handle the Google ad response and add it to the search list
     */
    fun handleGAMResponse(
        googleAdResponse: Resource<NativeCustomFormatAd>?, searchList: MutableList<ProductModel>,
        googleAdPosition: Int = 0
    ) {
        // With an empty list the ad model is posted on its own; otherwise it is stored in the
        // shared global search model and an item type 13 row is inserted. The viewed event is
        // posted in both cases.
        googleAdResponse?.data?.let {
            val googleAdsModel: AEMZoneUiModel = AEMZoneDataMapper().copyGoogleAdResponseToUiModel(
                it,
                AEMZoneUiModel(
                    columnComponents = emptyList(),
                    levelTitle = Settings.GetSingltone().appContext.getString(R.string.apptopb1)
                )
            )
            if (searchList.isNotEmpty()) {
                AEMZoneGlobalSearchUiModel.setAemZoneUiModel(googleAdsModel)
                searchList.add(googleAdPosition, addGoogleAd())
            } else {
                googleAdResponseReceived.postValue(googleAdsModel)
            }
            googleAdViewed.postValue(it)
        }
    }

    /**
     * This function is used to handle spotlight banner which will come in a carousel
     */
    fun handleSpotlightBanner(
        spotlightProductCarouselResponse: SpotlightResponse?, searchList: MutableList<ProductModel>,
        position: Int
    ) {
        // The spotlight row is inserted at the given position; on the horizontal card its beacons
        // are reported now, otherwise the model goes to spotlightBannerLiveData.
        val spotlightUiModel: SpotlightUiModel? =
            SearchCarouselDataMapper.transformSpotlightResponseToUiModel(
                spotlightProductCarouselResponse, isShowSpotlightOnHorizontalProductCard
            )
        // spotlight carousel item type
        val productModel = getProductUiModel(18)
        productModel.spotlightUiModel = spotlightUiModel
        searchList.add(position, productModel)
        if (isShowSpotlightOnHorizontalProductCard) {
            trackSponsoredImpressionsFromResponse(
                spotlightUiModel?.productList,
                spotlightUiModel?.placementBeacons
            )
        } else {
            spotlightBannerLiveData.postValue(spotlightUiModel)
        }
    }

    /**
     * Builds an empty product row carrying only the requested itemType.
     */
    private fun getProductUiModel(uiType: Int): ProductModel =
        ProductModel.parse(ProductObject(), viewType = ProductModel.ViewType.PRODUCT).apply {
            itemType = uiType
        }

    /**
     * Rebuilds the seller count and the "sellerId:count" text from the carousel and posts
     * searchTotal plus the marketplace count.
     */
    private fun setSearchProductCount(
        sellerCarouselResponse: List<SellerCarouselResponseItem?>?,
        mkpCount: Int
    ) {
        sellerCount = 0
        sellerCountResult.clear()
        sellerCarouselResponse?.forEach {

            it?.count?.toInt()
            if (sellerCountResult.isNotEmpty())
                sellerCountResult.append(",")
            sellerCountResult.append("${it?.sellerId}:${it?.count}")
            sellerCount++
        }
        _searchProductsCountLiveData.postValue(searchTotal + mkpCount)
    }

    private fun setWineSearchProductCount(wineCarouselResponse: WineCarouselResponse?) {
        // Missing wine counts add 0.
        _searchProductsCountLiveData.postValue(searchTotal + (wineCarouselResponse?.response?.numFound
            ?: 0))
    }

    private fun addSearchTermToDB(searchTerm: String?) {
        // Non-empty terms are saved on the IO dispatcher.
        if (searchTerm.isNotNullOrEmpty()) {
            doInIo {
                RecentSearchDBManager().addSearchTerm(searchTerm)
            }
        } else {
            RecentSearchDBManager().addSearchTerm(searchTerm)
        }
    }

    /**
     * Groups are added in a fixed order: savings and availability always, then departments, price,
     * sold by, brand, nutrition, and the nutrition content, diet and dietary restriction groups
     * when that flag is on. A group's title appears only when it has entries.
     */
    private fun getFilterList(
        aisles: List<DepartmentName>?,
        brands: List<Brand>?,
        nutrition: List<Nutrition>?,
        priceRanges: List<PriceRange>?,
        sellers: List<SellerName>?,
        facetFields: FacetFields?
    ): ArrayList<FilterObject> {
        val filterList = ArrayList<FilterObject>()
        var index = 0
        addProductsWithDealsFilterOption(filterList)
        addOutOfStockFilterOption(filterList)
        aisles?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject =
                    FilterObjectBuilder("Departments", FilterType.FILTER_TITLE_AISLE, false)
                        .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0
            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_AILSE, FilterType.FILTER_AISLE_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }

        priceRanges?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject = FilterObjectBuilder("Price", FilterType.FILTER_TITLE_PRICE, false)
                    .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0

            for (priceRange in it) {
                // Open-ended ranges starting at "*" and ranges with no count are skipped, and only
                // kept ranges advance the index, so see-more comes before the sixth kept range.
                if (priceRange.start?.trim { ch -> ch <= ' ' } != "*") {
                    if (priceRange.count != null && priceRange.count!! > 0)
                    {
                        if (index == MIN_SIZE_FOR_FILTER_GROUP) {
                            val filterObject = FilterObjectBuilder(null, FilterType.FILTER_SEE_MORE_PRICE, false).build()
                            filterObject.setVisible(true)
                            filterList.add(filterObject)
                        }

                        val facetFilterObject = FilterObjectBuilder(priceRange.label, FilterType.FILTER_PRICE_NAME, false).count(priceRange.count)
                            .range(priceRange.start, priceRange.end)
                            .build()
                        facetFilterObject.setVisible(index < MIN_SIZE_FOR_FILTER_GROUP)
                        filterList.add(facetFilterObject)
                        index++
                    }
                }
            }

        }


        sellers?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject =
                    FilterObjectBuilder("Sold by", FilterType.FILTER_TITLE_SELLERS, false)
                        .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_SELLERS, FilterType.FILTER_SELLER_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }


        brands?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject =
                    FilterObjectBuilder("Brand", FilterType.FILTER_TITLE_BRAND, false)
                        .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0
            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_BRANDS, FilterType.FILTER_BRAND_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }

        nutrition?.let {
            if (it.isNotEmpty()) {
                val facetFilterObject = FilterObjectBuilder("Nutrition", FilterType.FILTER_TITLE_NUTRITION, false)
                    .build()
                facetFilterObject.setVisible(true)
                facetFilterObject.setExpanded(true)
                filterList.add(facetFilterObject)
            }
            index = 0
            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_NUTRITION, FilterType.FILTER_NUTRITION_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
        if (isNutritionFacetEnabled()) {
            updateNutritionContentToFilteredList(facetFields?.nutritionContent, filterList)
            updateDietToFilteredList(facetFields?.diet, filterList)
            updateDietRestrictionToFilteredList(facetFields?.dietaryRestriction, filterList)
        }

        return filterList
    }

    private fun updateNutritionContentToFilteredList(
        foundNutritionContent: List<NutritionContent>?,
        filterList: ArrayList<FilterObject>
    ) {
        // Unlike the groups above, this title is added whenever the list is non-null, even when it
        // is empty; the diet and dietary restriction groups below do the same.
        foundNutritionContent?.let {
            var index = 0

            val facetFilterObject =
                FilterObjectBuilder("Nutrition Content", FilterType.FILTER_TITLE_NUTRITION_CONTENT, false)
                    .build()
            facetFilterObject?.setVisible(true)
            facetFilterObject?.setExpanded(true)
            facetFilterObject?.let { filterList.add(it) }

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_NUTRITION_CONTENT, FilterType.FILTER_NUTRITION_CONTENT_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
    }

    private fun updateDietToFilteredList(foundDiet: List<Diet>?, filterList: ArrayList<FilterObject>) {
        foundDiet?.let {
            var index = 0
            val facetFilterObject = FilterObjectBuilder("Diet", FilterType.FILTER_TITLE_DIET, false)
                .build()

            facetFilterObject?.setVisible(true)
            facetFilterObject?.setExpanded(true)
            facetFilterObject?.let { filterList.add(it) }

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_DIET, FilterType.FILTER_DIET_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
    }

    private fun updateDietRestrictionToFilteredList(
        foundDietaryRestriction: List<DietaryRestriction>?,
        filterList: ArrayList<FilterObject>
    ) {
        foundDietaryRestriction?.let {
            var index = 0
            val facetFilterObject =
                FilterObjectBuilder("Dietary Restriction", FilterType.FILTER_TITLE_DIET_RESTRICTION, false)
                    .build()

            facetFilterObject?.setVisible(true)
            facetFilterObject?.setExpanded(true)
            facetFilterObject?.let { filterList.add(it) }

            for (name in it) {
                val filterObjects = addFilterObject(index, name.name, name.count, FilterType.FILTER_SEE_MORE_DIET_RESTRICTION, FilterType.FILTER_DIET_RESTRICTION_NAME)
                filterList.addAll(filterObjects)
                index++
            }
        }
    }

    /**
     * Forgets the picked suggestion once its category or brand filter has been deselected, so it
     * is not selected again.
     */
    fun resetSelectedCategoryOrBrandFromAutoSuggestion(filterObjects: ArrayList<FilterObject>) {
        selectedSuggestionFilterUiModel?.run {
            val selectedAutoSuggestionFilter = filterObjects.find {
                it.name == this.selectedSuggestionFilter && (this.isCategory() || this.isOwnBrand())
            }
            // Clear the remembered suggestion once its filter has been deselected
            if (selectedAutoSuggestionFilter != null && !selectedAutoSuggestionFilter.isSelected) {
                selectedSuggestionFilterUiModel = null
            }
        }
    }

    // From the fifth entry of a group on, entries are hidden behind a "see more" item
    private fun addFilterObject(i: Int, name: String?, count: Int?,type: FilterType, filterType: FilterType): List<FilterObject> {
        // Example: index 2 returns one visible entry; index 5 returns a visible see-more item
        // followed by a hidden entry.
        val filterList = ArrayList<FilterObject>()
        if (i == MIN_SIZE_FOR_FILTER_GROUP) {
            val filterObject = FilterObjectBuilder(null, type, false).build()
            filterObject.setVisible(true)
            filterList.add(filterObject)
        }
        val filterObject = FilterObjectBuilder(name, filterType, false).count(count).build()
        filterObject.setVisible(i < MIN_SIZE_FOR_FILTER_GROUP)
        filterList.add(filterObject)
        return filterList
    }


    /**
     * Without tab toggle the option is "In-stock only"; with it the option is "Include Out of
     * Stock", built with the builder's boolean set to true.
     */
    private fun addOutOfStockFilterOption(filterList: ArrayList<FilterObject>) {
        val facetFilterObject = FilterObjectBuilder("Available", FilterType.FILTER_TITLE_AVAILABLE, false)
            .build()
        facetFilterObject.setVisible(true)
        facetFilterObject.setExpanded(true)
        filterList.add(facetFilterObject)

        val outOfStockFilterObject =
            // not tabToggleToBeShown = In-stock only
            if (!tabToggleToBeShown) {
                FilterObjectBuilder("In-stock only", FilterType.FILTER_AVAILABLE_NAME, false)
                    .build()
            } else {
                FilterObjectBuilder("Include Out of Stock", FilterType.FILTER_AVAILABLE_NAME, true)
                    .build()
            }
        outOfStockFilterObject.setVisible(true)
        filterList.add(outOfStockFilterObject)
    }

    /**
     * The savings title and its single option lead every filter list.
     */
    private fun addProductsWithDealsFilterOption(filterList: ArrayList<FilterObject>) {
        val facetFilterObject = FilterObjectBuilder(SAVINGS_TITLE, FilterType.FILTER_TITLE_SAVINGS, false)
            .build()
        facetFilterObject.setVisible(true)
        facetFilterObject.setExpanded(true)
        filterList.add(facetFilterObject)

        val outOfStockFilterObject = FilterObjectBuilder(PRODUCTS_WITH_DEALS, FilterType.FILTER_SAVINGS_NAME, false).build()
        outOfStockFilterObject.run {
            setVisible(true)
            filterList.add(this)
        }
    }

    fun setFilterList(
        foundAisles: List<DepartmentName>,
        foundBrands: List<Brand>,
        foundNutrition: List<Nutrition>,
        foundPriceRanges: List<PriceRange>,
        foundSellers: List<SellerName>?,
        filterFromAutoSuggest: FilterObject?,
        facetFields: FacetFields?,
        dynamicFacets: List<DynamicFacets>? = null,
        userTypedSearch: Boolean = false
    ) {
        // Dynamic facets replace the static groups only without tab toggle, with the flag on and
        // with at least one facet.
        val filterList: ArrayList<FilterObject> = ArrayList<FilterObject>()

        if (!tabToggleToBeShown && isDynamicFacetsEnabled() && dynamicFacets != null && dynamicFacets.isNotEmpty()) {
            addProductsWithDealsFilterOption(filterList)
            addOutOfStockFilterOption(filterList)
            filterList.addAll(DynamicFacetModel(MIN_SIZE_FOR_FILTER_GROUP).getDynamicFilterList(dynamicFacets.toMutableList()))
        } else {
            val facetFilterList =
                getFilterList(foundAisles, foundBrands, foundNutrition, foundPriceRanges, foundSellers, facetFields)
            filterList.addAll(facetFilterList)
        }


        // Carry the previous selection over to the rebuilt list
        mFilteredList?.forEach { filter ->
            filterList.forEach {
                // Earlier selections carry over to entries with the same name, type and facet id.
                if (it.name == filter.name && it.type == filter.type && it.facetId == filter.facetId) {
                    it.isSelected = filter.isSelected
                    it.setGroupName(filter.getGroupName())
                }
            }
        }

        // The auto-suggested filter is selected by type and case-insensitive name.
        filterFromAutoSuggest?.let { filter ->
            filterList.filter {
                it.type == filterFromAutoSuggest.type &&
                        it.name.equals(filterFromAutoSuggest.name, ignoreCase = true)
            }.forEach {
                it.isSelected = true
            }
        }
        mFilteredList = filterList
        // Typed searches select the picked category or brand again.
        if (userTypedSearch) updateFilterOnCategoryOrBrandSelection()
    }

    /**
     * Marks the filter matching the picked suggestion as selected when it is a category or own
     * brand.
     */
    fun updateFilterOnCategoryOrBrandSelection() {
            selectedSuggestionFilterUiModel?.let { selectedSuggestionFilter ->
                mFilteredList?.find {
                    it.name == selectedSuggestionFilter.selectedSuggestionFilter &&
                            (selectedSuggestionFilter.isCategory() || selectedSuggestionFilter.isOwnBrand())
                }?.apply {
                    isSelected = true
                }

            }

    }


    fun onFilterSelection(filterObjectArrayList: ArrayList<FilterObject>) {
        // The list passed in becomes the current filter list, and paging and counts restart from
        // zero.
        mFilteredList = filterObjectArrayList
        // Every fq slot is cleared first so a facet deselected since the last call does not keep
        // filtering.
        params.keys.removeAll { it.startsWith("fq_") }
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        filterCounter = 0
        // Persistent chip states are read from the shared Constants before the loop, which may
        // update them.
        isInStockOnlyChecked = Constants.isPersistentInStockSelected
        isSoldByChecked = Constants.isPersistentSoldByBannerSelected
        val brandNameFilters = arrayListOf<String>()
        val aisleNameFilters = arrayListOf<String>()
        val nutritionFilters = arrayListOf<String>()
        val priceInRanges = arrayListOf<String>()
        val sellerNameFilters = arrayListOf<String>()
        val nutritionContentFilters = arrayListOf<String>()
        val dietFilters = arrayListOf<String>()
        val dietRestrictionFilters = arrayListOf<String>()
        // typeBuilder collects group names and selectionBuilder collects group:value pairs for
        // analytics.
        val typeBuilder = StringBuilder()
        val selectionBuilder = StringBuilder()

        // Store dynamic filter tiles
        val dynamicFilters = ArrayList<FilterObject>()

        // Fixed fq slots: 0 brand, 1 department, 2 nutrition, 3 price, 4 deals, 5 inventory, 6
        // nutrition content, 7 diet, 8 dietary restriction, 9 seller; dynamic facets take the
        // first free slots after those.
        filterObjectArrayList.forEach {
            if (it.type == FilterType.FILTER_AISLE_NAME && it.isSelected) {
                aisleNameFilters.add(it.name)
                filterCounter++
            } else if (it.type == FilterType.FILTER_BRAND_NAME && it.isSelected) {
                brandNameFilters.add(it.name)
                filterCounter++
            } else if (it.type == FilterType.FILTER_NUTRITION_NAME && it.isSelected) {
                nutritionFilters.add(it.name)
                filterCounter++
            } else if (it.type == FilterType.FILTER_PRICE_NAME && it.isSelected) {
                // Price selections become range terms, e.g. start 1 and end 5 give "[1 TO 5]".
                priceInRanges.add("[" + it.rangeStart + " TO " + it.rangeEnd + "]")
                filterCounter++
            } else if (it.type == FilterType.FILTER_SELLER_NAME && it.isSelected) {
                sellerNameFilters.add(it.name)
                filterCounter++
            } else if (isNutritionFacetEnabled() &&
                    it.type == FilterType.FILTER_NUTRITION_CONTENT_NAME && it.isSelected
            ) {
                nutritionContentFilters.add(it.name)
                filterCounter++
            } else if (isNutritionFacetEnabled() &&
                    it.type == FilterType.FILTER_DIET_NAME && it.isSelected
            ) {
                dietFilters.add(it.name)
                filterCounter++
            } else if (isNutritionFacetEnabled() &&
                    it.type == FilterType.FILTER_DIET_RESTRICTION_NAME && it.isSelected
            ) {
                dietRestrictionFilters.add(it.name)
                filterCounter++
            }

            // Dynamic facet entries are collected and counted in their own check; they never match
            // the fixed types above.
            if (!tabToggleToBeShown && isDynamicFacetsEnabled() &&
                it.type == FilterType.FILTER_DYNAMIC_NAME && it.isSelected
            ) {
                dynamicFilters.add(it)
                filterCounter++
            }

            // Availability and savings selections count toward the chip only without tab toggle.
            if (it.type == FilterType.FILTER_AVAILABLE_NAME) {
                isIncludeOutOfStockFilterChecked = it.isSelected
                if (!tabToggleToBeShown && it.isSelected) filterCounter++
            }
            if (it.type == FilterType.FILTER_SAVINGS_NAME) {
                productsWithDealsFilterChecked = it.isSelected
                if (!tabToggleToBeShown && it.isSelected) filterCounter++
            }

            // Without tab toggle the sold-by and in-stock chips follow the dialog's selection,
            // without changing the counter.
            if (!tabToggleToBeShown) {
                if (it.type == FilterType.FILTER_SELLER_NAME ||
                    it.type == FilterType.FILTER_DYNAMIC_NAME
                ) {
                    if (isSelectedSoldByBanner(it.name)) {
                        Constants.isPersistentSoldByBannerSelected = it.isSelected
                        updateFilterListAndCount(
                            PersistentFilterType.SOLD_BY, it.isSelected,
                            false
                        )
                    }
                }
                if (it.type == FilterType.FILTER_AVAILABLE_NAME) {
                    Constants.isPersistentInStockSelected = it.isSelected
                    updateFilterListAndCount(PersistentFilterType.IN_STOCK, it.isSelected, false)
                }
            }

            // Update Analytics data
            if (it.isSelected) {
                // The first selected value of a group is written as "group:value", later values of
                // the same group as "value". For example brands A and B give "brand:a, b" after
                // the trailing separator is removed.
                val filterTypeKey = getPersistentFilterGroupName(it, false)
                if (!typeBuilder.contains(filterTypeKey)) {
                    typeBuilder.append(convertToFilterValue(filterTypeKey))
                }

                val filterSelectionKey = getPersistentFilterGroupName(it, true)
                if (selectionBuilder.contains(filterSelectionKey)) {
                    selectionBuilder.append(convertToFilterValue(it.name))
                } else {
                    val filterValue = "$filterSelectionKey:${it.name}"
                    selectionBuilder.append(convertToFilterValue(filterValue))
                }
            }
        }

        // Values in a slot are OR-joined, e.g. brands A and B give brand:"A" OR "B".
        if (brandNameFilters.size > 0) {
            params["fq_0"] = "brand:\"" + TextUtils.join("\" OR \"", brandNameFilters) + "\""
        }
        if (aisleNameFilters.size > 0) {
            params["fq_1"] =
                "departmentName:\"" + TextUtils.join("\" OR \"", aisleNameFilters) + "\""
        }
        if (nutritionFilters.size > 0) {
            params["fq_2"] = "nutrition:\"" + TextUtils.join("\" OR \"", nutritionFilters) + "\""
        }
        if (priceInRanges.size > 0) {
            params["fq_3"] = "price:\"" + TextUtils.join("\" OR \"", priceInRanges) + "\""
        }
        if (productsWithDealsFilterChecked) {
            params["fq_4"] = "offerType:\"Y\""
        }
        // Without tab toggle the inventory slot needs the in-stock chip; with tab toggle it is
        // added unless out-of-stock items are included.
        if (!tabToggleToBeShown && isInStockOnlyChecked ||
            tabToggleToBeShown && !isIncludeOutOfStockFilterChecked
        ) {
            val inventoryType =
                FulfillmentType.getInventoryType(DeliveryTypePreferences(Settings.GetSingltone().appContext))
            params["fq_5"] = "$inventoryType:\"1\""
        }
        if (nutritionContentFilters.size > 0) {
            params["fq_6"] =
                "nutritionContent:\"" + TextUtils.join("\" OR \"", nutritionContentFilters) + "\""
        }
        if (dietFilters.size > 0) {
            params["fq_7"] = "diet:\"" + TextUtils.join("\" OR \"", dietFilters) + "\""
        }
        if (dietRestrictionFilters.size > 0) {
            params["fq_8"] =
                "dietaryRestriction:\"" + TextUtils.join("\" OR \"", dietRestrictionFilters) + "\""
        }
        if (sellerNameFilters.size > 0) {
            params["fq_9"] = "sellerName:\"" + TextUtils.join("\" OR \"", sellerNameFilters) + "\""
        }

        if (!tabToggleToBeShown && isDynamicFacetsEnabled()) {
            if (dynamicFilters.size > 0) {
                // Group dynamic filters by their facet id
                val tempMap = LinkedHashMap<String?, ArrayList<String?>>()
                // Values of the same facet share one slot; LinkedHashMap keeps the facets in
                // first-seen order.
                dynamicFilters.forEach {
                    var filterValues = tempMap[it.facetId]
                    if (filterValues == null) {
                        filterValues = ArrayList()
                        tempMap[it.facetId] = filterValues
                    }
                    filterValues.add(it.name)
                }

                // Skips slots already used, e.g. with fq_0 and fq_1 set, two dynamic facets go to
                // fq_2 and fq_3.
                var fqCount = 0
                tempMap.forEach {
                    while (params.containsKey("fq_" + fqCount)) fqCount++
                    params["fq_" + fqCount] = "${it.key}:\"" +
                            TextUtils.join("\" OR \"", it.value) + "\""
                    fqCount++
                }
            }
        }

        // Drops the last ", " separator.
        analyticsSearchResultFilterSelection = if (selectionBuilder.isNotEmpty()) {
            val tempStr = selectionBuilder.toString()
            tempStr.removeSuffix(", ")
        } else ""

        analyticsSearchResultFilterType = if (typeBuilder.isNotEmpty()) {
            val tempStr = typeBuilder.toString()
            tempStr.removeSuffix(", ")
        } else ""

        postPersistentFilterCount()
    }

    /**
     * "sold-by-p" and "available-p" mark the chip last selected, only for the selection string;
     * every other filter uses its group name in lower case.
     */
    fun getPersistentFilterGroupName(
        item: FilterObject,
        forFilterSelection: Boolean
    ): String {
        return when (item.type) {
            FilterType.FILTER_SELLER_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.SOLD_BY) {
                    "sold-by-p"
                } else {
                    "sold-by"
                }
            }

            FilterType.FILTER_AVAILABLE_NAME -> {
                if (forFilterSelection && selectedPersistentFilterType == PersistentFilterType.IN_STOCK) {
                    "available-p"
                } else {
                    "available"
                }
            }

            else -> item.groupName.lowercase()
        }
    }

    /**
     * 0 removes the sort; 1 to 3 set one of the three sorts; any other value keeps the current
     * sort.
     */
    fun onSortSelection(selectedSort: Int) {
        searchStartIndex = 0
        isLastPage = false
        searchTotal = 0
        when (selectedSort) {
            0 -> params.remove("sort")
            1 -> params["sort"] = "clubCardPromo desc,price asc"
            2 -> params["sort"] = "salesRank asc"
            3 -> params["sort"] = "price asc"
        }
        setAnalyticsValueOnSortSelection(selectedSort)
    }

    /**
     * For example an option "Price: Low to High" becomes "price-low-to-high"; an index outside
     * options gives "".
     */
    fun setAnalyticsValueOnSortSelection(selectedSort: Int) {
        analyticsSearchResultSortSelection =
            options.getOrNull(selectedSort)?.lowercase()?.replace(" ", "-")?.replace(":","") ?: ""
    }

    fun getSortOptions(): Array<String> {
        return Settings.GetSingltone().appContext.resources
            .getStringArray(com.dornerel.mcommerce.android.R.array.sort_values_for_search_bloomique)
    }

    /**
     * The last option containing "Search" becomes defaultSort; none leaves -1.
     */
    fun initSortOptions() {
        val allOptions = getSortOptions()
        for (index in allOptions.indices) {
            if (allOptions[index].contains("Search")) defaultSort = index
        }
    }

    fun initSearchLimit() {
        searchLimit = com.dornerel.mcommerce.android.util.Utils.getMaxCountLimit(searchLimit, false)
    }

    /**
     * No value treats tab toggle as shown.
     */
    fun updateTabsToggleVisibility(enhanceListSearchToBeShown: LiveData<Boolean?>?) {
        tabToggleToBeShown = enhanceListSearchToBeShown?.value ?: true
    }

    /**
     * The checks read argMap's search action, not map's; trackAnalytics passes argMap itself, so
     * both are the same map there. Search result pages get "search-results", zero-result product
     * pages "zero-search-results", list searches "list-search", and everything else the browse
     * values.
     */
    fun analyticsForShopTabHelper(
        map: HashMap<DataKeys, Any?>,
        dietShopFlag: Boolean = false,
        isFromDrawer: Boolean = false,
        isFromSale: Boolean = false
    ): HashMap<DataKeys, Any?> {
        map[DataKeys.ACTION] = "screenLoad"
        if (isFromSale) {
            map[DataKeys.SUB_PAGE1] = "search-results"
            map[DataKeys.SUB_PAGE2] = "products"
        } else {
            if ((map[DataKeys.SUB_PAGE2] == "products"
                        || map[DataKeys.SUB_PAGE2] == "deals")
                        && argMap[DataKeys.SRCH_ACTION] == "search_results_page"
            ) {
                map[DataKeys.SUB_PAGE1] = "search-results"
            } else {
                if (map[DataKeys.SUB_PAGE2] == "products" &&
                    argMap[DataKeys.SRCH_ACTION] == "zero_search_results") {
                    map[DataKeys.SUB_PAGE1] = "zero-search-results"
                } else {
                    if (isProductListSearch) {
                        map[DataKeys.SUB_PAGE1] = "search-results"
                        map[DataKeys.SUB_PAGE2] = "list-search"
                    } else {
                        if (isFromByDiet) {
                            map[DataKeys.SUBSECTION2] = "search-landing"
                        }
                        map[DataKeys.SUB_PAGE1] = "browse"
                        map[DataKeys.SUB_PAGE2] = if (dietShopFlag && isFromDrawer) {
                            "home"
                        } else if (dietShopFlag) {
                            "search-landing"
                        } else {
                            "sale"
                        }
                        if (dietShopFlag && isFromDrawer.not()) {
                            map.remove(DataKeys.SUB_PAGE3)
                        } else {
                            map[DataKeys.SUB_PAGE3] = "search-landing"
                        }
                    }
                }
            }
        }
        // Navigation, result count, seller count and shop-by-diet flag are set on every path.
        map[DataKeys.NAV] = if (dietShopFlag) "cta:browse:home|" else
            "cta:browse:sale|search-bar|search-landing"
        map[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
        map[DataKeys.SELLER_COUNT] = sellerCount
        map[DataKeys.SHOP_BY_DIET] = dietShopFlag
        return map
    }

	fun trackAnalytics(
		subsection2: String,
		start: Int,
		analyticsType: String,
		changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
		searchTerm: String,
		searchTotal: Int,
		persistentFilterClick: Boolean = false,
		sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
	) {
		// Reports only first pages, and only with an analytics type, a sort or filter change, or
		// carousel data.
		if (start == 0 && (analyticsType.isNotEmpty()
					|| changedMethod !== FilterSortDialogFragment.CHANGED_METHOD.NONE
					|| carouselData.isNotEmpty())
		) {
			previousAnalyticsType = analyticsType
			// List searches keep the current map; other searches start a new map holding the
			// search term.
			if (isProductListSearch) {
				argMap[DataKeys.TYPED_SEARCH_COUNT] = searchTotal
			} else {
				argMap = AnalyticsReporter.mapWith(DataKeys.INTERNAL_SRCH_TERM, searchTerm)
				argMap[DataKeys.SRCH_COUNT] = searchTotal
			}
			argMap[DataKeys.SUB_PAGE2] = subsection2
			argMap[DataKeys.SUB_PAGE1] = if (searchTotal == 0) "zero search results" else "search-results"
			argMap[DataKeys.SRCH_ACTION] = if (searchTotal == 0) "zero_search_results" else "search_results_page"
			// Filter type names come from fq_0 to fq_4 only.
			argMap[DataKeys.SRCH_FILTER_TYPE] = filterTypes

			if (!GeoExt.isNull(typedSearchTerm)) {
				if (isProductListSearch) {
					argMap[DataKeys.SRCH_TYPED] = typedSearchTerm
				} else {
					argMap[DataKeys.SRCH_TERM] = typedSearchTerm
				}
			}

			// Spotlight and cross-sell success combine into one impressions value; with neither
			// the earlier value stays.
			argMap[DataKeys.IMPRESSIONS] = when {
				sponsoredAnalyticsTag.isSpotlightSuccess && sponsoredAnalyticsTag.isSearchCrossSellSuccess -> "spotlight-banner, cx-sell"
				sponsoredAnalyticsTag.isSpotlightSuccess -> "spotlight-banner"
				sponsoredAnalyticsTag.isSearchCrossSellSuccess -> "cx-sell"
				else -> argMap[DataKeys.IMPRESSIONS]
			}

			// In modify-order mode only the edit-order state is sent; everything below it in this
			// branch is skipped.
			if (MainActivity.isInModifyOrderMode()) {
				AnalyticsReporter.trackState(AnalyticsScreen.EDIT_ORDER_SEARCH_RESULTS)
			} else {
				// When product landing is not tracked, the shop tab helper values replace the
				// search action set above.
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

				// setSearchProductCount resets sellerCount to 0, so every reset value reaches this
				// branch.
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

				// With no seller ids a fixed fallback value is sent.
				argMap[DataKeys.SELLER_ID] = if (sellerIds.isNotNullOrEmpty())
					sellerIds else "11111111"

				// The shortcut tag takes priority over the pill type, and a pill type is cleared
				// once used.
				if (shouldAddShortcutAnalyticsTag == true) {
					argMap[DataKeys.NAV] = "shortcuts"
				} else if (pillType.isNotEmpty()) {
					argMap[DataKeys.NAV] = if (isFromByDiet) {
						getNavValueForByDietTileClick(searchTerm)
					} else pillType
					pillType = ""
				}

				// List searches report the picked and typed terms and may replace action and
				// navigation for the shopping list detail entry, whose flag is then cleared.
				if (isProductListSearch) {
					argMap[DataKeys.SRCH_TERM2] = searchTerm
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
						Constants.IS_FROM_SHOPPING_LIST_DETAIL = false
					}

					AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS, argMap)
				} else {
					// Without tab toggle, filter and sort selections are reported for persistent
					// filter clicks and whenever dynamic tiles are on.
					if (!tabToggleToBeShown && (persistentFilterClick || isDynamicFilterTileEnabled)) {
						argMap[DataKeys.FILTER_TYPE] = analyticsSearchResultFilterType
						argMap[DataKeys.FILTER_SELECTION] = analyticsSearchResultFilterSelection
						argMap[DataKeys.SORT_SELECTION] = analyticsSearchResultSortSelection
						argMap[DataKeys.ACTION] = "search_results_page"

						if (isDynamicFilterTileEnabled) {
							// Tiles of ui type 3 reset the tile analytics data instead of reporting it
							val selectedFilterUiModel = selectedDynamicFilterTileDataForAnalytics
							if (selectedFilterUiModel != null && selectedFilterUiModel.uiType != 3) {
								setDynamicFilterTileAnalyticsData(selectedFilterUiModel)
							} else {
								resetDynamicFilterTileAnalyticsData()
							}
						}
					}

					// Shopping list entry replaces action, navigation and media placement once and
					// then clears its flag.
					if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled() &&
						Constants.IS_MULTI_LIST_EXP_B_OR_C_ENABLED &&
						Constants.IS_FROM_SHOPPING_LIST
					) {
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

			// Sort and filter changes add the selection map and report the matching action; any
			// other change method reports both.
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
						AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_SORT, argMap)
						AnalyticsReporter.reportAction(AnalyticsAction.SEARCH_FILTER, argMap)
					}
				}
			}
		}
	}

	/**
	 * HashSet order is not fixed, so the joined names may come in any order.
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

	/**
	 * Holds the selected sort label and, when a filter was picked in the dialog, its label and
	 * name.
	 */
	private val selectionMap: Map<DataKeys, String>
		get() {
			val srchMap: MutableMap<DataKeys, String> =
				HashMap<DataKeys, String>()
			srchMap[DataKeys.SRCH_SORT] = this.selectedSortOption
			if (!GeoExt.isNull(mSelectedFilterObject)) {
				srchMap[DataKeys.SRCH_FILTER] = FilterAdapter.getFilterLabel(
					mSelectedFilterObject?.type
				) + ":" + mSelectedFilterObject?.name
			}
			return srchMap
		}

	/**
	 * Needs options to have been set by setSortOptions first.
	 */
	private val selectedSortOption: String
		get() {
			return options[optionInDialog]
		}

	fun setSortOptions() {
		options = getSortOptions()
	}

	/**
	 * Pipe-separated values each become a preselected filter, e.g. brand "A | B" gives A and B.
	 * Returns null for a null model, and filters are applied only when at least one was built.
	 */
	fun setDefaultSearchFilter(searchFilterModel: AEMCTALinkModel?): Unit? {
		return searchFilterModel?.let { info ->
			val defaultFilterList: MutableList<FilterObject> = ArrayList()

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

			if (defaultFilterList.isNotEmpty()) {
				onFilterSelection(ArrayList(defaultFilterList))
			}
		}
	}

	/**
	 * Weight fields are copied to every row with the same id, in place, without posting.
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

	/**
	 * Each input product gets the current query as search term before parsing.
	 */
	private fun parseMkpCrossSellerProducts(products: List<BloomreachProduct>?): List<ProductModel> {
		return ProductModel.parseProducts(
			products?.map {
				it.apply {
					searchTerm = getSearchQuery()
				}
			} ?: emptyList(),
			isFromSearch = true,
			mkpCrossSellerProduct = MkpCrossSellerSearchProduct(
				isFromSearch = true,
				isMarketPlace = true,
				productSearchParam = getSearchQuery(),
				shouldFetchSellerDetail = true
			),
		)
	}

	/**
	 * Fills the shared seller search model read by other screens: sellers with logos, query, count
	 * and parsed products.
	 */
	private fun setSellerCarouselData(
		response: Resource<SellerCarouselResponse>?,
		crossSellerResponse: Resource<ProductsByBloomReachResponse>?
	) {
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

	/**
	 * Wine details and shipping info are set only when docs exist; the query is set either way.
	 */
	private fun setWineCarouselData(response: Resource<WineCarouselResponse>?) {
		response?.data?.response?.run {
			docs?.apply {
				WineShopGlobalSearchUiModel.wineDetails =
					createWineShopUiDataV2(this, response.data?.response?.numFound ?: 0)
				WineShopGlobalSearchUiModel.shippingInfo = response.data?.response?.shippingInfo
			}
		}
		WineShopGlobalSearchUiModel.searchQuery = getSearchQuery()
	}

    /**
     * For example numFound 25 with 10 docs gives a count of 15 and a view-more tile; numFound 8
     * with 8 docs gives 8 and no tile.
     */
    private fun createWineShopUiDataV2(productList: ArrayList<WcDocs>, numFound: Int): List<WineShopProductUiModel> {
        val wineCarouselProductCount = getWineCarouselProductCount(productList, numFound)
        val showViewMore = numFound > productList.size
        // Tile type 0 is a product, 1 is the trailing view-more tile
        return productList.map { product ->
            WineShopProductUiModel(product, wineCarouselProductCount, 0)
        }.toMutableList().apply {
            if (showViewMore) {
                val viewMoreProduct = WcDocs()
                add(
                    WineShopProductUiModel(
                        viewMoreProduct,
                        wineCarouselProductCount,
                        1
                    )
                )
            }
        }
    }

    private fun getWineCarouselProductCount(productList: ArrayList<WcDocs>, numFound: Int) =
        if (numFound > productList.size) numFound - productList.size else numFound

    /**
     * The product fields are fixed values that do not come from the search; the row is told apart
     * by item type 8.
     */
    private fun addMarketplaceProduct(): ProductModel {
        val product = ProductObject()
        product.productId = "19"
        product.price = 6.67
        product.pricePer = 1.25
        product.sellByWeight = "P"
        product.unitOfMeasure = "LB"
        product.displayType = 2
        product.maxWeight = "3"
        product.name = "Image + Stepper + Price + PricePer + Title + Sponsored with ProductParse of ProductObject"
        val productModel = ProductModel.parse(product, false, ProductModel.ViewType.CART_ITEM)
        productModel.itemType = 8
        return productModel
    }

    /**
     * Empty row marked with item type 11 for the wine carousel.
     */
    private fun addWineProduct(): ProductModel {
        val product = ProductObject()
        val productModel = ProductModel.parse(product, false, ProductModel.ViewType.PRODUCT)
        productModel.itemType = 11
        return productModel
    }

    /**
     * Empty row marked with item type 13 for the Google ad.
     */
    private fun addGoogleAd(): ProductModel {
        val product = ProductObject()
        val productModel = ProductModel.parse(product, false, ProductModel.ViewType.PRODUCT)
        productModel.itemType = 13
        return productModel
    }

    /**
     * Only AEM zone models are handled; other models are ignored.
     */
    override fun onClick(dataModel: Any) {
        when (dataModel) {
            is AEMZoneUiModel -> {
                handleCommonCTALinkTypeClick(dataModel)
            }
        }
    }


    /**
     * Rows are told apart by view id first and by model type after; cross-seller search result and
     * find-more links open the same screen with different flags.
     */
    override fun onClick(view: View, dataModel: Any?) {
        when (view.id) {
            R.id.txt_search_result, R.id.txt_find_more -> {
                screenNavigationLiveData.value = ScreenNavigation(
                    3055,
                    Bundle().apply {
                        when (view.id) {
                            R.id.txt_search_result ->
                                putBoolean("isFromGlobalCrossSellerSearch", true)

                            R.id.txt_find_more ->
                                putBoolean("isFromGlobalCrossSellerSearch", false)
                        }
                        putString("searchQuery", searchQuery)
                    })
            }

            R.id.tv_click_text -> {
                screenNavigationLiveData.value = ScreenNavigation(3071)
            }

            com.dornerel.pharmacy.R.id.itemParentLayout -> {
                screenNavigationLiveData.value = ScreenNavigation(3072)
            }
            else -> {
                when (dataModel) {
                    is GlobalSellerUiModel -> {
                        fetchAndNavigateToSellerLandingScreen(dataModel)
                    }else -> {
                        // The ultra-skinny Google banner records its click on the ad object before
                        // handling its CTA.
                        if (dataModel is AEMZoneUiModel) {
                            if (view.id == R.id.cv_ultra_skinny_banner_google) {
                                (dataModel as? AEMZoneUiModel)?.googleAdObject?.performClick("")
                                handleCommonCTALinkTypeClick(dataModel)
                            }
                        } else if (view.id == R.id.lyt_spotlight_header) {
                            (dataModel as? SpotlightUiModel)?.let {spotlightUiModel ->
                                if(isGlobalBeaconTrackerEnabled()){
                                    trackPlacementBeaconAdClick(spotlightUiModel.placementBeacons?.placementOnClickBeacon)
                                } else{
                                    trackOnClickPlacementBeacon(spotlightUiModel.placementBeacons)
                                }

                                (spotlightUiModel).banner?.let { banner ->
                                    handleSpotlightCTALinkTypeClick(banner)
                                }
                            }
                        }else if (view.id == R.id.lyt_spotlight_banner) {
                            (dataModel as? ProductModel)?.let { model ->
                                screenNavigationLiveData.value = ScreenNavigation(
                                    4012, Bundle().apply {
                                        putString("SPOTLIGHT_HEADER_PRODUCT_ID", model.id ?: "")
                                    }
                                )
                                if(isGlobalBeaconTrackerEnabled()){
                                    trackSponsoredProductAdClick(model.eventTracking?.beacons?.onClickBeacon)
                                } else{
                                    trackCriteoOnClickBeacon(model.eventTracking)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The base handler runs first; closing the cross-sell carousel then posts the row position.
     */
    override fun onClick(pos: Int, view: View?) {
        super.onClick(pos, view)
        when (view?.id) {
            R.id.close_carousel -> {
                crossSellCarouselCloseClicked.value = pos
            }
        }
    }

    /**
     * App screen links use the link query as push section, all others use the link type. A product
     * details link also opens the product screen directly. The spotlight analytics placement is
     * set after the navigation is posted.
     */
    fun handleSpotlightCTALinkTypeClick(dataModel: SpotlightBanner) {
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                Bundle().apply {
                    // Aisle links without a title get the shop-by-aisle title, written into the
                    // banner itself.
                    if (dataModel.ctaLinkType.equals("aisles") && (dataModel.ctaLandingPageTitle.isNullOrEmpty())) {
                        dataModel.ctaLandingPageTitle =
                            Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
                    }
                    val pushSection = if(dataModel.ctaLinkType.equals(
                            "appscreen", true)) {
                        dataModel.ctaLink?.query ?: ""
                    } else  {
                        dataModel.ctaLinkType
                    } ?: ""

                    putString("pushsection", pushSection)
                    if (pushSection.equals("productdetails")) {
                        screenNavigationLiveData.value = ScreenNavigation(
                            4012, Bundle().apply {
                                putString("SPOTLIGHT_HEADER_PRODUCT_ID", dataModel.ctaLink?.query ?: "")
                            }
                        )
                    } else {
                        putParcelable("productModel", dataModel)
                    }

                    putString(
                        "selectedStoreId", UserPreferences(
                            Settings.GetSingltone().appContext
                        ).storeId
                    )
                    // AEM landing pages get the banner converted to a landing page model.
                    if (pushSection == "landing-page" ||
                        pushSection == "aemlandingpage") {
                       putParcelable("aem_landing_page_data",
                            (AEMZoneDataMapper().parseSpotlightBannerToAemModel(dataModel))
                        )
                    }
                    if (pushSection.lowercase() == "couponevent"){
                       putString("data_model",
                            dataModel.ctaLink?.query ?: "")
                    }
                }
            )
        )
        AdobeAnalytics.setDeeplinkAnalyticsMap(hashMapOf(Pair("sf.mediaplacement", "spotlight-banner#sponsored#z01#sp01")))
    }

    fun handleMerchBannerCTALinkTypeClick(position: Int,dataModel: AEMZoneUiModel, isFromDisclaimer:Boolean) {
        // Disclaimer taps navigate without setting merch banner analytics.
        if(!isFromDisclaimer) Util.setMerchBannerAnalyticsOnDeeplink(position,dataModel.title ?: "")
        navigateToNextScreen.postValue(
            ScreenNavigation(
                R.id.navigate_using_deeplink_map,
                Bundle().apply {
                    if (dataModel != null) {
                        putParcelable("productModel", dataModel)
                        putString("aemZoneAnalytics", dataModel.aemZoneAnalytics)
                        putString("selectedStoreId", userPreferences.storeId)
                        // The push section set first is overwritten by the chain below where a
                        // branch writes its own.
                        if(dataModel.ctaLinkType.equals("appscreen", true)) {
                            val pushSection = dataModel.ctaLink?.query ?: ""
                            putString("pushsection", pushSection)
                        } else {
                            putString("pushsection", dataModel.ctaLinkType ?: "")
                        }
                        // Sheet, marketplace aisle, landing page and search links get their own
                        // push sections; marketplace search uses walled search when seller id and
                        // name are both present, otherwise cross-seller search.
                        if (dataModel.ctaLinkType.equals("sheet")) {
                            putString("pushsection", "sheet")
                            putParcelable("data_model", dataModel as Parcelable)
                        }else if (dataModel.ctaLinkType.equals("aisles") &&
                            dataModel.programType?.lowercase() == "mkp") {
                            putString(
                                "pushsection",
                                "ctatypeaisles"
                            )
                            putString("categoryid", dataModel.ctaLink?.categoryId)
                            putString("sellerid", dataModel.sellerId)
                        } else if (dataModel.ctaLinkType.equals("landing-page")
                            && dataModel.programType?.lowercase() == "mkp"
                        ) {
                            putString(
                                "pushsection",
                                "landing-page"
                            )
                            putString("program_type", "mkp")
                        } else if (dataModel.ctaLinkType.equals("search") &&
                            dataModel.programType?.lowercase() == "mkp"
                        ) {
                            if (dataModel.sellerId.isNotNullOrEmpty() && dataModel.sellerName.isNotNullOrEmpty()) {
                                putString(
                                    "pushsection",
                                    "walledsearch"
                                )
                                putString("sellerid", dataModel.sellerId)
                                putString("sellername", dataModel.sellerName)
                            }else {
                                putString(
                                    "pushsection",
                                    "crosssellersearch"
                                )
                                putString("sellername", dataModel.ctaLink?.sellerName)
                            }
                            putString(
                                "departmentname",
                                dataModel.ctaLink?.departmentName
                            )
                            putString("brand", dataModel.ctaLink?.brand)
                            putString("price", dataModel.ctaLink?.price)
                            putString("offertype", dataModel.ctaLink?.offerType)
                            putBoolean("isAEMZoneBannerClick", true)
                            putString("searchterm", dataModel.ctaLink?.query)
                        } else if (dataModel.ctaLinkType.equals("aisles")) {
                            if (dataModel.ctaLandingPgTitle.isNullOrEmpty()) {
                                dataModel.ctaLandingPgTitle =
                                    Settings.GetSingltone().appContext.getString(R.string.shop_by_aisle_title)
                                putString(
                                    "pushsection",
                                    dataModel.ctaLinkType ?: ""
                                )
                            }
                        } else if (dataModel.ctaLinkType.equals("appscreen", true)) {
                            val pushSection = dataModel.ctaLink?.query ?: ""
                            putString("pushsection", pushSection)
                        } else if (dataModel.ctaLinkType == "productdetails") {
                            screenNavigationLiveData.value = ScreenNavigation(
                                4021,
                                Bundle().apply {
                                    putString(
                                        "MERCH_BANNER_PRODUCT_ID",
                                        dataModel.ctaLink?.query ?: ""
                                    )
                                }
                            )
                        } else if (dataModel.ctaLinkType.equals("landing-page") ||
                            dataModel.ctaLinkType.equals("aemlandingpage")) {
                            putParcelable("aem_landing_page_data", dataModel as Parcelable)
                        } else if (dataModel.ctaLinkType.equals("couponevent", true)) {
                            putString("pushsection", dataModel.ctaLinkType)
                            putString("data_model", dataModel.ctaLink?.query ?: "")
                            putString("tab_name", "uma_add_all_coupons")
                            putBoolean("isFromIsmGamAd",
                                dataModel.isFromIsm && dataModel.bannerType.equals("sponsored", true))
                        }else {
                            putString("pushsection", dataModel.ctaLinkType ?: "")
                        }
                    }
                })
        )
    }

    /**
     * Invoked with this view model and the anchor product ids to load cross-sell products.
     */
    private var crossSellProductsResult: CrossSellProductsUseCaseImpl =
        CrossSellProductsUseCaseImpl()

    /**
     * The progress dialog shows while seller data loads. A cached seller list navigates after a
     * short delay; otherwise the list is fetched, cached and then used.
     */
    private fun fetchAndNavigateToSellerLandingScreen(sellerData: GlobalSellerUiModel) {
        MarketplaceProgressDialog.createAndDisplayDialog(
            Settings.GetSingltone().uiContext,
            sellerData.sellerName.orEmpty()
        )
        viewModelScope.launch {
            val existingSellerList = SellerDataHelper.allSellersList
            if (existingSellerList != null && existingSellerList.isNotEmpty()) {
                delay(1500)
                MarketplaceProgressDialog.dismiss()
                navigateToSellerLandingScreen(sellerData.sellerId)
            } else {
                // Looks up the time zone when none is stored before fetching sellers.
                val timezone = DeliveryTypePreferences(
                    Settings.GetSingltone().appContext
                ).getSelectedTimezone()
                if (timezone.isNullOrBlank()) {
                    GeoLocUtils.getTimeZone()
                }
                val response = sellerUseCase.fetchSellerListData()
                if (response != null) {
                    delay(1000)
                    // On success the marketplace seller entries are cached, the dialog closes and
                    // the seller page opens; on failure the dialog closes and an error is logged.
                    if (response.status == DataWrapper.STATUS.SUCCESS) {
                        val responseModel = response.data as SellerListDataResponse?
                        responseModel?.let {
                            it.items?.forEach { sellerListItem ->
                                val items = sellerListItem?.type
                                if (items == SELLER_TYPE) {
                                    SellerDataHelper.allSellersList = 
                                        SellerListItemUiModel.parseSellerList(
                                            sellerListItem.sellerList
                                        ).orEmpty()
                                    
                                }
                            }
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

    /**
     * The seller is looked up in the cached list before navigating.
     */
    private fun navigateToSellerLandingScreen(sellerId: String?) {
        SellerDataHelper.selectedSellerItemUiModel = SellerDataHelper.getSellerById(sellerId)
        // 3056 is the screen id of the seller landing page
        screenNavigationLiveData.value = ScreenNavigation(
            3056,
            Bundle().apply {
                putString("searchQuery", searchQuery)
                putBoolean("isFromSearch", true)
            }
        )
    }

    /**
     * A pill click and a text click report different search types, both with the tag index; the
     * index then goes back to 0.
     */
    fun setAnalyticsCallForWellnessTag() {
        if (wellnessTagIndex != 0) {
            val searchPLPMap: MutableMap<DataKeys, Any> = HashMap()
            searchPLPMap[DataKeys.ACTION] = "search_results_page"
            searchPLPMap[DataKeys.PDP_WELLNESS_TAG] = "pdp_wellness_tag"
            searchPLPMap[DataKeys.SRCH_TERM] = searchQuery
            searchPLPMap[DataKeys.SRCH_COUNT] = searchTotal
            searchPLPMap[DataKeys.INTERNAL_SRCH_TERM] = searchQuery
            if (wellnessTagPillClick) {
                searchPLPMap[DataKeys.SRCH_TYPE] =
                    "internalsearch:entry-pdp:pill:" + wellnessTagIndex
            } else {
                searchPLPMap[DataKeys.SRCH_TYPE] =
                    "internalsearch:entry-pdp:text:" + wellnessTagIndex
            }
            searchPLPMap[DataKeys.SUB_PAGE2] = "products"
            wellnessTagIndex = 0
            AnalyticsReporter.trackState(AnalyticsScreen.PDP_WELLNESS_TAG, searchPLPMap)
        }
    }

    /**
     * Posts the parsed cross-sell products, or an empty list when the call fails or has no
     * products, records the outcome in the analytics tags and then sends the deferred first-page
     * search report.
     */
    fun fetchCrossSellProducts(
        bpn: String, categoryId: String,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD,
        persistentFilterClick: Boolean = false,
        sponsoredAnalyticsTag: SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    ) {
        doInIo {
            val crossSellProductsResult =
                async { crossSellProductsResult(this@SearchResultsViewModel, bpn, categoryId) }
            val crossSellProducts = crossSellProductsResult.await()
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
            handleWellnessTagAnalytics(
                changedMethod,
                persistentFilterClick,
                sponsoredAnalyticsTag,
                0
            )
        }
    }

    /**
     * For example null gives " (0)", 120 gives " (99+)" and 7 gives " (7)".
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

    /**
     * For example tab "products" and description See "milk" deals give "cta:zero search
     * results:products|see-milk-deals", plus "|button" for button clicks.
     */
    fun getCTALinkDesc(
        tabTitle: String, cardDescription: String, buttonClick: Boolean
    ): String {
        val cardText =
            if (cardDescription.length == 0) ""
            else cardDescription.replace(
                " ", "-"
            ).replace("\"", "").lowercase()
        val mapValue = "cta:zero search results:" +
                tabTitle + "|" + cardText
        return if (buttonClick) mapValue + "|button" else mapValue
    }

    /**
     * Any position other than products or recipes is the deals tab.
     */
    fun getTabTitle(position: Int): String {
        return if (position == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
            "products"
        } else if (position == SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) {
            "recipes"
        } else {
            if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
                "clipped-deals"
            } else {
                "deals"
            }
        }
    }

    /**
     * Reports the card tap on the zero search results state.
     */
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

    /**
     * Handle null results view
     *
     * @param searchPage current search page
     */
    fun handleNullResultsView(searchPage: SearchResultViewPagerAdapter.SearchPage) {
        // Everything is hidden first. The counts are read from the LiveData values current now, so
        // counts posted but not yet delivered are not seen.
        visibleNoResults.postValue(false)
        visibleNavigationCardView1.postValue(false)
        visibleNavigationCardView2.postValue(false)

        val productTotalCount = searchProductsCountLiveData.value
        val dealTotalCount = searchDealsCountLiveData.value
        val recipeTotalCount = searchRecipeCountLiveData.value

        val hasProducts = productTotalCount != null && productTotalCount > 0
        val hasDeals = dealTotalCount != null && dealTotalCount > 0
        val hasRecipes = recipeTotalCount != null && recipeTotalCount > 0

        // The weekly ads carousel shows only on the deals page when there are no deals.
        visibleWeeklyAdsCarousel.postValue(!hasDeals && searchPage == SearchResultViewPagerAdapter.SearchPage.DEALS)

        // A page without results shows its no-results text and up to two cards leading to the
        // other pages that have results.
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

    /**
     * Marks that the default tab should be opened and posts the text formatted with the count and
     * query.
     */
    fun showNoResultsView(
        count: Int?,
        noResultString: Int
    ) {
        shouldNavigateToDefaultTab = true
        visibleNoResults.postValue(true)
        val context = Settings.GetSingltone().getAppContext()
        val string = String.format(
            context.getString(noResultString),
            count,
            searchQuery
        )
        noResultsData.postValue(string)
    }

    /**
     * Each card's action posts the target tab and reports the tap against the current tab.
     */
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

    /**
     * A null count picks the plural for one, while the null itself is passed to the format.
     */
    fun getNavigationCardDescription(
        count: Int?,
        stringResId: Int
    ): String {
        val context = Settings.GetSingltone().getAppContext()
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

    /**
     * Uses the ad model stored by handleGAMResponse, records the ad click and handles its CTA.
     */
    fun navigateToSkinnyBannerSearch() {
        val aemZoneUiModel = AEMZoneGlobalSearchUiModel.data.aemZoneUiModel
        val googleAdObject = aemZoneUiModel.googleAdObject
        googleAdObject?.performClick("")
        handleCommonCTALinkTypeClick(aemZoneUiModel)
    }

    /**
     * Adds the checked persistent filters to the search params and counts them.
     *
     * fq_5: INSTOCK filter
     * fq_9: SOLD BY filter
     *
     * These filters would be added only if the value is explicitly set.
     */
    fun prepareSavedPersistentFilters() {
        // Called after onFilterSelection has reset the counter and slots; calling it twice in a
        // row would count the same chips twice.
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

    /**
     * Marks the first matching entry of the rebuilt list as selected so the dialog matches the
     * chips, then posts the count.
     */
    fun updateSavedPersistentFilters() {
        if (isInStockOnlyChecked) {
            mFilteredList?.firstOrNull { it.type == FilterType.FILTER_AVAILABLE_NAME }?.also { filterObject ->
                filterObject.isSelected = true
                Constants.isPersistentInStockSelected = true
            }
        }

        if (isSoldByChecked) {
            mFilteredList?.firstOrNull { (it.type == FilterType.FILTER_SELLER_NAME ||
                        it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(it.name) }?.also { filterObject ->
                filterObject.isSelected = true
                Constants.isPersistentSoldByBannerSelected = true
            }
        }

        postPersistentFilterCount()
    }

    /**
     * Compared ignoring case.
     */
    private fun isSelectedSoldByBanner(name: String): Boolean {
        return name.equals(soldByBannerName, ignoreCase = true)
    }

    /**
     * Returns sold by banner name
     */
    val soldByBannerName: String
        get() {
            // Read from resources for the current banner on each access.
            val context1 = Settings.GetSingltone().getAppContext()
            val string = context1.getString(
                BannerUtils.getSearchSoldByName(
                    Banners.currentBanner
                )
            )
            return string
        }

    /**
     * Visible only when the sold-by entry for the current banner is in the filter list.
     */
    fun getSoldByChipVisibility(): Int {
        val selectedSoldByFilterList = mFilteredList?.filter {
            (it.type == FilterType.FILTER_SELLER_NAME ||
                    it.type == FilterType.FILTER_DYNAMIC_NAME) && isSelectedSoldByBanner(it.name)
        }
        return if (selectedSoldByFilterList.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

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
        // The counter changes only when asked; the count is posted either way.
        updateFilterList(selected, persistentFilterType)
        if (shallUpdateCounter) {
            filterCountUpdate(selected)
        }
        postPersistentFilterCount()
    }

    /**
     * Rebuilds the filter slots from the current list, marks the next report as the default
     * products report and starts a search, as a filter change when selected.
     */
    private fun applyFilter(selected: Boolean) {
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
        // Only the entry for the requested chip changes, and the chip flag and shared Constants
        // follow it.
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

    /**
     * Nothing is posted while tab toggle is shown.
     */
    private fun postPersistentFilterCount() {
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
        // A deselect keeps the previously selected type, which still decides the "-p" suffix.
        if (selected) {
            selectedPersistentFilterType = persistentFilterType
        }
        when (persistentFilterType) {
            PersistentFilterType.FILTER -> {
                refineClickNavigation()
            }

            PersistentFilterType.IN_STOCK, PersistentFilterType.SOLD_BY -> {
                updateFilterListAndCount(persistentFilterType, selected)
                applyFilter(selected)
            }

            else -> {}
        }
    }

    /**
     * For example "Sold by, Store" becomes "sold-by-store, ".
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
        // Selected chips get the "selected" text appended.
        return title + " " + if (isSelected) Settings.GetSingltone().getAppContext()
            .getString(coil.compose.base.R.string.selected) else ""
    }
    /**
     * The Google ad goes at index 0, the spotlight after it (or at 0 without the ad), and the
     * header after both. Spotlight and header need a list that was not empty before insertion.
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
        // Becomes 1 after a successful ad even when the list was empty and the ad was posted
        // separately.
        var googleAdPosition = 0
        if (isGAMAPISuccess) {
            googleAdPosition = 1
            handleGAMResponse(googleAdResponse, searchList, googleAdPosition - 1)
        }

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
            // Header row of item type 19 with the total, query and picked suggestion.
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

    /**
     * With dynamic tiles on, the persistent chips are hidden in experiences B and C.
     */
    fun canShowPersistentFilter(): Boolean {

        return if (isDynamicFilterTileEnabled) {
            dynamicFilterTileExp != Constants.DynamicFilterTilesExperience.EXP_B &&
                    dynamicFilterTileExp != Constants.DynamicFilterTilesExperience.EXP_C
        } else
            true

    }

    /**
     * Tiles show only with the flag on and experience B or C.
     */
    fun canShowDynamicFilterTile(): Boolean {
        return isDynamicFilterTileEnabled &&
                (dynamicFilterTileExp == Constants.DynamicFilterTilesExperience.EXP_B ||
                        (dynamicFilterTileExp == Constants.DynamicFilterTilesExperience.EXP_C))
    }

    /**
     * The filter chip always comes first; the caller picks the order of the sold-by and in-stock
     * chips.
     */
    fun getPersistentFilterList(canAddSoldByBeforeInStock: Boolean = false): List<FilterUiModel> {
        val context = Settings.GetSingltone().appContext
        val tmpList: ArrayList<FilterUiModel> = arrayListOf()

        val soldByFilter =
            context.getString(string.txt_sold_by) + (context.getString(string.emptySpaceString)) + soldByBannerName

        val soldByObject = FilterUiModel(
            displayText = soldByFilter,
            isSelected = isSoldByChecked,
            persistentFilterType = PersistentFilterType.SOLD_BY
        )

        val inStockFilterItem = FilterUiModel(
            context.getString(string.txt_in_stock_only),
            isSelected = isInStockOnlyChecked,
            persistentFilterType = PersistentFilterType.IN_STOCK
        )

        val filterTitle = if (filterCounter > 0)
            "($filterCounter)"
        else
            context.getString(string.txt_filter)

        val isFilterItem = FilterUiModel(
            filterTitle,
            iconVisible = true,
            isSelected = filterCounter > 0,
            persistentFilterType = PersistentFilterType.FILTER
        )
        tmpList.add(isFilterItem)

        if (canAddSoldByBeforeInStock) {
            tmpList.add(soldByObject)
            tmpList.add(inStockFilterItem)
        } else {
            tmpList.add(inStockFilterItem)
            tmpList.add(soldByObject)
        }
        return tmpList
    }

    /**
     * A tile is kept only when the filter list has an entry whose type maps to the tile's query
     * text and whose name equals its display text.
     */
    private fun getDynamicFilterTileDataUiModel(): List<FilterUiModel> {
        val dataList = arrayListOf<FilterUiModel>()
        _dynamicFilterTileLiveData.value?.forEach { dataForTile ->
            val filteredObject = mFilteredList?.firstOrNull {
                getSerializedName(it.type).equals(dataForTile.queryText, true) &&
                        it.name == dataForTile.displayText
            }
            if (filteredObject != null) {
                dataList.add(
                    FilterUiModel(
                        dataForTile.displayText,
                        persistentFilterType = PersistentFilterType.DYNAMIC_FILTER_TILE,
                        uiType = 2,
                        queryText = dataForTile.queryText
                    )
                )
            }
        }
        return dataList
    }

    /** The dynamic filter tiles show in experience C (a count tile and selected tiles first). */
    fun isExperienceC(): Boolean = dynamicFilterTileExp == Constants.DynamicFilterTilesExperience.EXP_C

    /**
     * Builds the tile row with the filter chip first, then numbers the non-spacer tiles from 1.
     */
    fun getDynamicFilterTiles(): List<FilterUiModel> {
        val list: ArrayList<FilterUiModel> = arrayListOf()
        val spaceItem = FilterUiModel(uiType = 1)
        val context = Settings.GetSingltone().appContext
        val filterTileData = getDynamicFilterTileDataUiModel().take(20)

        // Without tiles and with in-stock unchecked only the in-stock chip is shown, whatever the
        // experience.
        if (filterTileData.isEmpty() && !isInStockOnlyChecked) {
            list.add(
                FilterUiModel(
                    context.getString(string.txt_in_stock_only),
                    persistentFilterType = PersistentFilterType.IN_STOCK
                )
            )
        } else if (dynamicFilterTileExp == DynamicFilterTilesExperience.EXP_B) {
            // Experience B shows the tiles first and the in-stock chip after a spacer; experience
            // C shows the in-stock chip and spacer first.
            list.addAll(filterTileData)
            if (!isInStockOnlyChecked) {
                list.add(spaceItem)
                list.add(
                    FilterUiModel(
                        context.getString(string.txt_in_stock_only),
                        persistentFilterType = PersistentFilterType.IN_STOCK
                    )
                )
            }
        } else if (dynamicFilterTileExp == DynamicFilterTilesExperience.EXP_C) {
            if (!isInStockOnlyChecked) {
                list.add(
                    FilterUiModel(
                        context.getString(string.txt_in_stock_only),
                        persistentFilterType = PersistentFilterType.IN_STOCK
                    )
                )
                list.add(spaceItem)
            }
            list.addAll(filterTileData)
        }

        val filterTitle = if (filterCounter > 0)
            "($filterCounter)"
        else
            context.getString(string.txt_filter)

        val isFilterItem = FilterUiModel(
            filterTitle,
            iconVisible = true,
            persistentFilterType = PersistentFilterType.FILTER
        )
        list.add(0, isFilterItem)

        // Spacer tiles are left out of the position numbering
        val selectedOrNormalItem = list.filter { it.uiType != 1 }
        // For example filter chip, three tiles, spacer and in-stock chip give positions 1 to 5 and
        // a count of 5.
        selectedOrNormalItem.forEachIndexed { index, filterUiModel ->
            filterUiModel.position = index + 1
            filterUiModel.count = selectedOrNormalItem.size
        }

        return list
    }

    /**
     * Maps filter types to the field names used in tile query texts; other types give "".
     */
    private fun getSerializedName(type: FilterType?): String {
        return when (type) {
            FilterType.FILTER_BRAND_NAME -> {
                "brand"
            }

            FilterType.FILTER_NUTRITION_CONTENT_NAME -> {
                "nutritionContent"
            }

            FilterType.FILTER_AISLE_NAME -> {
                "departmentName"
            }

            FilterType.FILTER_NUTRITION_NAME -> {
                "nutrition"
            }

            FilterType.FILTER_DIET_NAME -> {
                "diet"
            }

            FilterType.FILTER_DIET_RESTRICTION_NAME -> {
                "dietaryRestriction"
            }

            FilterType.FILTER_SELLER_NAME -> {
                "sellerName"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * Selects the matching filter and re-runs the search; without a match nothing happens.
     */
    fun updateDynamicFilterList(displayText: String, queryText: String) {
        val filteredObject = mFilteredList?.firstOrNull {
            getSerializedName(it.type).equals(queryText, true) &&
                    it.name == displayText
        }
        if (filteredObject != null) {
            filteredObject.setSelected(true)
            onFilterSelection(mFilteredList ?: arrayListOf())
            callDefaultAnalytics = AnalyticsSearchType.DefaultProducts
            searchProductsApiCallV2()
        }
    }

    /**
     * Impressions get the experience code, navigation the tile term and position, and persistent
     * chip tiles get the "p:" prefix in the dynamic filters value.
     */
    fun setDynamicFilterTileAnalyticsData(selectedFilterUiModel: FilterUiModel) {
        argMap[DataKeys.IMPRESSIONS] = when (dynamicFilterTileExp) {
            DynamicFilterTilesExperience.EXP_B -> "b"
            DynamicFilterTilesExperience.EXP_C -> "c"
            else -> "a"
        }
        val term: String? =
            selectedFilterUiModel.displayText?.let { convertToFilterValue(it, false) }
        val position: String = Util.formatToDoubleDigit(selectedFilterUiModel.position)
        argMap[DataKeys.NAV] = "|filter|$term:$position"

        val dynamicFilter: StringBuilder = StringBuilder()
        if (listOf(PersistentFilterType.IN_STOCK, PersistentFilterType.SOLD_BY)
                .contains(selectedFilterUiModel.persistentFilterType)
        ) {
            dynamicFilter.append("p:")
        }
        dynamicFilter.append("$term:$position")
        argMap[DataKeys.DYNAMIC_FILTERS] = dynamicFilter.toString()
    }

    /**
     * Navigation is removed only when it holds a tile value.
     */
    fun resetDynamicFilterTileAnalyticsData() {
        argMap.remove(DataKeys.IMPRESSIONS)
        argMap.remove(DataKeys.DYNAMIC_FILTERS)

        if (argMap[DataKeys.NAV].toString().contains("|filter|")) {
            argMap.remove(DataKeys.NAV)
        }
    }

    /**
     * The returned callback replaces the product at the given position in a copy of the spotlight
     * list and writes a copy of the model into the Compose row at the carousel's index.
     */
    fun notifySpotlightItemChanged(): (Int, ProductModel) -> Unit {
        return { position, clickedItem ->
            val updatedItems =
                getSpotlightCarousel()?.spotlightUiModel?.productList?.toMutableList()
                    ?.apply {
                        this[position] = clickedItem
                    }
            val uiModel1 = getSpotlightCarousel()?.spotlightUiModel?.copy(
                productList = updatedItems
            )
            val index = searchProductItems.value?.indexOf(getSpotlightCarousel()) ?: -1
            if (index != -1 && uiModel1 != null) {
                _searchProductStateList[index].spotlightUiModel = uiModel1
            }
        }
    }

    /**
     * The callback writes a new AEM zone model holding only the updated product list into the
     * carousel's Compose row.
     */
    fun notifyCrossSellItemChanged(): (Int, ProductModel) -> Unit {
        return { position, clickedItem ->
            val updatedItems = getCrossSellCarousel()?.aemZoneUiModel?.productList?.toMutableList()
                ?.apply {
                    this[position] = clickedItem
                }
            val index = searchProductItems.value?.indexOf(getCrossSellCarousel()) ?: -1
            if (index != -1 && updatedItems != null) {
                _searchProductStateList[index].aemZoneUiModel = AEMZoneUiModel(productList = updatedItems)
            }
        }
    }

    /**
     * Product load beacons, then placement load and view beacons, each through the use case or the
     * repository depending on the global tracker flag.
     */
    fun trackSponsoredImpressionsFromResponse(
        productList: List<ProductModel>?,
        placementBeacons: PlacementBeacons?
    ) {
//        Product load beacon
        if (UtilFeatureFlagRetriever.isMultiAdResponse() && productList.isNullOrEmpty().not()) {
            if (isGlobalBeaconTrackerEnabled()) {
                trackSponsoredProductsLoadEvent(productList ?: return)
            } else {
                setSponsoredAdsTracker(productList ?: return)
                trackOnLoadBeacons(productList)
            }
        }
//        Placement load beacon
        placementBeacons?.placementOnLoadBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled()) {
                trackPlacementBeaconLoadEvent(
                    it.beaconIdWithoutKey("rm?rm_e=")
                )
            } else {
                trackOnLoadPlacementBeacon(
                    it.beaconIdWithoutKey("rm?rm_e=")
                )
            }
        }
//        Placement view beacon
        placementBeacons?.placementOnViewBeacon?.takeIf { it.isNotEmpty() }?.let {
            if (isGlobalBeaconTrackerEnabled()) {
                trackPlacementBeaconViewImpressions(
                    it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                )
            } else {
                trackOnViewPlacementBeacon(
                    it.beaconIdWithoutPrefixOfBeaconKey("rm?rm_e=")
                )
            }
        }
    }

    /**
     * Ui type 3 makes trackAnalytics clear the tile analytics.
     */
    fun emptyFilterUIModel(): FilterUiModel {
        return FilterUiModel(displayText = "", uiType = 3, queryText = "")
    }

    /**
     * For example navigation "cta:x|", term "Gluten Free" and carousel data ending in "sp03" give
     * "cta:x|gluten-free-sp03"; without "sp" the text from index 1 is used.
     */
    fun getNavValueForByDietTileClick(searchTerm: String): String {
        val nav = argMap[DataKeys.NAV]?.toString() ?: ""
        val term: String = convertToFilterValue(searchTerm, false)
        val sp = carouselData.substring(carouselData.lastIndexOf("sp") + 2).take(2)
        return "$nav$term-sp$sp"
    }

	val searchProducStateList: SnapshotStateList<ProductModel>
		get() = _searchProductStateList

	/**
	 * Shows the deals spinner, reads the weekly ad zone from loyalty hub data, loads companion
	 * offers for the event and category, and hides the spinner once the flow completes.
	 */
	fun getWeeklyAdsData() {
		_progressDealsSpinnerStatus.value = true
		viewModelScope.launch {
			val aemData = Settings.GetSingltone().getAppContext()
				?.let {
					LoyaltyHubDataMapper(it).mapWeeklyAdCarouselToAEMZoneUiModel(AEMAppLoyaltyHubPreference(it).aemLoyaltyHubData)
				}
			// The raw coupon filter is a single "key:value" pair
			val couponFilterMap = (aemData?.rawCouponFilters?.takeIf { it.isNotBlank() && it.contains(":") })
				?.let { rawFilter ->
					val filterData = rawFilter.split(":")
					// Only the first two colon-separated parts are used, e.g. "Event:Spring" gives
					// event name "Spring"; any other key leaves the event name empty.
					mapOf(filterData[0] to filterData[1])
				}.orEmpty()

			val weeklyAdsEventName = couponFilterMap["Event"].orEmpty()
			val categoryName = getCategoryIfAnyProduct()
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
			_progressDealsSpinnerStatus.value = false
		}
	}

	/**
	 * Department of the first plain product row, or "" when there is none.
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
	 * The counter never goes below 0.
	 */
	private fun filterCountUpdate(selected: Boolean) {
		if (selected) {
			filterCounter++
		} else if (filterCounter > 0) {
			filterCounter--
		}
	}
}
