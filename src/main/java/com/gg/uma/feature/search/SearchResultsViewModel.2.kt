package com.gg.uma.feature.search

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.Bindable
import androidx.lifecycle.MutableLiveData
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.feature.clip.usecase.ClipOfferUseCase
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.deals.usecase.DealsUseCase
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.firework.FireworkWrapper
import com.gg.uma.feature.marketplace.usecase.SellerUseCaseImpl
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.NavigationCardData
import com.gg.uma.feature.spotlight.ui.SearchResultSponsoredAnalyticsTags
import com.gg.uma.feature.spotlight.ui.SpotlightUiModel
import com.gg.uma.misc.criteoad.CriteoAdRepository
import com.gg.uma.misc.criteoad.usecase.CriteoAdUseCase
import com.gg.uma.misc.criteorelevancy.usecase.CriteoRelevancyUseCase
import com.gg.uma.ui.compose.productcard.ProductListState
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.model.searchentities.Filter
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.SingleLiveEvent
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import java.util.ArrayList
import java.util.HashMap

/**
 * View model for search results. It passes the deals and clip-offer use cases up to DealsViewModel
 * and exposes its results as LiveData and Compose state.
 */
class SearchResultsViewModel(
    private val dealsUseCase: DealsUseCase,
    private val clipOfferUseCase: ClipOfferUseCase,
    private val searchUseCase: SearchUseCase,
    private val criteoRelevancyUseCase: CriteoRelevancyUseCase,
    private val criteoAdUseCase: CriteoAdUseCase,
    private val criteoAdRepo: CriteoAdRepository,
    private val sellerUseCase: SellerUseCaseImpl
) : DealsViewModel(dealsUseCase, clipOfferUseCase) {

    /**
     * Callers outside this class can read this flag but not change it.
     */
    var isFromMyListSearch = false
        private set
    var isSpotlightVideoBannerMboxEnabled = false
        private set

    /**
     * Reading either lateinit property before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var options: Array<String>
    lateinit var callDefaultAnalytics: AnalyticsSearchType

    private var searchLimit = 25
    private var sellerCountResult = StringBuilder()
    private var sellerCount = -1
    private var sellerIds = ""
    private var previousAnalyticsType = ""
    private var typedSearchTerm = ""
    private var aisleName = ""
    private var carouselData = ""
    private var googleAdBannerTitle = ""
    private var analyticsType = ""
    private val ROWS = "rows"

    private var argMap = HashMap<DataKeys, Any>()
    private val params = HashMap<String, String>()

    private var isIncludeOutOfStockFilterChecked = true
    /**
     * These read the persistent selections once, when the view model is built. Later changes to
     * the Constants values do not update this instance.
     */
    private var isInStockOnlyChecked = Constants.isPersistentInStockSelected
    private var isSoldByChecked = Constants.isPersistentSoldByBannerSelected
    private var tabToggleToBeShown = true
    private var dynamicFilterTileExp = Constants.DynamicFilterTilesExperience.EXP_A
    private var dynamicFilterTileExpB = "_b"
    private var dynamicFilterTileList: List<Filter> = emptyList()
    /**
     * Starts as an empty model rather than null, so analytics code can read it before any tile is
     * selected.
     */
    private var selectedDynamicFilterTileDataForAnalytics: FilterUiModel = emptyFilterUIModel()
    private var searchTerm = ""

    /**
     * Backed by Compose state, so composables that read it recompose when it changes. Only this
     * class can write it, and it starts as IDLE.
     */
    var searchItemListState by mutableStateOf(ProductListState.IDLE)
        private set

    private var shouldNavigateToDefaultTab = true
    private var adobeGoogleAdOnSearch = true

    /**
     * Created on first access only. Observers and senders must share this same instance.
     */
    val googleAdResponseReceived by lazy { SingleLiveEvent<AEMZoneUiModel>() }

    val crossSellProductResponseReceived by lazy { SingleLiveEvent<List<ProductModel>>() }

    val crossSellCarouselCloseClicked by lazy {
        SingleLiveEvent<Int>()
    }
    val googleAdViewed by lazy { SingleLiveEvent<NativeCustomFormatAd>() }

    /**
     * Like the other lazy flags here, this is read once per view model instance. A flag that flips
     * after the first read does not affect this instance.
     */
    private val isDealsGlobalHubSearch by lazy { UtilFeatureFlagRetriever.isDealsGlobalHubSearchEnabled() }

    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    // The deals search experience applies only to the "B" test variant when global hub search is on
    private var isDealsSearchExperienceEnabled =
        Settings.GetSingltone().appContext.getString(R.string.mbox_content_b)
            .equals(userPreferences.dealsSearchAbTestValue, ignoreCase = true) && isDealsGlobalHubSearch

    private val sponsoredAnalyticsTag:SearchResultSponsoredAnalyticsTags = SearchResultSponsoredAnalyticsTags()
    private var isFromShortcut: Boolean? = false
    private var pillType = ""
    private var shouldAddShortcutAnalyticsTag: Boolean? = false

    /**
     * Unlike the lazy flags, this getter re-reads the feature flag and both conditions on every
     * access, so it always reflects their current values.
     */
    val isCrossSellCarouselEnabledOnSearch: Boolean
        get() = UtilFeatureFlagRetriever.isCrossSellCarouselEnabledOnSearch()
                && isShowSpotlightOnHorizontalProductCard
                && isCrossSellMBoxEnabled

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
     * Computed once, on first read. Changes made afterwards to isSpotlightVideoBannerMboxEnabled
     * or isFromMyListSearch are never seen, so those flags must be set before anything reads this
     * value.
     */
    private val canDisplaySpotlightVideoAd by lazy {
        isSearchSpotlightVideoBannerEnabled && isSpotlightVideoBannerMboxEnabled && !isFromMyListSearch && FireworkWrapper.isFireworkInitialized()
    }

    private var analyticsSearchResultFilterType: String = ""
    private var searchRedirectQueryParam = ""
    private var searchRedirectTitleParam = ""
    private var analyticsSearchResultFilterSelection: String = ""
    private var analyticsSearchResultSortSelection: String = ""
    private var selectedPersistentFilterType = PersistentFilterType.FILTER

    /**
     * Snapshot-aware list. Adding or removing items triggers recomposition in composables that
     * read it.
     */
    private val _searchProductStateList = mutableStateListOf<ProductModel>()
    private val dynamicFilterTileTabState = mutableIntStateOf(0)

    private var searchQuery: String = ""

    private val dealsSearchDataList: MutableList<BaseUiModel> = ArrayList<BaseUiModel>()
    private val _weeklyAdAEMZoneUiModelLiveData = MutableLiveData<AEMZoneUiModel>()
    private val _shouldAllowClickOnTabbedUI = MutableLiveData<Boolean>()
    private val _searchProductItems = MutableLiveData<List<ProductModel>>()
    private val _searchDealsLiveData = MutableLiveData<RecyclerDataWrapper>()
    private val _searchDealsCountLiveData = MutableLiveData<Int>()
    private val _searchProductsCountLiveData = MutableLiveData<Int>()
    /**
     * Seeded with an empty list so observers get a non-null value before any tiles load.
     */
    private val _dynamicFilterTileLiveData = MutableLiveData<List<Filter>>(emptyList())
    private val _searchRecipeCountLiveData = MutableLiveData<Int>()
    private val _progressDealsSpinnerStatus = MutableLiveData<Boolean>()
    private val _progressProductsSpinnerStatus = MutableLiveData<Boolean>()
    private val _refineNavigation = MutableLiveData<Boolean>()
    private val _emptyDealsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _emptyProductsSearchResultsLiveData = MutableLiveData<Boolean>()
    private val _keywordRedirectLiveData = MutableLiveData<String>()
    private var _scrollToTop: MutableLiveData<Boolean> = MutableLiveData(false)
    private val tabNavigation = SingleLiveEvent<Int>()

    private val spotlightBannerLiveData: MutableLiveData<SpotlightUiModel> = MutableLiveData()

    @Bindable
    private var visibleNavigationCardView1: SingleLiveEvent<Boolean> = SingleLiveEvent()

    @Bindable
    private var visibleNavigationCardView2: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Starts with the pickup icon, an empty string and a no-op lambda, so the property always
     * holds a usable value.
     */
    private var navigationCardData1: NavigationCardData = NavigationCardData(R.drawable.ic_pickup, "", {})
}
