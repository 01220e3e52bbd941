/*
 * Hosts the My Items screen: a tab bar over a ViewPager2 whose pages come from
 * MyListViewPagerAdapter, with swiping turned off so that tab selection alone moves the pager.
 * onCreate gets the activity-scoped view models, starts data loading and registers fragment-result
 * listeners. onViewCreated then builds the tabs, adapter and observers and picks the first tab
 * from one-shot flags in the companion object, and onHiddenChanged applies those flags again each
 * time the fragment is shown. Tab changes go through handleTabSelection, which passes the hidden
 * state on to the page fragment, and through trackChildFragmentAnalytics, which builds a page path
 * plus extra values for the tab and clears the one-shot flags it reads. The companion flags are
 * public and mutable, are shared by every instance, and are cleared here once they have been used.
 */
package com.gg.uma.feature.mylist

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.add
import androidx.fragment.app.commit
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.dashboard.aembottomsheet.ui.SeeAllAemFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import com.gg.uma.feature.mylist.model.MyListToolUiModel
import com.gg.uma.feature.mylist.utils.MyListScanOCRUtils
import com.gg.uma.feature.mylist.viewmodel.MyListViewModel
import com.gg.uma.feature.mylist.viewmodel.MyListViewModelFactory
import com.gg.uma.feature.personalization.buyitagain.landing.ui.BuyItAgainFragment
import com.gg.uma.feature.personalization.buyitagain.landing.ui.DynamicBuyItAgainFragment
import com.gg.uma.util.UserUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentMyItemsBinding
import com.dornerel.mcommerce.android.preferences.ClippedDealsCategoryPreferences
import com.dornerel.mcommerce.android.ui.LastOrderLandingFragmentMVVM
import com.dornerel.mcommerce.android.ui.compose.mylist.MyListTabHeaderView
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Features
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.isNull
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.concurrent.ConcurrentHashMap

class MyItemsFragment : BaseFragment(R.layout.fragment_my_items) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so all view access goes through binder?.
     * and does nothing while no view exists.
     */
    private var binder: FragmentMyItemsBinding? = null
    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is shared with any
     * other fragment of that activity that asks for it.
     */
    private lateinit var viewModel: MyListViewModel
    private lateinit var clippedDealsCategoryPreferences: ClippedDealsCategoryPreferences
    lateinit var mainActivityViewModel: MainActivityViewModel
    /**
     * Assigned in onCreate only when a context is present; the observers and the analytics code
     * read it without checking whether it was initialised.
     */
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Compose state read by MyListTabHeaderView; handleTabSelection sets it to true whenever the
     * pager's current item is not 0.
     */
    val shouldShowSearch: MutableState<Boolean> = mutableStateOf(false)
    /**
     * The setter is private, and in this class the value is only ever written back to
     * DEFAULT_ENTRY_POINT_VALUE, when the fragment becomes visible.
     */
    var defaultEntryPoint: Int = DEFAULT_ENTRY_POINT_VALUE
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation, not on restore, and only when BUY_IT_AGAIN is off. The Last
        // Order page goes into past_purchases_container_view through the activity's fragment
        // manager, not this fragment's child manager.
        if (savedInstanceState == null && !Features.BUY_IT_AGAIN && !isNull(context)) {
            requireActivity().supportFragmentManager.commit {
                setReorderingAllowed(true)
                add<LastOrderLandingFragmentMVVM>(R.id.past_purchases_container_view)
            }
        }

        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
        viewModel = ViewModelProvider(requireActivity(), MyListViewModelFactory(requireActivity())).get(MyListViewModel::class.java)
        // List and quick-add loading start in onCreate, so the requests are already under way
        // before the view exists.
        viewModel.getAllListFromXAPI()
        // List suggestions from the product list are allowed only once the onboarding screen no
        // longer needs to be shown.
        viewModel.canShowListSuggestionsFromProductList = !UserUtils.shouldShowMyListOnboardingScreen(requireContext())
        viewModel.fetchQuickAddData()
        // The timer starts here only if the fragment is visible; onHiddenChanged starts it again
        // on every later show.
        if (!isHidden) {
            viewModel.startMyListTimer()
        }
        context?.let {
            dashboardViewModel = ViewModelProvider(requireActivity(), DashboardViewModelFactory(it.applicationContext)).get(
                DashboardViewModel::class.java)
        }
        // Fragment.setFragmentResultListener listens on the parent fragment manager. A list-tool
        // model sent there is passed to the first MyListTabDealsFragment among the child
        // fragments, and the result is dropped if there is none.
        setFragmentResultListener("list_tool_request_key") { _, bundle ->
            val listToolsUiModel = bundle.getParcelable<MyListToolUiModel>("data_model")
            listToolsUiModel?.let {
                childFragmentManager.fragments
                    .filterIsInstance<MyListTabDealsFragment>()
                    .firstOrNull()?.let { tabFragment ->
                        tabFragment.setNavigatingFromListTools(true)
                        tabFragment.showListToolDialog(it)
                    }
            }
        }
        // The same key on the child fragment manager goes to the first MyProductListFragment
        // instead. The pager adapter is built on childFragmentManager, so its pages are searched
        // here.
        childFragmentManager.setFragmentResultListener("list_tool_request_key", this) { _, bundle ->
            bundle.getParcelable<MyListToolUiModel>("data_model")?.let {
                childFragmentManager.fragments
                    .filterIsInstance<MyProductListFragment>()
                    .firstOrNull()?.let { tabFragment ->
                        tabFragment.setNavigatingFromListTools(true)
                        tabFragment.showListToolDialog(it)
                    }
            }
        }
        observeFragmentResultListener()
    }

    /**
     * When the see-all AEM sheet is dismissed, Buy It Again analytics are sent again. The result
     * is ignored while this fragment is hidden.
     */
    private fun observeFragmentResultListener() = setFragmentResultListener("SELL_AEM_FRAGMENT_DISMISSED") {
            key, _ ->
        if (isHidden) return@setFragmentResultListener
        if (key == "SELL_AEM_FRAGMENT_DISMISSED") {
            trackChildFragmentAnalytics(MyListViewPagerAdapter.BUY_IT_AGAIN)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding has to exist before the helper calls below, because each of them goes
        // through binder?. and would do nothing without it.
        binder = FragmentMyItemsBinding.bind(view)
        clippedDealsCategoryPreferences = ClippedDealsCategoryPreferences.getInstance(Settings.GetSingltone().appContext)
        // Builds the tabs and a first adapter. The adapter assigned further down in this block
        // replaces that one with a new adapter over the same viewModel.myListViewPager.
        setUpTabLayoutClippDeals()
        observeScreenNavigation()
        setAccessibility()
        binder?.run {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = this@MyItemsFragment.viewModel
            mainviewmodel = this@MyItemsFragment.mainActivityViewModel
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            // With the default limit, ViewPager2 creates pages only as they are needed, so
            // adapter.getInstance can return null for a page that has not been shown yet.
            viewpagerMylist.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            viewpagerMylist.adapter = MyListViewPagerAdapter(viewModel.myListViewPager, childFragmentManager, lifecycle)
            // Swiping is off, so the page changes only through setCurrentItem, called from the tab
            // listener or from the select helpers.
            viewpagerMylist.isUserInputEnabled = false
            // This FAB only shows a work-in-progress error; adding an item goes through
            // fabAddAnItemAggregateTab.
            addItemFab.setOnClickListener { showError(getString(R.string.work_in_progress)) }
            fabAddAnItemAggregateTab.setOnClickListener { navigateToNewGlobalSearchFragment() }
            toggleTabBarVisibility(true)


            // On a tab change TabLayout calls unselect for the old tab before select for the new
            // one. The old page's fragment therefore gets onHiddenChanged(true) before the new
            // page's fragment gets onHiddenChanged(false).
            tablayoutMylist.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        handleTabSelection(this.position, true)
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.apply {
                        viewpagerMylist.setCurrentItem(this.position)
                        handleTabSelection(this.position, false)
                        // Only Buy It Again sends analytics at the moment its tab is selected. The
                        // other tabs report from onHiddenChanged, selectDefaultTab or
                        // apiAnalyticsLiveData.
                        if (this.position == MyListViewPagerAdapter.BUY_IT_AGAIN) {
                            mainActivityViewModel.isClippedDealAPICalled = false
                            trackChildFragmentAnalytics(this.position)
                        }
                        // The Buy It Again and Last Order tabs pin the tab bar; every other tab
                        // lets it scroll away and return.
                        if (this.position == MyListViewPagerAdapter.BUY_IT_AGAIN ||
                            this.position == MyListViewPagerAdapter.LAST_ORDER
                        ) {
                            toggleTabBarVisibility(false)
                        } else toggleTabBarVisibility(true)
                    }
                }
            })

            // The header is Compose content inside the view-based layout. Its two lambdas open the
            // enhanced list search and the plain search respectively.
            myItemsHeaderTabContainer.headerPartComposeView.setContent {
                MaterialTheme {
                    MyListTabHeaderView(mainActivityViewModel, shouldShowSearch, { navigateToNewGlobalSearchFragment() }, { navigateToSearchScreen() })
                }
            }
        }

        // Reported on every view creation, and again each time onHiddenChanged reports the
        // fragment shown.
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_MYITEMS_VISIT)

        // Keeps the cart badge's accessibility text in step with the cart count.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binder?.run {
                counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            }
        }

        mainActivityViewModel.showAndHideMyListTabLiveData.observe(viewLifecycleOwner) {
            if (it) {
                toggleTabBarVisibility(true)
            } else {
                toggleTabBarVisibility(false)
            }
        }

        // The emitted value is used as a tab index. Posting it delays the selection until the tab
        // layout's message queue runs.
        dashboardViewModel.myListScreenUiResetObserver.observe(viewLifecycleOwner) {
            binder?.tablayoutMylist?.post { selectTab(false, it) }
        }
        // check and enable aggregate tab FAB
        viewModel.checkAndEnableAggregateTabFAB(0)

        // The first true flag wins and is cleared; any other set flags stay true until
        // onHiddenChanged next reports the fragment shown. For example, if selectBuyItAgain and
        // selectMyListDeals are both true, Buy It Again opens now and Clipped Deals is selected on
        // the next show. With no flag set, My Products is selected through selectDefaultTab.
        when {
            selectBuyItAgain ->
            {
                selectTab(false, MyListViewPagerAdapter.BUY_IT_AGAIN)
                selectBuyItAgain = false
            }

            selectMyListDeals -> {
                selectTab(false, MyListViewPagerAdapter.CLIPPED_DEALS)
                selectMyListDeals = false
            }

            openMyListTab -> {
                // Opens position 0 as a literal index.
                selectTab(false, 0)
                openMyListTab = false
            }
            openMyProductTab -> {
                selectTab(false, MyListViewPagerAdapter.MY_PRODUCTS)
                openMyProductTab = false
            }

            else -> selectDefaultTab()
        }
        // My Products analytics wait for this API-driven signal instead of firing on tab display;
        // see isAnalyticsDependsOnApiResponse.
        viewModel.apiAnalyticsLiveData.observe(viewLifecycleOwner) {
            trackChildFragmentAnalytics(MyListViewPagerAdapter.MY_PRODUCTS)
        }
    }

    /**
     * Passes visibility changes on to the current page and, when the fragment is shown, applies
     * pending tab flags and sends analytics again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            viewModel.startMyListTimer()
        } else {
            // When hidden, this only marks the past-purchase shortcut for an update; the timer is
            // not stopped here.
            mainActivityViewModel.shouldUpdateShopPastPurchaseShortcut = true
        }
        binder?.viewpagerMylist?.run {
            // The flag is set to true before the current page is told about the change; selecting
            // the Buy It Again tab sets it back to false.
            mainActivityViewModel.isClippedDealAPICalled = true
            handleTabSelection(currentItem, hidden)
        }

        // Unlike onViewCreated, every flag that is set gets applied here in turn, so the last one
        // wins. With selectMyListDeals and openMyProductTab both set, the pager ends on My
        // Products. openMyProductTab also sets isFromToastMessageClickedToList, so the next My
        // Products analytics call carries the toast navigation value.
        if (!hidden) {
            if (selectMyListDeals) {
                selectTab(false, MyListViewPagerAdapter.CLIPPED_DEALS)
                selectMyListDeals = false
            }
            if (openMyListTab) {
                selectTab(false, 0)
                openMyListTab = false
            }

            if (selectBuyItAgain) {
                selectTab(false, MyListViewPagerAdapter.BUY_IT_AGAIN)
                selectBuyItAgain = false
            }

            if (openMyProductTab) {
                selectTab(false, MyListViewPagerAdapter.MY_PRODUCTS)
                openMyProductTab = false
                isFromToastMessageClickedToList = true
            }

            binder?.viewpagerMylist?.run {
                Utils.enableProductCardsTooltips(false)
                // Sends analytics again for the current page unless it is My Products, which waits
                // for apiAnalyticsLiveData. For the Buy It Again fragment types, the instance is
                // passed along so its department name can be read directly.
                if (viewModel.isTrackChildFragmentAnalytics && !isAnalyticsDependsOnApiResponse(currentItem)) {
                    val prevFragment = (currentItem.let {
                        (adapter as? MyListViewPagerAdapter)?.getInstance(it)
                    })
                    when (prevFragment) {
                        is BuyItAgainFragment -> trackChildFragmentAnalytics(MyListViewPagerAdapter.BUY_IT_AGAIN, prevFragment)
                        is DynamicBuyItAgainFragment -> trackChildFragmentAnalytics(MyListViewPagerAdapter.BUY_IT_AGAIN, prevFragment)
                        else -> trackChildFragmentAnalytics(currentItem)
                    }
                }
            }

            AnalyticsReporter.reportAction(AnalyticsAction.UMA_MYITEMS_VISIT)

            // Goes back to the sentinel each time the fragment is shown.
            if (defaultEntryPoint != DEFAULT_ENTRY_POINT_VALUE)
                defaultEntryPoint = DEFAULT_ENTRY_POINT_VALUE
        }
    }

    /**
     * shouldShowSearch follows the pager's current item, not the position argument. During an
     * unselect the pager still shows the old page, but onTabSelected calls setCurrentItem before
     * calling this, so the final value matches the new page. The page fragment gets the hide flag
     * only if the adapter has already created it.
     */
    private fun handleTabSelection(position: Int, hide: Boolean) {
        val adapter = binder?.viewpagerMylist?.adapter as? MyListViewPagerAdapter
        shouldShowSearch.value = binder?.viewpagerMylist?.currentItem != 0

        viewModel.checkAndEnableAggregateTabFAB(position)
        adapter?.getInstance(position)?.onHiddenChanged(hide)
    }

    /**
     * Only My Products reports from an API response; the other positions can report as soon as
     * they are displayed.
     */
    private fun isAnalyticsDependsOnApiResponse(position: Int): Boolean {
        return when (position) {
            MyListViewPagerAdapter.MY_PRODUCTS -> true
            else -> false
        }
    }

    override fun onDestroyView() {
        // The binding is released before super so that later callbacks see null and skip their
        // view work.
        binder = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Each resume may open onboarding unless the shared flag says it is already showing;
        // UserUtils makes the final decision.
        if (!isOnboardingScreenShowing)
            launchMyListOnboardingFragment()
    }

    private fun launchMyListOnboardingFragment() {
        if (UserUtils.shouldShowMyListOnboardingScreen(requireContext()))
            navigateSafely(R.id.action_my_items_fragment_to_myListOnboardingFragment)
    }

    /**
     * Opens search with ENHANCE_LIST_SEARCH false, unlike navigateToNewGlobalSearchFragment, which
     * sets it to true and also marks the product-list source.
     */
    internal fun navigateToSearchScreen() {
        val arguments = Bundle()
        arguments.putBoolean("ENHANCE_LIST_SEARCH", false)
        navigateSafely(R.id.action_myItemsFragment_to_searchContainer, arguments)
    }

    /**
     * Builds a PagePath starting at shop/my-items and adds subsections and extra values by tab.
     * Clipped Deals reports through its own screen and returns early; every other tab ends with
     * trackState.
     */
    private fun trackChildFragmentAnalytics(position: Int, frag: Fragment? = null) {
        var screen: PagePath = PagePath("shop", "my-items")
        val extraValues = ConcurrentHashMap<String, Any>()
        if (position == MyListViewPagerAdapter.BUY_IT_AGAIN) {

            val fragment = binder?.viewpagerMylist?.adapter?.let {
                (it as? MyListViewPagerAdapter)?.getInstance(position)
            }
            // A fragment passed in by the caller takes precedence; otherwise the adapter's page is
            // used if it is one of the two Buy It Again types.
            var fragment_bia_dynamic:Fragment? =frag
            if(frag== null)
            {
                fragment_bia_dynamic =  if(fragment is BuyItAgainFragment) {
                    fragment
                }  else (fragment as? DynamicBuyItAgainFragment)
            }

            screen.setSubsection2("buy-it-again")
            var pagename = "view-all"
            // The third subsection is the lowercased department name, or "view-all" when the view
            // model or the name is null. For example, "Produce" gives "produce". If the page is
            // neither Buy It Again type, no third subsection is set.
            if(fragment_bia_dynamic is BuyItAgainFragment) {
                pagename=
                (fragment_bia_dynamic as? BuyItAgainFragment)?.biaViewModel?.departmentName?.lowercase() ?: "view-all"
                screen.setSubsection3(pagename)
            }else if(fragment_bia_dynamic is DynamicBuyItAgainFragment)
            {
                pagename =
                (fragment_bia_dynamic as? DynamicBuyItAgainFragment)?.biaViewModel?.departmentName?.lowercase() ?: "view-all"
                screen.setSubsection3(pagename)
            }

            if (mainActivityViewModel.selectedItemAEMAnalytics.isNotEmpty()){
                extraValues["sf.carousel"] = mainActivityViewModel.selectedItemAEMAnalytics
            }

            // Clears isFromAisle once used; isFromAisleDrawer only picks the nav string and is not
            // reset here.
            if (isFromAisle){
                val nav = if (isFromAisleDrawer) "cta:browse:home|categories:drawer|buy-it-again-sp01"
                else "cta:browse:home|categories|buy-it-again-sp01"
                extraValues["sf.nav"] = nav
                isFromAisle = false
            }

            // This runs after the aisle branch, so a banner click overwrites the aisle sf.nav
            // value and removes the department subsection.
            if(bannerBIAClicked){
                screen.setSubsection3(null)
                extraValues["sf.nav"] = "cta:my-items:products|dwell-banner|buy-it-again"
                bannerBIAClicked = false
            }

        } else if (position == MyListViewPagerAdapter.CLIPPED_DEALS) {
            // return when it is clipped deals page
            val mParams = HashMap<DataKeys, Any?>().apply {
                if (navData.isNotEmpty()) {
                    put(DataKeys.NAV, navData)
                }
                if (clippedDealsPageAction.isNotEmpty()) {
                    put(DataKeys.ACTION, clippedDealsPageAction)
                }
            }
            // Clipped Deals uses AnalyticsScreen.UMA_CLIPPED_DEALS and clears navData and the page
            // action. The early return also skips the bottom-nav flag handling below, which stays
            // set.
            AnalyticsReporter.trackState(AnalyticsScreen.UMA_CLIPPED_DEALS, mParams)
            clippedDealsPageAction=""
            navData=""
            return
        } else if (position == MyListViewPagerAdapter.LAST_ORDER) {
            screen.setSubsection2("my-last-order")
        } else if (position == MyListViewPagerAdapter.MY_LISTS) {
            // This position reports a deals page; the subsection name depends on the clipped-deals
            // feature flag.
            screen = PagePath("shop", "my-items")
            screen.setSubsection2(if (MyListFeatureFlagUtils.isClippedDealsEnabled()) "clipped-deals" else "deals")
        } else if (position == MyListViewPagerAdapter.MY_PRODUCTS) {
            extraValues["sf.action"] = "screenLoad"
            // After a sync, user messages are built from five counters, with null counts treated
            // as 0. For example, bpn 3, offers 2, clipped 0, weekly 4 and fft 1 give
            // "bpn-3|deals:product-2|clipped-deals:product-0|weekly-ad:product-4-checked|fft-1".
            if (mainActivityViewModel.isSyncAPICalled) {
                val myList = mainActivityViewModel.refreshBpnCountLiveData.value ?: 0
                val myFft = mainActivityViewModel.refreshFftCountLiveData.value ?: 0
                val clippedOffers = mainActivityViewModel.refreshOffersCountLiveData.value ?: 0
                val clippedClipped = mainActivityViewModel.refreshClippedOffersCountLiveData.value ?: 0
                val weeklyAddCount = mainActivityViewModel.refreshWeeklyAddCheckedCountLiveData.value ?: 0

                val userMessages = "bpn-$myList|deals:product-$clippedOffers|" +
                        "clipped-deals:product-$clippedClipped|weekly-ad:product-$weeklyAddCount-checked|fft-$myFft"

                extraValues.put("sf.usermessages", userMessages)
                screen = AnalyticsScreen.PRODUCT_LIST_SCREEN.adobeName!!
            }else {
                screen = PagePath("shop", "my-items")
                screen.setSubsection2("products")
            }

            // Entry from the ISM home resets the screen to shop/my-items/products even after a
            // sync, and clears its flag only in this branch. The toast flag is checked and cleared
            // only when the ISM condition is false.
            if (isFromIsmHome && UtilFeatureFlagRetriever.isOmniEnhancedLandingPage()) {
                extraValues["sf.nav"] = "cta:ism-lp-home|button|ism-lp-my-list"
                screen = PagePath("shop", "my-items")
                screen.setSubsection2("products")
                isFromIsmHome = false
            } else if (isFromToastMessageClickedToList) {
                extraValues["sf.nav"] = "cta:my-items:products|toast-link|my-list"
                isFromToastMessageClickedToList = false
            }

            // A saved OCR review replaces both sf.nav and sf.usermessages, and its count is reset
            // to 0. A count of 5 gives "toast-message|success-5-items-were-imported". The close
            // check runs next, so if both are set the close nav value wins.
            if (MyListScanOCRUtils.scanOCRReviewItemsSavedCount != 0) {
                extraValues["sf.nav"] =
                    "cta:import-list:review-photo:review-list|button|review-list-save"
                extraValues["sf.usermessages"] = String.format(
                    "toast-message|success-%s-items-were-imported",
                    MyListScanOCRUtils.scanOCRReviewItemsSavedCount
                )
                MyListScanOCRUtils.scanOCRReviewItemsSavedCount = 0
            }
            if (MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed) {
                extraValues["sf.nav"] =
                    "cta:import-list:review-photo:review-list|button|review-list-close"
                MyListScanOCRUtils.isScanOcrReviewItemsScreenClosed = false
            }

            // The cart source is added after any existing sf.nav with a comma, for example
            // "cta:my-items:products|toast-link|my-list,cta:full cart|icon|your-list". The choice
            // between the two strings uses the pager's current item, and isNavigationFromCart is
            // not cleared here.
            if (dashboardViewModel.isNavigationFromCart) {
                val cartClickSource = if (binder?.viewpagerMylist?.currentItem == MyListViewPagerAdapter.BUY_IT_AGAIN) {
                    "cta:full cart|cta|buy-it-again-view-all"
                } else "cta:full cart|icon|your-list"
                if (extraValues.containsKey("sf.nav")) {
                    extraValues["sf.nav"] = if (extraValues["sf.nav"].toString().isNotEmpty()) {
                        "${extraValues["sf.nav"]},$cartClickSource"
                    } else cartClickSource
                } else {
                    extraValues["sf.nav"] = cartClickSource
                }
            }

            // track banner impressions
            val binnerImpression = mutableListOf<String>()
            // "list-ocr-banner" is always reported. The sponsored banner comes first only when
            // Google ads are on, which gives "sponsored-small-banner,list-ocr-banner".
            val images = if (viewModel.isGoogleAdEnabled) {
                "sponsored-small-banner"
            } else ""

            if (images.isNotEmpty()) {
                binnerImpression.add(images)
            }
            val bannernames = "list-ocr-banner"

            if (bannernames.isNotEmpty()) {
                binnerImpression.add(bannernames)
            }

            val impresfinalString = binnerImpression.joinToString(",")
            if (impresfinalString.isNotEmpty()) {
                extraValues["sf.impressions"] = impresfinalString
            }
        }


        // Cleared once used, for every tab except Clipped Deals, which returned earlier.
        if (dashboardViewModel.isFromBottomNavClick) {
            extraValues["FROM_BOTTOM_NAV_CLICK"] = true
            dashboardViewModel.isFromBottomNavClick = false

        }

        // Calls the overload without extras when no tab branch added any values.
        if (extraValues.isEmpty())
            trackState(screen)
        else
            trackState(screen, extraValues)
    }

    /**
     * Posted so that the selection runs after the current view setup has finished. My Products is
     * selected, and analytics are sent only if the tab at that position carries the products
     * title, which guards against a tab set without that tab at this index.
     */
    private fun selectDefaultTab() = Handler().post {
        binder?.run {
            val selectedPosition = MyListViewPagerAdapter.MY_PRODUCTS // Select Products at  position
            viewpagerMylist.setCurrentItem(selectedPosition)
            val tab = tablayoutMylist.getTabAt(selectedPosition)
            tab?.select()

            val prevTab =  tablayoutMylist.getTabAt(selectedPosition)
            if(prevTab?.text == getProductsTabName())
                trackChildFragmentAnalytics(selectedPosition)
        }
    }

    /**
     * Moves the pager first and then selects the tab, so the tab listener's own setCurrentItem
     * finds the pager already on that page.
     */
    fun selectMyListTab() = binder?.run {
        viewpagerMylist.setCurrentItem(MyListViewPagerAdapter.MY_LISTS)
        val tab = tablayoutMylist.getTabAt(MyListViewPagerAdapter.MY_LISTS)
        tab?.select()
    }

    fun selectClippedDealsTab(smoothScroll: Boolean) {
        binder?.run {
            viewpagerMylist.setCurrentItem(MyListViewPagerAdapter.CLIPPED_DEALS, smoothScroll)
            val tab = tablayoutMylist.getTabAt(MyListViewPagerAdapter.CLIPPED_DEALS)
            tab?.select()
        }
    }

    /**
     * The tab index is used directly as the pager index, so the tab order built in
     * setUpTabLayoutClippDeals must match the adapter's page order.
     */
    private fun selectTab(smoothScroll: Boolean, selectTab: Int) {
        binder?.run {
            viewpagerMylist.setCurrentItem(selectTab, smoothScroll)
            tablayoutMylist?.getTabAt(selectTab)?.select()
        }
    }

    private fun toggleTabBarVisibility(isUpwardScrollEffectEnabled: Boolean) {
        // Writing the params back triggers a layout pass, which makes the new scroll flags take
        // effect. ENTER_ALWAYS with SCROLL hides the bar on upward scroll and shows it again on
        // any downward scroll; NO_SCROLL keeps it fixed.
        val params = binder?.tablayoutMylist?.layoutParams as AppBarLayout.LayoutParams
        if (isUpwardScrollEffectEnabled) {
            params.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
        }
        binder?.tablayoutMylist?.layoutParams = params
    }

    /**
     * Rebuilds the tabs from scratch: Products, then Deals or Clipped Deals unless hidden by the
     * feature flag, then Buy It Again. That makes two or three tabs. The CLIPPED_DEALS entry is
     * removed from the view model's page list before the adapter is built from it.
     */
    private fun setUpTabLayoutClippDeals() {
        binder?.run {
            if (tablayoutMylist.tabCount > 0)
                tablayoutMylist.removeAllTabs()

            viewModel.myListViewPager.remove(MyListViewPagerAdapter.CLIPPED_DEALS)

                var tabName = getProductsTabName()
                tablayoutMylist.addTab(tablayoutMylist.newTab().setText(tabName).setContentDescription(tabName))

                if (!MyListFeatureFlagUtils.isListHideClippedDealsEnabled()) {
                    tabName = this@MyItemsFragment.getTabName()
                    tablayoutMylist.addTab(tablayoutMylist.newTab().setText(tabName).setContentDescription(tabName))
                }

                tabName = getString(R.string.tab_buyitAgain)
                tablayoutMylist.addTab(tablayoutMylist.newTab().setText(tabName).setContentDescription(tabName))

            viewpagerMylist.adapter = MyListViewPagerAdapter(viewModel.myListViewPager, childFragmentManager, lifecycle)
        }
    }

    private fun navigateToNewGlobalSearchFragment() {
        // Marks the shared view model before navigating, so the search screen can tell the
        // enhanced list search was requested.
        mainActivityViewModel.isEnhanceListSearchEnabled = true
        val arguments = Bundle()
        arguments.putBoolean("ENHANCE_LIST_SEARCH", true)
        arguments.putBoolean("FROM_PRODUCT_LIST",true)
        navigateSafely(R.id.action_myItemsFragment_to_searchContainer, arguments)
    }

    private fun getTabName(): String {
        // The tab label depends on the clipped-deals flag; the same flag picks the analytics
        // subsection for this page.
        return if (MyListFeatureFlagUtils.isClippedDealsEnabled()) {
            getString(R.string.tab_clipped_deals)
        } else {
            getString(R.string.tab_deals)
        }
    }

    private fun getProductsTabName(): String {
        return getString(R.string.tab_products_new_title)
    }

    /**
     * Only the Clipped Deals detail action is navigated here; all other actions from this LiveData
     * are ignored.
     */
    private fun observeScreenNavigation() {
        viewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            if (it.screenNavigationAction == R.id.action_clippedDealsFragment_to_clippedDealsDetailFragment) {
                findNavController().navigate(it.screenNavigationAction, it.extraData)
            }
        }
    }

    /**
     * Shows the AEM see-all sheet on the parent fragment manager; the bundle may be null, in which
     * case the sheet has no arguments.
     */
    fun navigateToSpaSeeAllFragment(data: Bundle?) {
        val spaSeeAllFragment = SeeAllAemFragment()
        spaSeeAllFragment.arguments = data
        spaSeeAllFragment.show(parentFragmentManager, SeeAllAemFragment.TAG)
    }

    fun navigateToQuickBasketFragment(data: Bundle, source: String) {
        // Only the "MY_PRODUCT_LIST" source adds the product-list flag to the caller's bundle,
        // which is changed in place.
        if (source == "MY_PRODUCT_LIST") {
            data.putBoolean("ARG_KEY_IS_COMING_FROM_PRODUCT_LIST", true)
        }
        navigateSafely(R.id.action_myItemsFragment_to_quickBasketFragment, data)
    }

    private fun setAccessibility() {
        binder?.fabAddAnItemAggregateTab?.let {
            ViewCompat.setAccessibilityDelegate(it, object : AccessibilityDelegateCompat() {
                // Replaces the screen reader's spoken label for the click action with the
                // add-an-item text, while keeping the default node setup.
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    val customClick = AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK,
                        getString(R.string.aggregate_tab_add_an_item_cta_ada)
                    )
                    info.addAction(customClick)
                }
            })
        }
    }

    /**
     * Resets the department to the lowercased view-all string, but only on a Buy It Again page
     * whose department is already non-null; other pages are left alone.
     */
    fun resetBuyItAgainDept() {
        val viewPager = binder?.viewpagerMylist
        val checkedFragment = viewPager?.currentItem?.let {
            (viewPager.adapter as? MyListViewPagerAdapter)?.getInstance(it)
        }
        checkedFragment?.let {
            if (it is BuyItAgainFragment && it.biaViewModel?.departmentName != null) {
                it.biaViewModel?.departmentName = getString(com.dornerel.andztp.R.string.view_all).lowercase()
            }
        }
        checkedFragment?.let {
            if (it is DynamicBuyItAgainFragment && it.biaViewModel?.departmentName != null) {
                it.biaViewModel?.departmentName = getString(com.dornerel.andztp.R.string.view_all).lowercase()
            }
        }
    }

    /**
     * Returns early when there is no view, no adapter or no created page; only the two Buy It
     * Again types have a reset.
     */
    fun resetMyListScreen() {
        val viewPager = binder?.viewpagerMylist
        val adapter = viewPager?.adapter as? MyListViewPagerAdapter
        // get the current fragment from adapter
        val checkedFragment = adapter?.getInstance(viewPager?.currentItem ?: 0) ?: return

        when (checkedFragment) {
            is BuyItAgainFragment -> {
                checkedFragment.resetBuyItAgainScreen()
            }
            is DynamicBuyItAgainFragment -> {
                checkedFragment.resetBuyItAgainScreen()
            }
            else -> {}
        }
    }

    /**
     * Returns the Last Order tag only for LAST_ORDER. Every other position, including My Products,
     * gets a Buy It Again tag chosen by the dynamic feature flag.
     */
    fun getCurrentDisplayFragmentTag(): String {
        val position = binder?.viewpagerMylist?.currentItem ?: 0
        return when (position) {
            MyListViewPagerAdapter.LAST_ORDER -> {
                LastOrderLandingFragmentMVVM.TAG
            }
            else -> {
                if (UtilFeatureFlagRetriever.isDynamicBuyItAgainEnabled()) {
                    DynamicBuyItAgainFragment.TAG
                } else {
                    BuyItAgainFragment.TAG
                }
            }
        }
    }

    /**
     * Returns false when there is no view or the pager is not on MY_LISTS. Returns null when it is
     * on MY_LISTS but that page is not a created MyListTabDealsFragment. Otherwise returns whether
     * that fragment is not hidden.
     */
    fun isMyListTabDealsFragmentShowing(): Boolean? {
        binder?.viewpagerMylist?.run {
            if (currentItem == MyListViewPagerAdapter.MY_LISTS) {
                return ((adapter as? MyListViewPagerAdapter)?.getInstance(currentItem) as? MyListTabDealsFragment)?.let {
                    !it.isHidden
                }
            }
            return false
        }
        return false
    }

    /**
     * Shared flags set from outside this class and cleared here after use; they outlive any single
     * fragment instance.
     */
    companion object {
        var isFromAisle = false
        var isFromAisleDrawer = false
        var isFromIsmHome = false
        var bannerBIAClicked = false
        var selectBuyItAgain = false
        var isOnboardingScreenShowing = false
        var openMyProductTab = false
        var openMyListTab = false
        var selectMyListDeals = false
        var isFromToastMessageClickedToList = false
        var clippedDealsPageAction = ""
        var navData = ""

        /**
         * Sentinel meaning no explicit entry point.
         */
        const val DEFAULT_ENTRY_POINT_VALUE = -1
    }
}
