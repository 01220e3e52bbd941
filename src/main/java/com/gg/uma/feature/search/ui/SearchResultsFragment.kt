/*
 * Runs the search results screen as a pager of products, deals and recipe pages backed by
 * SearchResultsViewModel. Tab titles carry result counts, and the screen adds a filter/sort
 * dialog, persistent filter chips or a Compose row of dynamic filter tiles, and navigation driven
 * by view-model events. onCreate copies the launch arguments into the view model and starts a
 * view-timing metric. onViewCreated binds the layout, builds the pager and tabs, and then
 * registers observers for count, redirect, navigation, ad and filter LiveData. The tab listener,
 * the count observers and onHiddenChanged all rewrite the same count label, refine button and
 * filter rows, and they pass visibility changes on to the child page fragments. The selected tab
 * is kept in a SearchEntryViewModel owned by the parent fragment, when one exists.
 */
package com.gg.uma.feature.search.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.stopTimer
import com.gg.uma.api.util.Utils
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.KeywordRedirectUtil
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.extension.beaconIdWithoutKey
import com.gg.uma.extension.getParcelableModelSubClass
import com.gg.uma.extension.getCurrentFragment
import com.gg.uma.extension.onFragmentShown
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.viewholder.createOrUpdateHomeDealsCarousel
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper
import com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
import com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel
import com.gg.uma.feature.marketplace.SellerDataHelper
import com.gg.uma.feature.marketplace.ui.SellerAddToCartBottomSheet
import com.gg.uma.feature.search.SearchEntryViewModel
import com.gg.uma.feature.search.SearchResultsViewModel
import com.gg.uma.feature.search.adapter.DynamicFilterTileAdapter
import com.gg.uma.feature.search.adapter.SearchResultViewPagerAdapter
import com.gg.uma.feature.search.uimodel.FilterUiModel
import com.gg.uma.feature.search.uimodel.SearchSuggestionFilterUiModel
import com.gg.uma.feature.walledgarden.util.WallGuardedPreferences
import com.gg.uma.util.DeepLinkMap
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.ProductAdapter
import com.dornerel.mcommerce.android.databinding.FragmentSearchResultsBinding
import com.dornerel.mcommerce.android.model.FilterObject
import com.dornerel.mcommerce.android.model.setCarouselSectionTitle
import com.dornerel.mcommerce.android.model.setCarouselTitle
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.EmailSignUpFragment
import com.dornerel.mcommerce.android.ui.FilterSortDialogFragment
import com.dornerel.mcommerce.android.ui.FilterSortListener
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.MainActivityUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.io.Serializable
import java.util.Locale

class SearchResultsFragment : BaseFragment(R.layout.fragment_search_results), DialogInterface.OnDismissListener,
    FilterSortListener, StickyBannerListener {

    /**
     * Shares the hosting activity's view model, so flags and LiveData read here are the same ones
     * other screens use. The cast requires the fragment to be attached to a MainActivity when this
     * is first read.
     */
    private val mainActivityViewModel : MainActivityViewModel by lazy {
        ((context) as MainActivity).viewModel
    }
    /**
     * Scoped to this fragment and created on first access through DealsViewModelFactory, which
     * needs an attached context.
     */
    internal val searchResultsViewModel: SearchResultsViewModel by viewModels { DealsViewModelFactory(requireContext()) }
    /**
     * Set in onViewCreated and cleared in onDestroyView. Every view access goes through ?., so
     * observer or listener callbacks that arrive after the view is gone do nothing.
     */
    private var binding: FragmentSearchResultsBinding? = null
    /**
     * Holds the filter/sort dialog while it is open. showFilterSortDialog checks it so that a
     * second dialog is not stacked, and onDismiss clears it.
     */
    var filterDialogFragment: FilterSortDialogFragment? = null
    /**
     * Computed once in onCreate. When true, tab titles drop their counts and several count-label
     * and null-result updates are skipped.
     */
    private var isDealsSearchExperienceEnabled = false
    private val wallGuardedPreferences: WallGuardedPreferences by lazy {
        WallGuardedPreferences(requireContext())
    }

    private val isDealsGlobalSearchEnabled: Boolean by lazy {
        DealsFeaturesUtils.isDealsGlobalSearchEnabled()
    }

    /**
     * Assigned only when there is a parent fragment. Every use is null-safe, so without a parent
     * the selected tab is neither stored nor read, and the checks that compare against it fail.
     */
    private var searchEntryViewModel: SearchEntryViewModel? = null

    /**
     * True only when the deals search experience is on and accessibility mode is enabled. Only
     * then are tab content descriptions rewritten.
     */
    private var isDealsSearchExperienceEnabledWithAda = false

    /**
     * Empty until DashBoardFragment reports a promotion through the callback in
     * getInAppMarketingMessagesForScreenAndShowStickyBanner. The same id is passed back when
     * showing or hiding the sticky banner.
     */
    private var inAppMarketingPromotionId:String = ""
    /**
     * Argument keys that onCreate reads from the launch bundle. WEEKLY_ADS_CAROUSEL is also used
     * as the carousel id for the weekly ads row.
     */
    companion object {
        const val DEALS_TAB_SELECTED = "dealsTab"
        const val TYPE_SEARCH_KEYWORD = "typeSearchKeyword"
        const val TYPE_SEARCH_FILTER = "typeSearchFilter"
        const val TYPE_SEARCH_AISLE = "typeSearchAisle"
        const val SELECTED_SEARCH_TYPE = "selectedSearchType"
        const val WEEKLY_ADS_CAROUSEL = "weekly_ads_carousel"
        const val WELLNESS_TAG_INDEX = "wellNessTagIndex"
        const val SELECTED_SUGGESTION_FILTER = "selectedSuggestionFilter"
        const val SELECTED_PILL_TYPE = "selectedPillType"
        const val WELLNESS_TAG_PILL_CLICK = "wellNessTagPillClick"
        const val SELECTED_ITEM_POSITION_KEY = "selectedItemPosition"
        const val IS_PRODUCT_LIST_SEARCH = "isProductListSearch"
    }

    override fun shouldShowBottomNavigation(): Boolean = false

    /**
     * initViewModel must run first because the view-model setup below reads searchEntryViewModel.
     * Both experience flags are also settled here, before any view is built from them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The global deals search flag and the activity's experience flag must both be on. For
        // example, if the global flag is on but dealsSearchExperience is false, the result is
        // false and the ADA flag below is false too.
        isDealsSearchExperienceEnabled = isDealsGlobalSearchEnabled && mainActivityViewModel.dealsSearchExperience
        isDealsSearchExperienceEnabledWithAda = isDealsSearchExperienceEnabled && Utils.isAdaEnabled()
        mainActivityViewModel.fetchMyListSyncProductListFromDB()
        with(searchResultsViewModel) {
            initSearchLimit()
            initSortOptions()
            // Receives null when there is no parent SearchEntryViewModel.
            updateTabsToggleVisibility(searchEntryViewModel?.isEnhanceListSearchToBeShown())
            isFromMyListSearch = searchEntryViewModel?.isEnhanceListSearch?: false
            dynamicFilterTileExp = mainActivityViewModel.enableDynamicFilterTiles
            isCrossSellMBoxEnabled = mainActivityViewModel.enableMBoxSearchCrossSellV2
            // With no arguments this whole block is skipped, and the view model keeps the values
            // the calls above set.
            arguments?.let {
                it.getBoolean(DEALS_TAB_SELECTED, false).also { selectDealsTabDefault = it }
                typedSearchTerm = it.getString(TYPE_SEARCH_KEYWORD, "")
                // True for the "shop your last search" shortcut, and also whenever no
                // TYPE_SEARCH_FILTER parcel was passed. So a plain keyword launch without that key
                // counts as a shortcut here too.
                isFromShortcut = it.getBoolean("SHOP_YOUR_LAST_SEARCH") || !it.containsKey(TYPE_SEARCH_FILTER)
                shouldAddShortcutAnalyticsTag = it.getBoolean("SHOP_YOUR_LAST_SEARCH")
                aisleName = it.getString(TYPE_SEARCH_AISLE, "")
                analyticsType = it.getString(SELECTED_SEARCH_TYPE, "")
                carouselData = it.getString("carousel_data", "")
                // The match is case-sensitive because ignoreCase is false.
                isFromByDiet = carouselData.contains("by-diet", false)
                googleAdBannerTitle = it.getString("google_banner_title", "")
                // True if the activity reports the shop-by-categories bottom sheet flag or the
                // IS_FROM_DRAWER argument is set. Requires the activity to be a MainActivity.
                isFromDrawer = (requireActivity() as MainActivity).isFromShopByCatetgoriesV2BottomSheet || it.getBoolean("IS_FROM_DRAWER",false)
                isProductListSearch = it.getBoolean(IS_PRODUCT_LIST_SEARCH, false)
                // Any non-empty carousel payload replaces the analytics type read just above.
                if (carouselData.isNotEmpty()) {
                    analyticsType = "internalsearch:standard"
                }
                // setDefaultSearchFilter is called only when a filter parcel is present.
                it.getParcelable<AEMCTALinkModel>(TYPE_SEARCH_FILTER)?.also { setDefaultSearchFilter(it) }
                it.getParcelable<SearchSuggestionFilterUiModel>(SELECTED_SUGGESTION_FILTER)?.also { selectedSuggestionFilterUiModel = it }
                setSearchQuery(it.getString("query", ""))
                // getInt without a default returns 0 when the key is missing.
                wellnessTagIndex = it.getInt(WELLNESS_TAG_INDEX)
                wellnessTagPillClick = it.getBoolean(WELLNESS_TAG_PILL_CLICK, false)
                searchSuggestionsItemSelectedPosition = it.getInt(SELECTED_ITEM_POSITION_KEY, 0)
                pillType = it.getString(SELECTED_PILL_TYPE, "")
            }
            isSpotlightVideoBannerMboxEnabled = mainActivityViewModel.isSpotlightVideoBannerMBoxEnabled
            isMerchBannerOnSearchEnabled = mainActivityViewModel.isMerchBannerOnSearchEnabled
        }
        // Runs after the arguments are read because the timer name depends on
        // selectDealsTabDefault.
        startTimer()
    }

    /**
     * The two timer names must match the stopTimer calls in configureObservers. The deals count
     * observer stops "SearchDeals View Metric" and the products count observer stops
     * "SearchProduct View Metric".
     */
    private fun startTimer() {
        val timerName =
             if (searchResultsViewModel.selectDealsTabDefault) "SearchDeals View Metric" else ("SearchProduct View Metric")
        com.obdaria.core.analytics.audit.startTimer(
            timerName,
            TimerType.APPDYNAMICS_NAME_ONLY
        )
    }

    /**
     * Order matters. The binding must exist before the pager is set up, and the tab layout must be
     * attached before configureObservers, because the observers write tab titles through getTabAt.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)
        searchResultsViewModel.setSortOptions()
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            mainviewmodel = mainActivityViewModel
            viewmodel = searchResultsViewModel
            // Resets this shared flag in Constants each time the view is created.
            Constants.isDealsOfferDetailsOrSponsoredAdIsVisible = false
        }
        (requireActivity() as MainActivity).selectedSortPosition = searchResultsViewModel.defaultSort
        setupTabViewPagerV2()
        configureObservers()
        observeKeywordRedirect()
        // When isMKPToastOutsideDisabled returns true, none of the marketplace add-to-cart,
        // cart-count or email-alert observers are registered.
        if (!UtilFeatureFlagRetriever.isMKPToastOutsideDisabled()) {
            addToCartObserver()
        }
        initPersistentFilter()
        observeDynamicFilterTile()
        // Sets sort-selection analytics for index 0.
        searchResultsViewModel.setAnalyticsValueOnSortSelection(0)
        observeInAppMarketingData()
    }

    /**
     * Works only while the in-app marketing flag is on. Each response shows the banner only if the
     * product count is above zero, and a null count is treated as 0. The products count observer
     * runs the same check, so whichever of the two values arrives second triggers the banner.
     */
    private fun observeInAppMarketingData() {
        if (UtilFeatureFlagRetriever.isInAppMarketingComponent()) {
            mainActivityViewModel.inAppMarketingResponse.observe(viewLifecycleOwner){
                if ((searchResultsViewModel.searchProductsCountLiveData.value
                        ?: 0) > 0
                ) {
                    getInAppMarketingMessagesForScreenAndShowStickyBanner()
                }
            }
        }
    }

    /**
     * The emitted value itself is ignored; tiles are read from getDynamicFilterTiles at emission
     * time. EXP_A shows the persistent chip row and EXP_B or EXP_C show the Compose tile row, but
     * visibility changes only while the products page is current. Any other experience value does
     * nothing.
     */
    private fun observeDynamicFilterTile() {
        searchResultsViewModel.dynamicFilterTileLiveData.observe(viewLifecycleOwner) {
            if(searchResultsViewModel.isDynamicFilterTileEnabled) {
                when (searchResultsViewModel.dynamicFilterTileExp) {
                    Constants.DynamicFilterTilesExperience.EXP_A -> {
                        binding?.searchResultViewPager?.let {
                            if (it.currentItem == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
                                showProductFilterByVersion(true)
                            }
                        }
                    }

                    Constants.DynamicFilterTilesExperience.EXP_B, Constants.DynamicFilterTilesExperience.EXP_C -> {
                        binding?.searchResultViewPager?.let {
                            if (it.currentItem == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
                                showProductFilterByVersion(false)
                            }
                        }
                        // A fresh list is taken on every emission, and setContent replaces the
                        // previously composed row.
                        val filterTileList = searchResultsViewModel.getDynamicFilterTiles()
                        binding?.horizontalDynamicFilterTileComposeView?.setContent {
                            HorizontalScrollableFiltersComposable(
                                horizontalScrollableFilters = filterTileList,
                                onFilterClicked = {
                                    onDynamicFilterTileClicked(it)
                                },
                                isExperienceC = searchResultsViewModel.isExperienceC()
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Chooses a tab after results arrive. A count above zero stands for a page with results. For
     * example, if the query contains the txt_deal text and deals count is 5, the DEALS tab is
     * chosen. If the query contains txt_recipe and recipe count is 3, RECIPE is chosen. Otherwise,
     * with only recipes present, RECIPE is chosen if it was the stored selected tab, else
     * PRODUCTS. With the global deals flag on and selectDealsTabDefault set, DEALS is chosen even
     * when there are no deals.
     */
    private fun defaultTabNavigation() {
        val isDealSearchInProgress  = (searchResultsViewModel.searchDealsCountLiveData.value ?: 0) > 0
        val isRecipeSearchInProgress  = (searchResultsViewModel.searchRecipeCountLiveData.value ?: 0) > 0

        val isDealLauncherSearch   = searchResultsViewModel.searchQuery.contains(getString(R.string.txt_deal), true)
        val isRecipeLauncherSearch = searchResultsViewModel.searchQuery.contains(getString(R.string.txt_recipe), true)

        val shouldShowDealSearch   = (isDealSearchInProgress && (isDealLauncherSearch || searchResultsViewModel.selectDealsTabDefault)) ||
                (DealsFeaturesUtils.isDealsGlobalSearchEnabled() && searchResultsViewModel.selectDealsTabDefault)

        val shouldShowRecipeSearch = isRecipeSearchInProgress && isRecipeLauncherSearch

        val tabIndex = when {
            shouldShowDealSearch -> SearchResultViewPagerAdapter.SearchPage.DEALS
            shouldShowRecipeSearch -> SearchResultViewPagerAdapter.SearchPage.RECIPE
            isDealSearchInProgress &&
                    searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS ->
                SearchResultViewPagerAdapter.SearchPage.DEALS
            isRecipeSearchInProgress ->
                if (searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.RECIPE)
                    SearchResultViewPagerAdapter.SearchPage.RECIPE
                else SearchResultViewPagerAdapter.SearchPage.PRODUCTS
            else ->
                SearchResultViewPagerAdapter.SearchPage.PRODUCTS // Default tab
        }
        // Switches with animation, then clears selectDealsTabDefault so later emissions cannot
        // force the deals tab again.
        binding?.searchResultViewPager?.setCurrentItem(tabIndex.ordinal, true)
        searchResultsViewModel.selectDealsTabDefault = false
    }

    private fun observeKeywordRedirect() {
        // Enables or disables clicks on every tab view at once. When the binding is gone the tab
        // count is 0 and nothing changes.
        searchResultsViewModel.shouldAllowClickOnTabbedUI.observe(viewLifecycleOwner) {isEnabled->
            val tabCount = binding?.tabLayoutV2?.tabCount ?: 0
            for (i in 0 until tabCount) {
                val tab = binding?.tabLayoutV2?.getTabAt(i)?.view
                tab?.isClickable = isEnabled
            }
        }
        searchResultsViewModel.keywordRedirectLiveData.observe(viewLifecycleOwner) { redirectedUrl ->
            val paramsMap: MutableMap<String, Any> = mutableMapOf()
            // A protected redirect marks paramsMap. When the user is logged out, it also stores
            // the redirect so the activity can push it after sign-in.
            if (KeywordRedirectUtil.isKeywordRedirectProtected(redirectedUrl)) {
                paramsMap["keywordRedirectProtected"] = true
                if (!LoginPreferences(requireContext()).isLoggedIn()) {
                    activity_2?.setPushSectionAfterSignIn(redirectedUrl)
                }
            }
            // A "wineshop" redirect opens the wine shop only for logged-in users; other users get
            // a sign-in prompt. Login is checked through the app context here rather than
            // requireContext.
            if(isNavigationSupportedForWine(redirectedUrl)){
                if (LoginPreferences(Settings.GetSingltone().getAppContext()).isLoggedIn()) {
                    searchResultsViewModel.navigateToWineShop()
                }else{
                    (activity_2!! as MainActivity).launchSignInToContinue(false)
                }
            }else {
                // An exact, case-sensitive "aemlandingpage" with a non-empty query param opens a
                // landing page built from the redirect title and query, with no products. An
                // "aemlandingpage" with an empty param falls through to DeepLinkMap.
                if (redirectedUrl == "aemlandingpage" && searchResultsViewModel.searchRedirectQueryParam.isNotEmpty()) {
                    val queryRef = AEMCTALinkModel(query = searchResultsViewModel.searchRedirectQueryParam)
                    val bodyResponse = AEMZoneUiModel(
                        zoneName = searchResultsViewModel.searchRedirectTitleParam,
                        productList = emptyList(),
                        ctaLink = queryRef
                    )
                    navigateToAemLandingPage(
                        bundleOf(
                            "aem_landing_page_data" to bodyResponse
                        )
                    )
                } else {
                    // The dashboard is found three levels up the parent chain. The chain yields
                    // null if the parent or grandparent is missing, but requireParentFragment
                    // throws if the grandparent has no parent.
                    DeepLinkMap.deepLinkNavigation(
                        redirectedUrl,
                        view,
                        this, getParentFragment()?.getParentFragment()?.requireParentFragment() as? DashBoardFragment,
                        paramsMap, parentFragmentManager
                    )
                }
            }
            // Runs after every redirect branch, including the sign-in prompt.
            searchEntryViewModel?.onSearchKeywordNavigation()
        }
    }


    private fun isNavigationSupportedForWine(redirectedUrl: String) =
        redirectedUrl.equals("wineshop", true) && wallGuardedPreferences.isWineD2CEnabled()

    /**
     * Asking ViewModelProvider with the parent fragment returns the same SearchEntryViewModel
     * instance the parent holds, so tab and screen state are shared with it. The
     * search-result-screen mark is set only when the usuals layout is shown, but onDetach always
     * clears it.
     */
    private fun initViewModel() {
        if(parentFragment != null) {
            searchEntryViewModel = ViewModelProvider(requireParentFragment())[SearchEntryViewModel::class.java]
        }
        searchEntryViewModel?.let {
            if (it.showYourUsualsBuyItAgainLayout)
                it.setSearchResultScreen(true)
        }
    }

    /**
     * The getter is evaluated on every read, so it reflects the current count LiveData. Without
     * the deals experience, the products title is followed by getSearchResultCount of the products
     * count. The deals and recipe getters below follow the same pattern with their own counts.
     */
    val productsTabContent: String
        get() {
            return if(isDealsSearchExperienceEnabled) {
                getString(R.string.scan_tab_products)
            }else{
                getString(R.string.scan_tab_products) +
                        searchResultsViewModel.getSearchResultCount(searchResultsViewModel.searchProductsCountLiveData.value)
            }
        }

    val dealsTabContent: String
        get() {
            return if(isDealsSearchExperienceEnabled) {
                getString(R.string.scan_tab_deals)
            }else{
                getString(R.string.scan_tab_deals) +
                        searchResultsViewModel.getSearchResultCount(searchResultsViewModel.searchDealsCountLiveData.value)
            }
        }

    val recipeTabContent: String
        get() {
            return if(isDealsSearchExperienceEnabled) {
                getString(R.string.scan_tab_recipe)
            }else{
                getString(R.string.scan_tab_recipe) +
                        searchResultsViewModel.getSearchResultCount(searchResultsViewModel.searchRecipeCountLiveData.value)
            }
        }

    /**
     * Maps a page ordinal to its SearchPage; any value other than the products or deals ordinal
     * maps to RECIPE. Because getTabAt(i).position is i when the tab exists, the result is that
     * ordinal. A missing binding or tab gives 0. For example, 1 gives DEALS, then tab 1, then 1.
     */
    private fun getTabPosition(type: Int): Int {
        val searchType = when (type) {
            SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal -> {
                SearchResultViewPagerAdapter.SearchPage.PRODUCTS
            }
            SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal -> {
                SearchResultViewPagerAdapter.SearchPage.DEALS
            }
            else -> {
                SearchResultViewPagerAdapter.SearchPage.RECIPE
            }
        }
        val tabAtIndex = binding?.tabLayoutV2?.getTabAt(searchType.ordinal)
        return tabAtIndex?.position ?: 0
    }

    /**
     * Each of the three tabs gets its own text. The selected tab gets the "selected" prefix plus
     * its *_tab_description, and the others get *_tap_description. Both are formatted with the
     * 1-based tab position and the tab count. For example, with DEALS selected and 3 tabs, the
     * deals tab reads selected plus deals_tab_description(2, 3), and products reads
     * products_tab_tap_description(1, 3).
     */
    private fun setTabContentDescriptions(selectedTab: SearchResultViewPagerAdapter.SearchPage?) {
        // Set content descriptions for the Products tab
        if (selectedTab == SearchResultViewPagerAdapter.SearchPage.PRODUCTS) {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)?.contentDescription =
                "${getString(R.string.selected)} ${
                    getString(
                        R.string.products_tab_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) + 1,
                        binding?.tabLayoutV2?.tabCount
                    )
                }"
        } else {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)?.contentDescription = getString(
                R.string.products_tab_tap_description,
                getTabPosition(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) + 1,
                binding?.tabLayoutV2?.tabCount
            )
        }

        // Set content descriptions for the Deals tab
        if (selectedTab == SearchResultViewPagerAdapter.SearchPage.DEALS) {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal)?.contentDescription =
                "${getString(R.string.selected)} ${
                    getString(
                        R.string.deals_tab_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal) + 1,
                        binding?.tabLayoutV2?.tabCount
                    )
                }"
        } else {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal)?.contentDescription = getString(
                R.string.deals_tab_tap_description,
                getTabPosition(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal) + 1,
                binding?.tabLayoutV2?.tabCount
            )
        }

        // Set content descriptions for the Recipe tab
        if (selectedTab == SearchResultViewPagerAdapter.SearchPage.RECIPE) {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)?.contentDescription =
                "${getString(R.string.selected)} ${
                    getString(
                        R.string.recipe_tab_description,
                        getTabPosition(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) + 1,
                        binding?.tabLayoutV2?.tabCount
                    )
                }"
        } else {
            binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)?.contentDescription = getString(
                R.string.recipe_tab_tap_description,
                getTabPosition(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) + 1,
                binding?.tabLayoutV2?.tabCount
            )
        }
    }

    /**
     * ctaLinkType is lowercased with Locale.ROOT so the match does not depend on the device
     * locale. productdetails uses the CTA query as the product id. Both landing-page spellings
     * open the converted zone model. Any other type, including null, goes to the interface's
     * default handling.
     */
    override fun defaultOnClick(dataModel: StickyBannerUiModel) {
        when (dataModel.ctaLinkType?.lowercase(Locale.ROOT)) {
            "productdetails" -> {
                (activity as? MainActivity)?.launchProductDetailsFragment(
                    mapOf("productid" to dataModel.ctaLink?.query)
                )
            }

            "aemlandingpage", "landing-page" -> {
                navigateToAemLandingPage(
                    bundleOf("aem_landing_page_data" to dataModel.convertAsAEMZoneUiModel())
                )
            }

            else -> super<StickyBannerListener>.defaultOnClick(dataModel)
        }
    }

    /**
     * Does nothing without a binding. The pager's adapter uses childFragmentManager and this
     * fragment's lifecycle, so the pages are child fragments of this screen.
     */
    private fun setupTabViewPagerV2() {
        val applyBinding = binding ?: return

        // Disable swipe navigation
        applyBinding.searchResultViewPager.isUserInputEnabled = false

        // Set up ViewPager adapter
        applyBinding.searchResultViewPager.adapter =
            SearchResultViewPagerAdapter(
                childFragmentManager,
                lifecycle
            )

        // Attach TabLayout with ViewPager
        TabLayoutMediator(applyBinding.tabLayoutV2, applyBinding.searchResultViewPager) { tab, position ->
            when (position) {
                // The mediator calls this once per tab while attaching. On each call,
                // setTabContentDescriptions runs over all three tabs; tabs not yet created are
                // skipped by the null-safe getTabAt.
                SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal -> {
                    tab.text = productsTabContent
                    if (isDealsSearchExperienceEnabledWithAda)
                        setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
                SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal -> {
                    tab.text = dealsTabContent
                    if (isDealsSearchExperienceEnabledWithAda)
                        setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
                SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal -> {
                    tab.text = recipeTabContent
                    if (isDealsSearchExperienceEnabledWithAda)
                        setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                }
            }
        }.attach()

        // Initial tab choice for the deals experience, based only on the query text and the
        // default-deals flag, without waiting for counts. For example, a query containing txt_deal
        // opens DEALS without animation and stores it as the selected tab.
        if(isDealsSearchExperienceEnabled) {
            val isDealLauncherSearch = searchResultsViewModel.searchQuery.contains(getString(R.string.txt_deal), true)
            val isRecipeLauncherSearch = searchResultsViewModel.searchQuery.contains(getString(R.string.txt_recipe), true)

            if (isDealLauncherSearch || searchResultsViewModel.selectDealsTabDefault) {
                applyBinding.searchResultViewPager.setCurrentItem(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal, false)
                searchEntryViewModel?.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.DEALS)
            } else if (isRecipeLauncherSearch) {
                applyBinding.searchResultViewPager.setCurrentItem(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal, false)
                searchEntryViewModel?.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.RECIPE)
            } else {
                applyBinding.searchResultViewPager.setCurrentItem(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal, false)
                searchEntryViewModel?.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
            }

            // Reset the flag
            searchResultsViewModel.selectDealsTabDefault = false
        }

        // Every selection, whether from a tap or from selectTab and setCurrentItem, rewrites the
        // shared labels and filter rows for the new page.
        applyBinding.tabLayoutV2.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // After any selection, defaultTabNavigation no longer runs from the
                // searchProductItems observer.
                searchResultsViewModel.shouldNavigateToDefaultTab = false
                // Shares this state with onDynamicFilterTileClicked, which writes the tile
                // position into it. A null tab gives 0.
                searchResultsViewModel.dynamicFilterTileTabState.intValue = tab?.position ?: 0
                when (tab?.position) {
                    SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal -> {
                        searchEntryViewModel?.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
                        // Hidden only when the count is exactly 0. A null count leaves the label
                        // visible.
                        applyBinding.tvSearchCount2.visibility =
                            if (searchResultsViewModel.searchProductsCountLiveData.value == 0) View.GONE else View.VISIBLE
                        applyBinding.tvRefine2.visibility =
                            if (searchResultsViewModel.searchProductsCountLiveData.value == 0) View.GONE else View.VISIBLE
                        showProductFilterByVersion(searchResultsViewModel.canShowPersistentFilter())
                        tab?.text = productsTabContent
                        // A null count sets the label text to null.
                        binding?.tvSearchCount2?.text = searchResultsViewModel.searchProductsCountLiveData.value?.let { "$it Products" }
                        if (!isDealsSearchExperienceEnabled) {
                            searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
                        }
                        // Runs after the visibility lines above and hides the count and refine
                        // again unless the tab toggle is shown, so those settings survive only in
                        // that case.
                        updateViewForPersistentFilter()
                        if (isDealsSearchExperienceEnabledWithAda)
                            setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                    }

                    SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal -> {
                        searchEntryViewModel?.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.DEALS)

                        // Deals and recipe pages never show refine or either filter row.
                        binding?.tvRefine2?.visibility = View.GONE
                        binding?.persistantFilter?.root?.visibility = View.GONE
                        binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
                        // Hidden when deals results are empty or the deals experience is on. For
                        // example, if emptyDeals is false and the experience is off, the label is
                        // visible.
                        applyBinding.tvSearchCount2.visibility =
                            if (searchResultsViewModel.emptyDealsSearchResultsLiveData.value == true || isDealsSearchExperienceEnabled)
                                View.GONE else View.VISIBLE

                        tab?.text = dealsTabContent
                        if (!isDealsSearchExperienceEnabled) {
                            binding?.tvSearchCount2?.text = searchResultsViewModel.searchDealsCountLiveData.value?.let { "$it Deals" }
                        }
                        if (!isDealsSearchExperienceEnabled) {
                            searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.DEALS)
                        }
                        if (isDealsSearchExperienceEnabledWithAda)
                            setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                    }

                    SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal -> {
                        searchEntryViewModel?.setSelectedTab(SearchResultViewPagerAdapter.SearchPage.RECIPE)

                        binding?.tvRefine2?.visibility = View.GONE
                        binding?.persistantFilter?.root?.visibility = View.GONE
                        binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
                        applyBinding.tvSearchCount2.visibility =
                            if (searchResultsViewModel.searchRecipeCountLiveData.value == 0) View.GONE else View.VISIBLE

                        tab?.text = recipeTabContent
                        binding?.tvSearchCount2?.text = searchResultsViewModel.searchRecipeCountLiveData.value?.let { "$it Recipes" }
                        if (!isDealsSearchExperienceEnabled) {
                            searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.RECIPE)
                        }
                        if (isDealsSearchExperienceEnabledWithAda)
                            setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                    }
                }
                // Tells the newly selected page it is visible. Analytics fire only when
                // callDefaultAnalytics is TabsToggle, and trackChildFragmentAnalytics itself runs
                // once per isAnalyticsTriggered cycle.
                tab?.let {
                    val position = it.position
                    handleTabSelection(position, false)
                    if(searchResultsViewModel.callDefaultAnalytics == SearchResultsViewModel.AnalyticsSearchType.TabsToggle){
                        trackChildFragmentAnalytics(position)
                    }
                }
            }

            // Tells the old page it is hidden and re-arms analytics so the next selection can
            // report again.
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.let { handleTabSelection(it.position, true) }
                searchResultsViewModel.isAnalyticsTriggered = false
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    private fun configureObservers() {
        // The deals tab title updates on every non-null count, but the count label and the hidden
        // refine and filter rows change only while the deals page is current. The timer stop below
        // runs even for a null emission.
        searchResultsViewModel.searchDealsCountLiveData.observe(viewLifecycleOwner) {
            it?.let {
                binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal)?.text = dealsTabContent
                if (isDealsSearchExperienceEnabledWithAda)
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                if (binding?.searchResultViewPager?.currentItem == SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal) {
                    if (!isDealsSearchExperienceEnabled) {
                        binding?.tvSearchCount2?.text = "$it Deals"
                        binding?.tvSearchCount2?.visibility =
                            if (searchResultsViewModel.emptyDealsSearchResultsLiveData.value == true) View.GONE else View.VISIBLE
                    } else {
                        binding?.tvSearchCount2?.visibility = View.GONE
                    }
                    binding?.tvRefine2?.visibility = View.GONE
                    binding?.persistantFilter?.root?.visibility = View.GONE
                }
            }
            stopTimer("SearchDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
        // Nothing is drawn when dealList is null. The view model is cast to a click handler so
        // carousel taps reach it.
        searchResultsViewModel.weeklyAdAEMZoneUiModelLiveData.observe(viewLifecycleOwner) { bodyResponse ->
            bodyResponse.dealList?.let { dealList ->
                binding?.cvWeeklyAds?.sectionHeaderComposeView?.setContent {
                    SearchResultsFragmentConfigureObserversContent(this@SearchResultsFragment, bodyResponse)()
                }
                binding?.cvWeeklyAds?.cvDashboardDeals?.let { carouselView ->
                    carouselView.createOrUpdateHomeDealsCarousel(
                        WEEKLY_ADS_CAROUSEL,
                        dealList,
                        searchResultsViewModel as OnClick<BaseUiModel>,
                        true
                    )
                }
            }
        }
        // Label, title and filter rows change only while the products page is current. The label
        // and refine button hide only when the count is 0 and the tab toggle is not shown. The
        // banner and search-term bookkeeping below run on every emission.
        searchResultsViewModel.searchProductsCountLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (binding?.searchResultViewPager?.currentItem == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal) {
                    binding?.tvSearchCount2?.text = "$it Products"
                    binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)?.text = productsTabContent
                    if (isDealsSearchExperienceEnabledWithAda)
                        setTabContentDescriptions(searchEntryViewModel?.selectedTab)
                    binding?.tvSearchCount2?.visibility =
                        if (it == 0 && !searchResultsViewModel.tabToggleToBeShown) View.GONE else View.VISIBLE
                    binding?.tvRefine2?.visibility =
                            if(it == 0 && !searchResultsViewModel.tabToggleToBeShown) View.GONE else View.VISIBLE
                    showProductFilterByVersion(searchResultsViewModel.canShowPersistentFilter())
                    searchResultsViewModel.handleNullResultsView(SearchResultViewPagerAdapter.SearchPage.PRODUCTS)
                    updateViewForPersistentFilter()
                }
            }
            if (UtilFeatureFlagRetriever.isInAppMarketingComponent()) {
                if ((searchResultsViewModel.searchProductsCountLiveData.value
                        ?: 0) > 0
                ) {
                    getInAppMarketingMessagesForScreenAndShowStickyBanner()
                }
            }
            // The search counts as user-entered only with results and a keyword or shortcut
            // launch, and then the query is saved as the last abandoned search. With null
            // arguments both comparisons are false, so the flag becomes false.
            if ((searchResultsViewModel.searchProductsCountLiveData.value
                    ?: 0) > 0
            ) {
                if (arguments?.containsKey(TYPE_SEARCH_FILTER) == false || arguments?.getBoolean("SHOP_YOUR_LAST_SEARCH") == true) {
                    mainActivityViewModel.searchTermEnteredByUser = true
                    UserPreferences(context).lastAbandonedSearch = searchResultsViewModel.searchQuery
                } else {
                    mainActivityViewModel.searchTermEnteredByUser = false
                }
            } else {
                mainActivityViewModel.searchTermEnteredByUser = false
            }
            stopTimer("SearchProduct View Metric",TimerType.APPDYNAMICS_NAME_ONLY)
        }
        // The label is hidden only when the deals experience is on and the count is 0. The recipe
        // tab title updates whatever page is current.
        searchResultsViewModel.searchRecipeCountLiveData.observe(viewLifecycleOwner) {
            it?.let {
                if (binding?.searchResultViewPager?.currentItem == SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal) {
                    binding?.tvSearchCount2?.apply {
                        text = "$it Recipes"
                        visibility = if (isDealsSearchExperienceEnabled && it == 0) View.GONE else View.VISIBLE
                    }
                }
                binding?.tabLayoutV2?.getTabAt(SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)?.text = recipeTabContent
                if (isDealsSearchExperienceEnabledWithAda)
                    setTabContentDescriptions(searchEntryViewModel?.selectedTab)
            }
        }

        // Each refine event opens the filter/sort dialog, which returns early if one is already
        // showing.
        searchResultsViewModel.refineNavigation.observe(viewLifecycleOwner) {
            showFilterSortDialog()
        }

        // Action codes are matched as raw integers, and any code not listed is ignored. The 4012
        // branch falls back to an empty product id, while 4021 passes whatever the bundle holds.
        searchResultsViewModel.screenNavigationLiveDataObserver.observe(this.viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                3056 -> {
                    (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchSellerLandingFragmentFromSearch(it.extraData)
                }
                3055 -> {
                    navigateToMkpFlow(it.extraData)
                }

                3072 -> {
                    navigateToWineSearchFlow(searchResultsViewModel.searchQuery)
                }
                3071 ->{
                    navigateToWineLandingFlow()
                }
                4012 -> {
                    (activity_2 as MainActivity).launchProductDetailsFragment(mapOf(
                        "productid" to (it.extraData?.getString("SPOTLIGHT_HEADER_PRODUCT_ID")
                            ?:""))) }
                4021 -> {
                    (activity as? MainActivity)?.launchProductDetailsFragment(mapOf(
                        "productid" to it.extraData?.getString("MERCH_BANNER_PRODUCT_ID")
                    ))
                }
            }
        }

        // Every error emission shows the service-problem dialog. Both buttons dismiss it, and the
        // positive listener also opens contact-us through activity_2 when it is present.
        searchResultsViewModel.errorMessageLiveDataObserver.observe(this.viewLifecycleOwner) {
            displayError(
                getString(R.string.service_problem_title),
                description = getString(R.string.service_problem_text_new),
                positiveButtonListener = { dialog, _ ->
                    dialog.dismiss()
                    activity_2?.let { MainActivityUtils.onClickOfContactUS(it) }
                },
                negativeButtonListener = { dialog, _ ->
                    dialog.dismiss()
                },
                17,
                negativeButtonText = getString(R.string.contact_us_title)
            )
        }

        // Copied once when observers are set up; later changes on the activity view model are not
        // copied.
        searchResultsViewModel.adobeGoogleAdOnSearch = mainActivityViewModel.adobeGoogleAdOnSearch
        // The ad reaches the products page only if that page instance exists and is a
        // ProductsSearchResultFragment; otherwise it is dropped.
        searchResultsViewModel.googleAdResponseReceived.observe(viewLifecycleOwner) { bodyResponse ->
            (binding?.searchResultViewPager?.adapter as? SearchResultViewPagerAdapter)?.getInstance(
                SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal
            )
                ?.let { if (it is ProductsSearchResultFragment) it.displayGoogleAd(bodyResponse) }
        }

        searchResultsViewModel.googleAdViewed.observe(viewLifecycleOwner) {
        }

        // Only bundles with a "pushsection" string do anything. Both landing-page values and
        // "mtolanding" are handled locally and return early, and every other section goes to
        // DeepLinkMap with the store id, action id and extras.
        searchResultsViewModel.navigateToNextScreen.observe(viewLifecycleOwner) { screenNavigation ->
            screenNavigation.extraData?.getString("pushsection")?.let {
                when (it) {
                    "aemlandingpage",
                    "landing-page" -> {
                        navigateToAemLandingPage(screenNavigation.extraData)
                        return@observe
                    }
                    "mtolanding" -> {
                        Settings.GetSingltone().getUiContext().let { if(it is MainActivity) (it as MainActivity).launchMTOLandingFragmentFromSearch() }
                        return@observe
                    }
                    else -> DeepLinkMap.deepLinkNavigation(
                        it, view, this,
                        Utils.getCurrentFragment(R.id.fragment_uma_container, activity_2) as? DashBoardFragment,
                        mapOf(
                            "selectedStoreId" to UserPreferences(context).getStoreId(),
                            "actionID" to screenNavigation.screenNavigationAction,
                            "productModel" to screenNavigation.extraData?.getParcelableModelSubClass<Parcelable>(
                                "productModel",
                            ),
                            "aem_landing_page_data" to screenNavigation.extraData?.getParcelableModelSubClass<Parcelable>(
                                "productModel",
                            ),
                            "data_model" to screenNavigation.extraData?.getString("data_model"),
                            "tab_name" to screenNavigation.extraData?.getString("tab_name"),
                            "aemZoneAnalyticsValue" to screenNavigation.extraData?.getString("aemZoneAnalytics"),
                            "extraBundle" to screenNavigation.extraData,
                            "ctaDealsWeeklyAdCouponCarousalViewAll" to
                                    DealsUtils.getNavDataForOfferDetails(AdobeAnalytics.getCurrentPage().adobeContextMap),
                        ), parentFragmentManager,
                    )
                }
            }
        }

        // Works on a copy of the current item list. The products are placed only when the first
        // item with itemType 17 sits after position 0. Writing the copied list back as a new value
        // makes the LiveData emit. Otherwise, whether the item is absent (-1) or at position 0,
        // the products are kept in crossSellProductList.
        searchResultsViewModel.crossSellProductResponseReceived.observe(viewLifecycleOwner) { products ->
            searchResultsViewModel._searchProductItems.value?.toMutableList()?.let {
                val sponsoredProductsIndex = it.indexOfFirst { item -> item.itemType == 17 }

                if(sponsoredProductsIndex > 0) {
                    products.setCarouselSectionTitle("cross-sell-carousel")
                    products.setCarouselTitle(getString(R.string.search_cross_sell_carousel_title))
                    var model = AEMZoneUiModel(productList = products, componentName = "sponsored")
                    it[sponsoredProductsIndex].aemZoneUiModel = model
                    searchResultsViewModel._searchProductItems.value = it
                    searchResultsViewModel.isCrossSellPlaceholderAdded = false

                    // Beacons are tracked only under the multi-ad flag. The global tracker flag
                    // chooses between the load-event call and the older tracker-plus-beacon pair.
                    if (UtilFeatureFlagRetriever.isMultiAdResponse()) {
                        if(UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                            searchResultsViewModel.trackSponsoredProductsLoadEvent(products)
                        } else {
                            mainActivityViewModel.setSponsoredAdsTracker(products)
                            searchResultsViewModel.trackOnLoadBeacons(products)
                        }
                    }
                } else {
                    searchResultsViewModel.crossSellProductList = products
                }
            }
        }

        // An index with no matching tab is ignored. selectTab then fires the tab listener above.
        searchResultsViewModel.tabNavigation.observe(viewLifecycleOwner){
            binding?.tabLayoutV2?.let { tabLayoutV2->
                tabLayoutV2.getTabAt(it)?.let { tab-> tabLayoutV2.selectTab(tab) }
            }
        }

        // Under the multi-ad flag, the banner products are registered and beacons are tracked. A
        // non-empty placement beacon is tracked in either mode. The banner is then handed to the
        // products page if it exists.
        searchResultsViewModel.spotlightBannerLiveData.observe(viewLifecycleOwner){
            it?.let {
                if (UtilFeatureFlagRetriever.isMultiAdResponse()) {
                    it.productList?.let { products ->
                        searchResultsViewModel.setSponsoredAdsTracker(products)
                        if (UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                            searchResultsViewModel.trackSponsoredProductsLoadEvent(products)
                        } else {
                            searchResultsViewModel.trackOnLoadBeacons(products)
                        }
                    }
                }
                // Both trackers get the id produced by beaconIdWithoutKey with the same key
                // string.
                it.placementBeacons?.placementOnLoadBeacon?.takeIf { beacon -> beacon.isNotEmpty() }?.let { beacon ->
                    if (UtilFeatureFlagRetriever.isGlobalBeaconTrackerEnabled()) {
                        searchResultsViewModel.trackPlacementBeaconLoadEvent(beacon.beaconIdWithoutKey("rm?rm_e="))
                    } else {
                        searchResultsViewModel.trackOnLoadPlacementBeacon(beacon.beaconIdWithoutKey("rm?rm_e="))
                    }
                }
                (binding?.searchResultViewPager?.adapter as? SearchResultViewPagerAdapter)?.getInstance(
                    SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal
                )
                    ?.let { fragment -> if (fragment is ProductsSearchResultFragment) fragment.updateSpotlightCarousel(it) }
            }
        }
        // A positive count marks the filter chip as selected with text such as "(3)" for 3. Zero
        // or less restores the defaults: not selected and the plain txt_filter text.
        searchResultsViewModel.persistentFilterCount.observe(viewLifecycleOwner) {
            if (it > 0) {
                updatePersistentFilterUi(true, "($it)")
            } else {
                updatePersistentFilterUi()
            }
        }

        // Skipped for product-list searches. The default tab is chosen only for the first page of
        // results (start index 0), while automatic navigation is still allowed and the deals
        // experience is off. The Adobe Target notification is sent on every other emission.
        searchResultsViewModel.searchProductItems.observe(viewLifecycleOwner){
            if(!searchResultsViewModel.isProductListSearch) {
                if (searchResultsViewModel.searchStartIndex == 0 && searchResultsViewModel.shouldNavigateToDefaultTab && !isDealsSearchExperienceEnabled) {
                        defaultTabNavigation()
                }
                val experiences = listOf(ABTestingHelper.PrefetchLocation.PREFETCH_OWNED_BRAND_BOOST.campaignId)
                ABTestingHelper.performAdobeTargetNotification(experiences)
            }
        }
    }

    /**
     * The adapter cast requires initPersistentFilter to have run, and it fails once the binding is
     * null. Items are changed in place and the list is cast to MutableList. An empty list changes
     * nothing and setData is not called.
     */
    private fun updatePersistentFilterUi(
        selected: Boolean = false,
        filterText: String = getString(R.string.txt_filter),
    ) {
        val filterList =
            (binding?.persistantFilter?.rvDynamicFilterTile?.adapter as DynamicFilterTileAdapter).filterList
        var soldByIndex = -1
        if (filterList.isNotEmpty()) {
            val tempFilterList = filterList as MutableList<FilterUiModel>
            tempFilterList.forEachIndexed { index, item ->
                when (item.persistentFilterType) {
                    SearchResultsViewModel.PersistentFilterType.FILTER -> {
                        item.apply {
                            this.isSelected = selected
                            this.displayText = filterText
                        }
                    }

                    SearchResultsViewModel.PersistentFilterType.IN_STOCK -> {
                        item.apply {
                            this.isSelected = searchResultsViewModel.isInStockOnlyChecked
                        }
                    }

                    SearchResultsViewModel.PersistentFilterType.SOLD_BY -> {
                        item.apply {
                            this.isSelected = searchResultsViewModel.isSoldByChecked
                            soldByIndex = index
                        }
                    }

                    else -> {

                    }
                }
            }
            // The sold-by chip is managed here only without dynamic tiles. It is appended, using
            // the sold-by text, a space and the banner name, when absent and the view model
            // reports it visible. It is removed when found and reported GONE.
            if (!searchResultsViewModel.isDynamicFilterTileEnabled) {
                if (soldByIndex < 0 && searchResultsViewModel.getSoldByChipVisibility() == View.VISIBLE) {
                    tempFilterList.add(
                        FilterUiModel(
                            getString(R.string.txt_sold_by) + getString(R.string.emptySpaceString) + searchResultsViewModel.soldByBannerName,
                            false,
                            searchResultsViewModel.isSoldByChecked,
                            SearchResultsViewModel.PersistentFilterType.SOLD_BY
                        )
                    )
                } else if(soldByIndex > 0 && searchResultsViewModel.getSoldByChipVisibility() == View.GONE) {
                    tempFilterList.removeAt(soldByIndex)
                }
            }

            (binding?.persistantFilter?.rvDynamicFilterTile?.adapter as DynamicFilterTileAdapter).setData(
                tempFilterList
            )
        }
    }

    /**
     * Both rows hide when the product count is 0, searchTotal is 0, or the tab toggle is shown; a
     * null count alone does not hide them. Otherwise exactly one row is visible: the persistent
     * chips when the argument is true, the Compose tiles when false.
     */
    private fun showProductFilterByVersion(showPersistentFilter: Boolean) {
        if ((searchResultsViewModel.searchProductsCountLiveData.value == 0
                    || searchResultsViewModel.searchTotal==0) || searchResultsViewModel.tabToggleToBeShown) {
            binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
            binding?.persistantFilter?.root?.visibility = View.GONE
        }else {
            if (showPersistentFilter) {
                binding?.persistantFilter?.root?.visibility = View.VISIBLE
                binding?.horizontalDynamicFilterTileComposeView?.visibility = View.GONE
            } else {
                binding?.horizontalDynamicFilterTileComposeView?.visibility = View.VISIBLE
                binding?.persistantFilter?.root?.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the count and refine unless the tab toggle is shown.
     */
    private fun updateViewForPersistentFilter() {
        if (!searchResultsViewModel.tabToggleToBeShown) {
            binding?.tvSearchCount2?.visibility = View.GONE
            binding?.tvRefine2?.visibility = View.GONE
        }
    }

    /**
     * Builds the dialog arguments from copies of the view model's filters, so edits inside the
     * dialog only reach the view model through onFilterSortSaved. The bundle is built before the
     * already-showing check, which discards it if a dialog is open.
     */
    private fun showFilterSortDialog() {
        val bundle = Bundle()
        val list = ArrayList<FilterObject>()
        searchResultsViewModel.mFilteredList?.let {
            list.addAll(it.map {
                // Each element is replaced by the result of its copy() call.
                it.copy()
            })
        }
        bundle.putSerializable("ARG_FILTER", list)
        bundle.putSerializable(
            "ARG_SELECTED_FILTER",
            searchResultsViewModel.mSelectedFilterObject
        )
        bundle.putSerializable("ARG_SORT", searchResultsViewModel.getSortOptions())

        bundle.putSerializable(
            "ARG_SELECTED_SORT",
            (requireActivity() as MainActivity).selectedSortPosition
        )
        bundle.putSerializable("ARG_IS_FROM_SEARCH",
           true as Serializable
        )
        // Returns early if the previous dialog is still on screen, so repeated refine taps open
        // only one dialog.
        if (filterDialogFragment?.dialog != null &&
            (filterDialogFragment!!.dialog as Dialog).isShowing
        ) {
            return
        }

        // Shown through the activity's fragment manager under the "searchflownarrow" tag. This
        // fragment is both the save listener and the dismiss listener.
        filterDialogFragment = FilterSortDialogFragment()
        filterDialogFragment?.setFilterSortListener(this)
        filterDialogFragment?.arguments = bundle
        filterDialogFragment?.setOnDismissListener(this)
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        filterDialogFragment?.show(ft, "searchflownarrow")
    }

    /**
     * Clears view references and hides the sticky banner using the stored promotion id before the
     * view is torn down.
     */
    override fun onDestroyView() {
        binding = null
        this.umaProgressDialog = null
        (Utils.getUMACurrentFragment(activity_2) as? DashBoardFragment)?.hideStickyBanner(inAppMarketingPromotionId, mainActivityViewModel.inAppMarketingResponse.value)
        super.onDestroyView()
    }

    /**
     * Order: clear auto-suggestion selections, stop automatic tab navigation, store the sort
     * activity-wide for the next dialog, apply sort and filter, set the analytics type, then
     * request products again. A null list is treated as an empty list.
     */
    override fun onFilterSortSaved(
        filterObjectArrayList: java.util.ArrayList<FilterObject>?,
        selectedSort: Int,
        changedMethod: FilterSortDialogFragment.CHANGED_METHOD
    ) {
        searchResultsViewModel.resetSelectedCategoryOrBrandFromAutoSuggestion(filterObjectArrayList ?: ArrayList())
        searchResultsViewModel.shouldNavigateToDefaultTab = false
        (requireActivity() as MainActivity).selectedSortPosition = selectedSort
        searchResultsViewModel.onSortSelection(selectedSort)
        searchResultsViewModel.onFilterSelection(filterObjectArrayList ?: ArrayList())
        searchResultsViewModel.callDefaultAnalytics = SearchResultsViewModel.AnalyticsSearchType.DefaultProducts
        searchResultsViewModel.searchProductsApiCallV2()
    }


    /**
     * Pages not yet created return null and are skipped. Each call also copies isProductListSearch
     * to the products page, whichever position was passed.
     */
    private fun handleTabSelection(position: Int, isHidden: Boolean) {
        (binding?.searchResultViewPager?.adapter as? SearchResultViewPagerAdapter)?.apply {
            getInstance(position)?.onHiddenChanged(isHidden)
            (getInstance(
                SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal))?.let {
                if(it is ProductsSearchResultFragment)
                    it.isProductListSearch = searchResultsViewModel.isProductListSearch
            }
        }
    }

    /**
     * When shown, the current page is marked visible, analytics may fire and the sticky banner
     * returns. When hidden, the wayfinder flag, banner, add-to-list icon and analytics flag are
     * reset. The products page is told about the change only while PRODUCTS is the stored selected
     * tab.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden.not()){

            // The add-to-list icon is hidden only for product-list searches with that list feature
            // enabled.
            mainActivityViewModel.hideAddToListIcon = searchResultsViewModel.isProductListSearch && UtilFeatureFlagRetriever.isListUpdatedAddAnItem()

            binding?.searchResultViewPager?.currentItem?.let {
                handleTabSelection(it, hidden)
                if(searchResultsViewModel.callDefaultAnalytics == SearchResultsViewModel.AnalyticsSearchType.TabsToggle){
                    trackChildFragmentAnalytics(it)
                }
            }
            (Utils.getUMACurrentFragment(activity_2) as? DashBoardFragment)?.
                showStickyBanner(this, this,inAppMarketingPromotionId,mainActivityViewModel.inAppMarketingResponse.value)
        } else {
            (parentFragment as? SearchContainerFragment)?.isFromWayfinderSearch = false
            (Utils.getUMACurrentFragment(activity_2) as? DashBoardFragment)?.hideStickyBanner(inAppMarketingPromotionId,mainActivityViewModel.inAppMarketingResponse.value)
            mainActivityViewModel.hideAddToListIcon = false
            searchResultsViewModel.isAnalyticsTriggered = false
        }
        if (searchEntryViewModel?.selectedTab == SearchResultViewPagerAdapter.SearchPage.PRODUCTS) {
            (binding?.searchResultViewPager?.adapter as? SearchResultViewPagerAdapter)?.getInstance(
                SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal)?.let {
                if(it is ProductsSearchResultFragment)
                    it.handleHiddenChanged(hidden)
            }
        }
    }

    /**
     * Uses the "query" argument rather than the view model's query, lowercased with Locale.ROOT,
     * and "" when absent. The callback stores the promotion id for later show and hide calls.
     */
    private fun getInAppMarketingMessagesForScreenAndShowStickyBanner() {
        (Utils.getUMACurrentFragment(activity_2) as? DashBoardFragment)?.getInAppMarketingMessagesForScreenAndShowStickyBanner(
                InAppMarketingDataMapper.ScreenType.SEARCH.screenType, arguments?.getString("query", "")?.lowercase(Locale.ROOT)?:"",
                activity_2,mainActivityViewModel.inAppMarketingResponse.value, this) {
                inAppMarketingPromotionId = it
            }
    }

    /**
     * Builds a new ProductAdapter on every call from the activity's view model and listener. It
     * returns null when the context is not a MainActivity.
     */
    private fun getProductAdapter(): ProductAdapter? = (context as? MainActivity)?.run {
        ProductAdapter(viewModel, productListener)
    }

    override fun onPause() {
        super.onPause()
        // Calls tooltipDismiss on the freshly built adapter.
        getProductAdapter()?.tooltipDismiss()
    }

    /**
     * Forwards only to the current page, and only if it is a BaseFragment. Without a binding,
     * position -1 is requested. The cart-count observer calls this on every cart change.
     */
    override fun refreshAdapter() {
        val navigationAdapter = binding?.searchResultViewPager?.adapter as? SearchResultViewPagerAdapter
        (navigationAdapter?.getInstance(binding?.searchResultViewPager?.currentItem ?:-1) as? BaseFragment)?.refreshAdapter()
    }

    /**
     * Reports at most once until isAnalyticsTriggered is reset by a tab unselect or by the screen
     * being hidden. This local isFromDrawer comes from the "isSalesAisle" argument, not from the
     * view model's field.
     */
    private fun trackChildFragmentAnalytics(pageNumber: Int) {
        if (!searchResultsViewModel.isAnalyticsTriggered) {
            val map = HashMap<DataKeys, Any?>()
            // contextMap and map are the same object, so writes through either reach trackState.
            val contextMap = map as MutableMap<DataKeys, Any?>
            contextMap[DataKeys.SUB_PAGE2] = searchResultsViewModel.getTabTitle(pageNumber)
            (parentFragment as? SearchContainerFragment)?.let {
                // The wayfinder nav tag is added once and then the parent's flag is cleared.
                if (it.isFromWayfinderSearch) {
                    contextMap[DataKeys.NAV] = "cta:store-map|button|arrow-on-map"
                    if (parentFragment is SearchContainerFragment)
                        it.isFromWayfinderSearch = false
                }
            }
            val isFromDrawer = arguments?.getBoolean("isSalesAisle") ?: false
            // && binds tighter than ||, so this means products page with empty products results,
            // or deals page with empty deals results.
            if (pageNumber == SearchResultViewPagerAdapter.SearchPage.PRODUCTS.ordinal && searchResultsViewModel.emptyProductsSearchResultsLiveData.value == true ||
                pageNumber == SearchResultViewPagerAdapter.SearchPage.DEALS.ordinal && searchResultsViewModel.emptyDealsSearchResultsLiveData.value == true
            ) {
                if (isFromDrawer) {
                    map.putAll(searchResultsViewModel.analyticsForShopTabHelper(map, false, false, true) as HashMap<out DataKeys, Any?>)
                } else {
                    contextMap[DataKeys.ACTION] = "zero_search_results"
                    contextMap[DataKeys.SUB_PAGE1] = "zero search results"
                }
                contextMap[DataKeys.INTERNAL_SRCH_TERM] = searchResultsViewModel.searchQuery
                contextMap[DataKeys.SRCH_TYPE] = searchResultsViewModel.analyticsType
                contextMap[DataKeys.SRCH_COUNT] = searchResultsViewModel.searchTotal
                contextMap[DataKeys.SRCH_TERM] = searchResultsViewModel.typedSearchTerm
                AnalyticsReporter.trackState(AnalyticsScreen.ZERO_SEARCH_RESULTS, map)
            } else {
                var recipeCount = searchResultsViewModel.searchRecipeCountLiveData.value
                // A null recipe count falls through to the normal results branch.
                if(pageNumber == SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal && recipeCount != null && recipeCount == 0){
                    contextMap[DataKeys.SUB_PAGE1] = "zero search results"
                    AnalyticsReporter.trackState(AnalyticsScreen.ZERO_SEARCH_RESULTS, map)
                }else {
                    // The recipe page sends no action value.
                    if (pageNumber != SearchResultViewPagerAdapter.SearchPage.RECIPE.ordinal)
                        contextMap[DataKeys.ACTION] = "search_results_page"
                    // The shop-tab analytics are merged only while the home fragment's
                    // landing-state flag is off.
                    if (isFromDrawer && !HomeFragment.shouldTrackStateProductLanding) {
                        map.putAll(searchResultsViewModel.analyticsForShopTabHelper(map) as HashMap<out DataKeys, Any?>)
                    }
                    if(searchResultsViewModel.isProductListSearch) {
                        AnalyticsReporter.trackState(AnalyticsScreen.LIST_SEARCH_RESULTS, map)
                    } else {
                        contextMap[DataKeys.SRCH_TYPE] = searchResultsViewModel.analyticsType
                        contextMap[DataKeys.SRCH_COUNT] = searchResultsViewModel.searchTotal
                        contextMap[DataKeys.SRCH_TERM] = searchResultsViewModel.typedSearchTerm
                        AnalyticsReporter.trackState(AnalyticsScreen.OMNI_SEARCH_RESULTS, map)
                    }
                }
            }
            searchResultsViewModel.isAnalyticsTriggered = true
        }
    }

    private fun navigateToMkpFlow(extraData: Bundle?) {
        Utils.launchMKPLandingFragment(extraData, (Settings.GetSingltone().getUiContext() as? MainActivity))
    }

    /**
     * The onboarding preference decides between onboarding and the landing screen; no query is
     * passed. navigateToWineSearchFlow below makes the same choice but passes the search query.
     */
    private fun navigateToWineLandingFlow() {
        if (UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowWineShopOnBoardingEnable) {
            (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchWineOnboardingFragment(null)
        } else {
            (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchWineLandingFragment(null)
        }
    }

    private fun navigateToWineSearchFlow(searchQuery: String){
        if (UMASystemPreference.getInstance(Settings.GetSingltone().getAppContext()).isShowWineShopOnBoardingEnable) {
            (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchWineOnboardingFragment(searchQuery)
        } else {
            (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchWineLandingFragment(searchQuery)
        }
    }

    /**
     * Uses the UI context from Settings rather than this fragment's activity. It does nothing if
     * that context is not a MainActivity.
     */
    private fun navigateToAemLandingPage(extraData: Bundle?) {
        (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchAemLandingFragmentFromSearch(extraData)
    }

    /**
     * The seller found for the item's seller id is stored in SellerDataHelper, which other screens
     * can read. When no seller matches, no sheet opens.
     */
    private fun addToCartObserver() {
        mainActivityViewModel.marketplaceAddToCartNav.observe(viewLifecycleOwner) { item ->
            val sellerId = item.seller?.sellerId
            SellerDataHelper.selectedSellerItemUiModel = SellerDataHelper.getSellerById(sellerId)
            SellerDataHelper.selectedSellerItemUiModel?.let { seller ->
                val sheet = SellerAddToCartBottomSheet.newInstance(
                    seller.sellerId,
                    seller.sellerName,
                    item.price.toString(),
                    seller.minOrderAmount,
                    seller.shippingFee,
                    seller.domesticShippingFreeThreshold,
                    true,
                    mainActivityViewModel.isSellerLandingPageVisible
                )
                sheet.show(childFragmentManager, "AddToCartFragment")
                // The Fragment.setFragmentResultListener extension listens on the sheet's parent
                // manager, here childFragmentManager. On a result, the seller landing overlay and
                // page are refreshed if visible, then a snackbar is shown whose action re-shows
                // the current fragment with this screen's bottom tab view.
                sheet.setFragmentResultListener("cart_result_request_key") { _, _ ->
                    if (mainActivityViewModel.isSellerLandingPageVisible) {
                        (activity as? MainActivity)?.showOrHideOverlayForSellerLandingAddToCart(
                            true
                        )
                        (Settings.GetSingltone().getUiContext() as? MainActivity)?.getCurrentFragment(R.id.fragment_uma_container)
                            ?.let { currentFragment ->
                                if (currentFragment is SellerLandingFragment) {
                                    (Settings.GetSingltone().getUiContext() as? MainActivity)?.launchSellerLandingFragment()
                                }
                            }
                    }
                    (activity as? MainActivity)?.displaySnackBar(
                        getString(R.string.add_product_msg),
                        getString(R.string.view_cart_caps)
                    )
                    {
                        activity?.getCurrentFragment(R.id.fragment_uma_container)?.let { active ->
                            active.onFragmentShown(binding?.clBottomTab)
                        }
                    }
                }
            }
        }

        // Any cart count change redraws the current page so the item states match the cart.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            refreshAdapter()
        }

        // Each alert event opens a new email sign-up sheet in childFragmentManager.
        mainActivityViewModel.marketplaceEmailAlertNav.observe(viewLifecycleOwner) {
            val bottomSheetDialogFragment = EmailSignUpFragment()
            bottomSheetDialogFragment.show(
                childFragmentManager, "EmailSignUpFragment"
            )
        }
    }

    /**
     * The tile position goes into the shared tab state, with null giving 0. FILTER clears the
     * analytics selection and opens filtering. IN_STOCK always passes true. A dynamic tile updates
     * the list only when both display and query text are present.
     */
    internal fun onDynamicFilterTileClicked(filterUiModel: FilterUiModel) {
        searchResultsViewModel.dynamicFilterTileTabState.intValue = filterUiModel.position ?: 0
        when (filterUiModel.persistentFilterType) {
            SearchResultsViewModel.PersistentFilterType.FILTER -> {
                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = searchResultsViewModel.emptyFilterUIModel()
                searchResultsViewModel.persistentFilterClick(
                    SearchResultsViewModel.PersistentFilterType.FILTER
                )
            }

            SearchResultsViewModel.PersistentFilterType.IN_STOCK -> {
                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                searchResultsViewModel.persistentFilterClick(
                    SearchResultsViewModel.PersistentFilterType.IN_STOCK,
                    true
                )
            }

            SearchResultsViewModel.PersistentFilterType.DYNAMIC_FILTER_TILE -> {
                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                filterUiModel.displayText?.let {
                    filterUiModel.queryText?.let { queryText ->
                        searchResultsViewModel.updateDynamicFilterList(
                            it,
                            queryText
                        )
                    }
                }
            }
            else -> {

            }
        }
    }

    /**
     * The adapter starts with an empty list and is filled right after with the persistent filter
     * list. Unlike the Compose tiles, IN_STOCK and SOLD_BY pass the chip's own isSelected, and
     * analytics data is kept only for selected chips.
     */
    private fun initPersistentFilter() {
        binding?.persistantFilter?.let { layout ->
            layout.rvDynamicFilterTile.adapter = DynamicFilterTileAdapter(filterList = emptyList(), searchResultsViewModel, listener = object : DynamicFilterTileAdapter.FilterClickListener {
                override fun onFilterClicked(filterUiModel: FilterUiModel) {
                    searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = searchResultsViewModel.emptyFilterUIModel()
                    when (filterUiModel.persistentFilterType) {
                        SearchResultsViewModel.PersistentFilterType.FILTER -> {
                            searchResultsViewModel.persistentFilterClick(
                                SearchResultsViewModel.PersistentFilterType.FILTER
                            )
                        }

                        SearchResultsViewModel.PersistentFilterType.IN_STOCK -> {
                            if (filterUiModel.isSelected) {
                                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                            }
                            searchResultsViewModel.persistentFilterClick(
                                SearchResultsViewModel.PersistentFilterType.IN_STOCK,
                                filterUiModel.isSelected
                            )
                        }

                        SearchResultsViewModel.PersistentFilterType.SOLD_BY -> {
                            if (filterUiModel.isSelected) {
                                searchResultsViewModel.selectedDynamicFilterTileDataForAnalytics = filterUiModel
                            }
                            searchResultsViewModel.persistentFilterClick(
                                SearchResultsViewModel.PersistentFilterType.SOLD_BY,
                                filterUiModel.isSelected
                            )
                        }

                        else -> {

                        }
                    }
                }
            })
            (layout.rvDynamicFilterTile.adapter as DynamicFilterTileAdapter).setData(
                searchResultsViewModel.getPersistentFilterList()
            )

            // Touches on the chips are intercepted and ignored while shouldAllowFilterClick is true
            layout.rvDynamicFilterTile.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    return searchResultsViewModel.shouldAllowFilterClick
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            })
        }
    }

    /**
     * Clears the reference so the next refine tap builds a new dialog.
     */
    override fun onDismiss(p0: DialogInterface?) {
        filterDialogFragment = null
    }

    /**
     * Resets shared view-model flags so screens shown after this one do not inherit search-result
     * state.
     */
    override fun onDetach() {
        super.onDetach()
        searchEntryViewModel?.setSearchResultScreen(false)
        mainActivityViewModel.hideAddToListIcon = false
        searchResultsViewModel.hideCarouselForAddToListOnSearch = false
    }
}
