package com.gg.uma.feature.search

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.common.Resource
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
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

/**
 * Hilt view model that hands dealsUseCase and clipOfferUseCase on to DealsViewModel. The internal
 * use cases can be reached from the same module.
 */
@HiltViewModel
class SearchResultsViewModel @Inject constructor(
    internal val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    internal val searchUseCase: SearchUseCase,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    private val sellerUseCase: SellerUseCaseImpl,
   ) : DealsViewModel(dealsUseCase, clipOfferUseCase) {
    companion object {
        /**
         * Page size used when requesting deals.
         */
        const val DEALS_COUNT_PER_PAGE: Int = 30
        const val START = "start"
        const val DEALS = "Deals"
        const val PRODUCTS = "Products"
        const val RECIPES = "Recipes"
        const val EVENT_LOAD = "pageLoaded"
        /**
         * List positions for inserted content: merch banner 6, spotlight video 20, cross-sell 28.
         * All three are below DEALS_COUNT_PER_PAGE (30), so each fits within the first page.
         */
        const val CROSS_SELL_CAROUSEL_POSITION = 28
        /**
         * Upper bound on how many dynamic filter tiles are kept.
         */
        const val MAX_DYNAMIC_FILTER_TILES = 20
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
        const val SEARCH_LIST_SEARCH_CURRENTLY_TRENDING = "internalsearch:listsearch:currently-trending"
        const val SEARCH_RESULTS_MULTI_LIST_SCREEN_LOAD = "screenload"
        /**
         * The [ROW] and [SLOT] tokens stay literally in the string, so any substitution has to
         * match that exact spelling.
         */
        const val SEARCH_RESULTS_MULTI_LIST_MEDIA = "small-banner#sponsored#[ROW]#[SLOT]"
        /**
         * Holds exactly one %s, so formatting it needs exactly one argument.
         */
        const val SEARCH_RESULTS_MULTI_LIST_NAV = "cta:lp-my-list|linkclick|%s"

        // Search Automatic Analytics
        const val SEARCH_NO_RESULTS_ACTION = "zero_search_results"
        /**
         * INTERNAL_SEARCH below holds the same string; the two are separate constants, so editing
         * one does not change the other.
         */
        const val SEARCH_RESULTS_ACTION = "search_results_page"
        const val SEARCH_STANDARD_TYPE = "internalsearch:standard"
        const val SEARCH_IMPRESSION_EVENT = "search_results_impressions"
        const val SEARCH_TYPEAHEAD_SUGGESTION_TYPE = "internalsearch:typeahead:suggestion"
        const val SEARCH_TYPEAHEAD_POPULAR_TYPE = "internalsearch:typeahead:popular"
        const val SEARCH_TYPEAHEAD_DEALS_TYPE = "internalsearch:typeahead:deals"
        const val SEARCH_TYPEAHEAD_RECENT_TYPE = "internalsearch:typeahead:recent"
        const val INTERNAL_SEARCH = "search_results_page"

        /**
         * Prefix and suffix are kept apart so one can change without the other.
         */
        const val ANALYTICS_PERSISTENT_PREFIX = "p:"

        const val ANALYTICS_PERSISTENT_SUFFIX = "-p"
        /**
         * Labels for the three DynamicFilterTilesExperience variants held in dynamicFilterTileExp.
         */
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_A = "a"
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_B = "b"
        const val ANALYTICS_IMPRESSIONS_DYNAMIC_FILTER_TILE_EXP_C = "c"
        // Reusable String constants
        const val ANALYTICS_FILTER_TYPE_SOLD_BY = "sold-by"
        const val ANALYTICS_FILTER_TYPE_INSTOCK = "available"
        /**
         * Separator between joined filter values; it includes the trailing space.
         */
        const val ANALYTICS_FILTER_VALUE_SUFFIX = ", "

        /**
         * Highest count shown as a number.
         */
        const val MAX_DISPLAY_SEARCH_RESULT_COUNT = 99
        /**
         * Display text that goes with MAX_DISPLAY_SEARCH_RESULT_COUNT; if that cap changes, change
         * this text with it.
         */
        const val NINTY_NINE_PLUS = "99+"
        const val PAGE_NAME_SEARCH_CROSS_SELL = "cross-sell-search-v2"


    }

    /**
     * The previous analytics type.
     * Indicates broad-level information about how we got to the page.
     * Ex: searched from Popular Searches, searched from Recent Searches, etc.
     */
    private var previousAnalyticsType: String? = null

    /* Raw search term entered by User  */
    private var typedSearchTerm: String? = null

    /**
     * Search term extracted from the Suggestion Model.
     */
    private var aisleName: String? = null
    private var carouselData: String? = null
    private var googleAdBannerTitle: String? = null

    /**
     * Variable to control the number of rows to return for each search
     */
    private lateinit var ROWS: String

    /**
     * This is to stop pagination
     */
    private var isLastPage: Boolean = false
    private var hideCarouselForAddToListOnSearch: Boolean = false

    /**
     * Keeping track of how many Products sellers there are for Marketplace analytics
     */
    private var sellerCount: Int = 0
    /**
     * A single builder reused across appends; earlier text stays until it is cleared.
     */
    private var sellerCountResult: StringBuilder = StringBuilder()

    /**
     * Variable keeping track of seller Ids for Marketplace analytics
     */
    private var sellerIds: String? = null

    /**
     * Variable keeping track of search limit for Marketplace analytics
     */
    private var searchLimit: Int = 0

    /**
     * holds analytics search type
     */
    private var analyticsType: String? = null

    /**
     * lateinit, so it has to be assigned before its first read or the read throws.
     */
    private lateinit var argMap: HashMap<DataKeys, Any>

    /**
     * A val, so the same map instance is reused and entries persist until removed.
     */
    private val params = HashMap<String, String>()


    // local vars for deep link query
    private var analyticsSearchResultFilterType: String? = null

    private var searchRedirectQueryParam: String? = null

    private var searchRedirectTitleParam: String? = null


    /**
     * This flag is to handle analytics evar and events logging onCheckedChanged.
     * During first check of the selected persistent filters to handle sold by and instock from deeplink we do not want to set and trigger the analytics events.
     */
     var shouldAllowFilterClick: Boolean = false

    private var crossSellProductList: List<ProductModel>? = null
    /**
     * Null until a response supplies a token for the next deals page.
     */
    private var dealHubSearchNextPageToken: String? = null
    private var isAnalyticsTriggered: Boolean = false
    private var isCrossSellMBoxEnabled: Boolean = false
    private var isCrossSellPlaceholderAdded: Boolean = false
    private var isFetchNewDealsSuccess: Boolean = false
    private var isFirstFetchProductSuccess: Boolean = false
    private var isFromByDiet: Boolean = false
    private var isFromDrawer: Boolean = false
    private var isFromMyListSearch: Boolean = false
    private var isProductListSearch: Boolean = false
    private var isShowSpotlightOnHorizontalProductCard: Boolean = false
    private var isSpotlightVideoAdInError: Boolean = false
    private var isSpotlightVideoBannerMboxEnabled: Boolean = false
    private var isUserTypeSearchQuery: Boolean = false
    /**
     * Each holds the last launched job and stays null until one is started.
     */
    private var searchJob: Job? = null
    private var searchQueryJob: Job? = null
    /**
     * Zero-based offset of the first result requested.
     */
    private var searchStartIndex: Int = 0
    private var selectDealsTabDefault: Boolean = false
    private var isIncludeOutOfStockFilterChecked: Boolean = false
    private var dynamicFilterTileExp: Constants.DynamicFilterTilesExperience? = null
    private var dynamicFilterTileExpB: String? = null
    private var dynamicFilterTileList: List<Filter>? = null
    private var selectedDynamicFilterTileDataForAnalytics: FilterUiModel? = null
    private var shouldNavigateToDefaultTab: Boolean = false
    private var adobeGoogleAdOnSearch: Boolean = false
    private var isDealsSearchExperienceEnabled: Boolean = false
    private val sponsoredAnalyticsTag = SearchResultSponsoredAnalyticsTags()
    /**
     * Nullable Boolean with three states: null means not yet set, which differs from false.
     */
    private var isFromShortcut: Boolean? = null
    private var pillType: String? = null
    /**
     * Same three states as isFromShortcut: null means not yet decided.
     */
    private var shouldAddShortcutAnalyticsTag: Boolean? = null

    /**
     * Kinds of persistent filter that selectedPersistentFilterType can record.
     */
    enum class PersistentFilterType {
        FILTER,
        IN_STOCK,
        SOLD_BY,
        DYNAMIC_FILTER_TILE
    }

    /**
     * lateinit, so reading it before the first assignment throws
     * UninitializedPropertyAccessException.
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

    private var mFilteredList: ArrayList<FilterObject>? = null
    /**
     * Compose recomposes readers when items are added or removed here. The LiveData fields below
     * only notify when a new value is set.
     */
    private val _searchProductStateList = SnapshotStateList<ProductModel>()
    /**
     * Int-specialised state, so the tab index is not boxed; it starts on tab 0.
     */
    private val dynamicFilterTileTabState: MutableIntState = mutableIntStateOf(0)
    private var searchQuery: String? = null
    private val dealsSearchDataList: List<BaseUiModel> = mutableListOf()

    internal val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()
    private val _searchProductItems = MutableLiveData<List<ProductModel>>()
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
    private var _scrollToTop = MutableLiveData<Boolean>()

    /**
     * Search tab navigation events.
     * */
    private val tabNavigation = SingleLiveEvent<Int>()
    private val spotlightBannerLiveData = MutableLiveData<SpotlightUiModel>()


    /**
     * Starts as false until a value is posted.
     */
    @Bindable
    var visibleNavigationCardView1 = SingleLiveEvent(false)

    @Bindable
    var visibleNavigationCardView2 = SingleLiveEvent(false)

    @Bindable
    var visibleWeeklyAdsCarousel = SingleLiveEvent(false)

    @Bindable
    var visibleNoResults = SingleLiveEvent(false)

    /**
     * Starts with no value, unlike the boolean events above.
     */
    @Bindable
    var noResultsData = SingleLiveEvent<String>()

    /**
     * Nullable and created lazily; null means no persistent filter count has been set up.
     */
    private var _persistentFilterCount: MutableLiveData<Int>? = null


    private var spotlightVideoResponse: Resource<SpotlightResponse>? = null
    private var navigationCardData1: NavigationCardData? = null
    private var navigationCardData2: NavigationCardData? = null


    /**
     * Clears the spotlight flag, the error flag and the cached response together, so a later check
     * sees no leftover video ad state.
     */
    fun onClickOutsideSpotlightMboxDisplay(){
        isSpotlightVideoBannerMboxEnabled = false
        isSpotlightVideoAdInError = false
        spotlightVideoResponse = null
    }

    private var pgmSearchTotalCount: Int = 0

    private var pgmMerchBanner: PgmMerchBanner? = null

    /**
     * Mbox call results used for Merch banner at  index 6
     */
    private var isMerchBannerOnSearchEnabled = false

    private var mSelectedFilterObject: FilterObject? = null
    private var selectedSuggestionFilterUiModel: SearchSuggestionFilterUiModel? = null
    private var searchSuggestionsItemSelectedPosition: Int = 0
    private var wellnessTagIndex: Int = 0

    /**
     * Flag to see if user has selected deals filter in products search results
     */
    private var productsWithDealsFilterChecked: Boolean = false


    private var defaultSort: Int = 0
    private var optionInDialog: Int = 0


    // options and their respective strings
    lateinit var options: Array<String>

    /**
     * This flag to track persistent filter was checked or not
     */
    var isInStockOnlyChecked: Boolean = false
    var isSoldByChecked: Boolean = false
    var tabToggleToBeShown: Boolean = false
    var searchTotal: Int = 0
    var filterCounter: Int = 0

    /**
     * This flag to track whether wellness tag was applied or not, as wellness tag should work in exclusion to other filters.
     */
    private var wellnessTagPillClick: Boolean = false
    var searchTerm: String? = null
    private var analyticsSearchResultSortSelection: String? = null
    private var analyticsSearchResultFilterSelection: String? = null


    /**
     * Null while no persistent filter is selected.
     */
    private var selectedPersistentFilterType: PersistentFilterType? = null

}
