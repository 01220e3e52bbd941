package com.gg.uma.feature.dashboard

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.ui.DealsFragment
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter
import androidx.navigation.fragment.FragmentNavigator
import com.gg.uma.feature.marketplace.ui.SellerLandingFragment
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.gg.uma.api.util.Utils
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.common.container.ScheduleAndSaveContainerFragment
import com.gg.uma.feature.aemlandingpage.ui.AemLandingPageFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.orderdetail.ui.OrderDetailsFragment
import com.gg.uma.feature.rxhealth.util.PharmacyUtils
import com.gg.uma.util.DeepLinkMap

/**
 * The shopping program's home screen host (tag "home" in the UMA container): a bottom navigation
 * over the tabs home, deals, my items and wallet/member, each a container fragment with its own
 * graph, shown in the nav host R.id.fragment_navigation_container. The menu item ids are the tab
 * destinations' ids, so selecting an item navigates to that tab (the tab's stack is kept).
 * Requests for a tab's inner screens go through the activity-scoped [DashboardViewModel]: the tab
 * is selected, then the request is posted (a sub-tab to reset to, or a screen navigation action
 * that the tab's screen handles, e.g. 3006 opens the member "for you" tab).
 *
 * (File named DashBoardFragmentScreen.kt because DashBoardFragment.kt holds the class's
 * extension changeChildNavigationGraph.)
 */
class DashBoardFragment : BaseFragment(R.layout.fragment_dashboard) {

    var binding: FragmentDashboardBinding? = null
        private set

    private var dashboardNavigator: BaseContainerFragment.Navigator? = null

    /** The navigation of the tabs' nav host: its controller and the tab container shown. */
    val navigator: BaseContainerFragment.Navigator?
        @JvmName("navigatorValue") get() = dashboardNavigator

    /** True while the dashboard is hidden behind a screen of the global container. */
    var isUmaHidden: Boolean = false
        private set

    /** True once the categories sheet's buy it again switched to the my items tab. */
    var fromCategoriesBottomSheet: Boolean = false

    /** The snackbar showing [DashboardViewModel.snackBarMessage], if any. */
    private var snackbar: CustomSnackbar? = null

    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        )[DashboardViewModel::class.java]
    }

    /**
     * Back inside the dashboard: the current tab's screens first, then back to the home tab. At the home tab's first
     * screen, with the dashboard's own entry the last of the activity's stack, Back leaves the program.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handleBackKeyForDashboardContainerFragments()) {
                if (parentFragmentManager.backStackEntryCount <= 1) return requireActivity().finish()
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    fun getViewModel(): DashboardViewModel = dashboardViewModel

    /** The host as the app's main activity, or null while detached or hosted elsewhere. */
    val activity_: com.dornerel.mcommerce.android.ui.MainActivity?
        get() = activity as? com.dornerel.mcommerce.android.ui.MainActivity

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = FragmentDashboardBinding.bind(view)
        binding = viewBinding
        val navHost = childFragmentManager.findFragmentById(R.id.fragment_navigation_container) as? NavHostFragment
        navHost?.let {
            dashboardNavigator = BaseContainerFragment.Navigator(
                it.navController as NavHostController,
                it.childFragmentManager
            )
        }
        viewBinding.bottomNavigationView.setOnItemSelectedListener { item ->
            dashboardViewModel.setBottomNavigationItemSelected(item.title?.toString().orEmpty(), true)
            selectTab(item.itemId)
            true
        }
        viewBinding.bottomNavigationView.setOnItemReselectedListener { item ->
            // Reselecting a tab goes back to the tab's first screen.
            if (getSelectedItemId() == item.itemId) clearSubScreens()
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        dashboardViewModel.mtoLandingFromSearchObserver.observe(viewLifecycleOwner) { navigateToMTOLandingFromCart() }
        // The snackbar tells of the promo code just copied; a null message (the promo tab left) dismisses it.
        dashboardViewModel.snackBarMessage.observe(viewLifecycleOwner) { code ->
            snackbar?.dismiss()
            snackbar = code?.let { CustomSnackbar.make(view, getString(R.string.promo_code_copied, it)) }?.apply { show() }
        }
        // A tapped push's or link's data (MainActivity copies it into the arguments) opens its section once the
        // first tab shows, handed on as its keys and as the "extraBundle" the sections read (an aisle's categoryid);
        // the section is taken out so that the view made again does not open it twice.
        val pushData = arguments ?: return
        val sectionKey = pushData.keySet().firstOrNull { it.equals("pushSection", true) } ?: return
        val pushSection = pushData.getString(sectionKey).also { pushData.remove(sectionKey) }
        if (!pushSection.isNullOrEmpty()) view.post {
            val shown = getCurrentShowingFragment() ?: return@post
            DeepLinkMap.deepLinkNavigation(pushSection, shown.view, shown, this,
                pushData.keySet().associateWith { pushData.get(it) } + ("extraBundle" to Bundle(pushData)))
        }
    }

    override fun onDestroyView() {
        binding = null
        dashboardNavigator = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isUmaHidden = hidden
        backPressedCallback.isEnabled = !hidden
        // Shown again (e.g. Back from a deal's details), the deals screen is told so: its page reloads the deals
        if (!hidden) (getCurrentShowingFragment() as? DealsFragment)?.onHiddenChanged(false)
    }

    /** Whether the dashboard handles the Back key (off while another container is shown). */
    fun setEnableBackPress(isEnable: Boolean) {
        backPressedCallback.isEnabled = isEnable
    }

    private fun selectTab(destinationId: Int) {
        val controller = dashboardNavigator?.navController ?: return
        if (controller.currentDestination?.id == destinationId) return
        val options = NavOptions.Builder()
            .setLaunchSingleTop(true)
            .setRestoreState(true)
            .setPopUpTo(controller.graph.startDestinationId, inclusive = false, saveState = true)
            .build()
        controller.navigate(destinationId, null, options)
    }

    /** Selects the bottom tab [itemId] (the tab container's destination id). */
    fun setBottomNavigationViewTab(itemId: Int) {
        dashboardViewModel.isFromBottomNavClick = false
        val navigationView = binding?.bottomNavigationView
        if (navigationView == null) {
            selectTab(itemId)
        } else if (navigationView.selectedItemId != itemId) {
            navigationView.selectedItemId = itemId
        } else {
            // the tab selected again, as its reselection does: back to its first screen
            clearSubScreens()
        }
    }

    fun getSelectedItemId(): Int = binding?.bottomNavigationView?.selectedItemId ?: 0

    /** An aisle the browse tab opens when it shows next (asked for from another tab). */
    private var pendingBrowseAisle: com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData? = null

    /** Asks the browse tab to open [aisle]; callers then select the browse tab. */
    fun setScreenUiItemAction(aisle: com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData) {
        pendingBrowseAisle = aisle
    }

    /** The aisle asked for by [setScreenUiItemAction], handed out once; null when none waits. */
    fun takeScreenUiItemAction(): com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData? =
        pendingBrowseAisle.also { pendingBrowseAisle = null }

    fun showBottomNavigationBar(show: Boolean) {
        binding?.bottomNavigationView?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** The tab container shown. */
    fun getCurrentFragment(): Fragment? = dashboardNavigator?.getCurrentFragment()

    /** The screen shown inside the current tab (the tab container itself when it has none). */
    fun getCurrentShowingFragment(): Fragment? =
        (getCurrentFragment() as? BaseContainerFragment)?.getNavigator()?.getCurrentFragment()
            ?: getCurrentFragment()

    fun getCurrentFragmentAsBaseFragment(): BaseFragment? = getCurrentShowingFragment() as? BaseFragment

    /** Back inside the current tab: the screen shown first, then the tab's stack; false when the tab is at its first screen. */
    fun handleBackKeyForDashboardContainerFragments(): Boolean {
        val container = getCurrentFragment() as? BaseContainerFragment ?: return false
        if ((container.getCurrentShowingFragment() as? BaseFragment)?.onBackPressed() == true) return true
        if (container.popBackStack()) return true
        // At a tab's first screen Back returns to the home tab.
        if (getSelectedItemId() != R.id.homeContainerFragment && binding != null) {
            setBottomNavigationViewTab(R.id.homeContainerFragment)
            return true
        }
        return false
    }

    /** Back while the search container is shown: it decides (closes its own screens first). */
    fun handleBackKeyForOmniSearch(): Boolean =
        (getCurrentShowingFragment() as? SearchContainerFragment)?.onBackPressed()
            ?: (getCurrentFragment() as? SearchContainerFragment)?.onBackPressed()
            ?: false

    /** Leaves the screen shown in the current tab (as Back does). */
    fun popBackStack(): Boolean = (getCurrentFragment() as? BaseContainerFragment)?.popBackStack() == true

    /** Leaves the current screen of the tab; from product details the tab's stack is kept otherwise. */
    fun popOffBackStack(isFromPdp: Boolean) {
        if (!popBackStack() && !isFromPdp) {
            dashboardNavigator?.navController?.popBackStack()
        }
    }

    /** Goes back to the first screen of the current tab. */
    fun clearSubScreens() {
        val container = getCurrentFragment() as? BaseContainerFragment ?: return
        container.getNavigator()?.navController?.let { controller ->
            controller.popBackStack(controller.graph.startDestinationId, false)
        }
    }

    /** The deals tab resets to its sub-tab [tabPosition]. */
    fun setScreenUiReset(tabPosition: Int) {
        dashboardViewModel.setScreenUiReset(tabPosition)
    }

    /** The my items tab resets to its sub-tab [tabPosition]. */
    fun setMyListScreenUiReset(tabPosition: Int) {
        dashboardViewModel.setMyListScreenUiReset(tabPosition)
    }

    fun isNavigationFromCart(isFromCart: Boolean) {
        dashboardViewModel.isNavigationFromCart = isFromCart
    }

    /** Clears the screens opened over the member tab, back to its FreshPass page (the FreshPass plan screens' way back). */
    fun clearAllSubScreensTillFpFragment() = clearSubScreens()

    private fun openMemberScreen(action: Int, extras: Bundle? = null) {
        setBottomNavigationViewTab(R.id.walletContainerFragment)
        dashboardViewModel.navigate(ScreenNavigation(action, extras))
    }

    fun navigateToHomeFromSearch() {
        setBottomNavigationViewTab(R.id.homeContainerFragment)
    }

    fun navigateToMyListShoppingListTab() {
        setMyListScreenUiReset(MyListViewPagerAdapter.MY_LISTS)
        setBottomNavigationViewTab(R.id.myItemsContainerFragment)
    }

    /**
     * A walled (marketplace) search link: [bundle] carries the search terms and filters; an AEM
     * zone click opens the seller search, a deep link the marketplace landing (or its onboarding).
     */
    fun navigateToWalledSearch(bundle: Bundle?, isAEMZoneClick: Boolean) {
        navigateToWalledSearchTarget(isAEMZoneClick, bundle ?: Bundle())
    }

    /** A deep link to the lists: the my-items tab at its lists page. */
    fun navigateToMyListTabForDeepLinkNavigation() {
        navigateToMyListShoppingListTab()
    }

    fun navigateToBIA(aemZoneAnalytics: Any? = null) {
        setMyListScreenUiReset(MyListViewPagerAdapter.BUY_IT_AGAIN)
        setBottomNavigationViewTab(R.id.myItemsContainerFragment)
    }

    /** Opens the quick basket (quick add) from buy-it-again. */
    fun navigateToQuickAddPage(isFromDeepLink: Boolean = false) {
        setMyListScreenUiReset(MyListViewPagerAdapter.BUY_IT_AGAIN)
        setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        dashboardViewModel.navigate(ScreenNavigation(QUICK_BASKET_ACTION, bundleOf("isFromDeepLink" to isFromDeepLink)))
    }

    fun navigateToMemberForYouFragment(bundleData: Map<String, Any?> = mapOf()) {
        openMemberScreen(MEMBER_FOR_YOU_ACTION)
    }

    fun navigateToMemberFragment() {
        setBottomNavigationViewTab(R.id.walletContainerFragment)
    }

    fun navigateToFPFragment() {
        openMemberScreen(MEMBER_FRESH_PASS_ACTION)
    }

    fun navigateToMemberFPFragment() {
        openMemberScreen(MEMBER_FRESH_PASS_ACTION)
    }

    /**
     * Opens the FreshPass plans of the prebook (FPPrebookPlansFragment); [bundle] holds "plan_price" and "benefits_data".
     * The dashboard is shown first, over the global screens (the checkout and the cart of a checkout's slot sheet), as
     * the cart's dashboard destinations are.
     */
    fun navigateToFPPrebookFlow(bundle: Bundle) {
        activity_?.handleScreenChange(this)
        dashboardNavigator?.navController?.navigate(R.id.fpPrebookPlansFragment, bundle)
    }

    fun navigateToMyAccount(isFromDeepLink: Boolean) {
        openMemberScreen(MEMBER_ACCOUNT_ACTION, bundleOf("isFromDeepLink" to isFromDeepLink))
    }

    /**
     * Opens profile and preferences in the member tab; [isForCommPref] (the "commpref" link) asks
     * for the communication preferences part.
     */
    fun navigateToProfileAndPreferencesFragment(isForCommPref: Boolean = false) {
        openMemberScreen(R.id.profileAndPreferencesFragment, bundleOf("forCommPrefDeepLink" to isForCommPref))
    }

    fun navigateToMemberWalletFragment() {
        openMemberScreen(MEMBER_WALLET_ACTION)
    }

    fun navigateToMyWalletAndLaunchPetCardBottomSheet() {
        openMemberScreen(R.id.navigatePetCardBottomSheetFragment)
    }

    fun navigateToSeeAllRewardsFragment() {
        openMemberScreen(R.id.seeAllRewardFragment)
    }

    /**
     * Opens the screen where a behavioral bonus path deal's [qualificationBehavior] is done: the
     * games page, refer-and-earn, or else the rewards. (The behaviour names matched are chosen
     * here: the tree names none but PURCHASE.)
     */
    fun launchBehavioralStatesNav(qualificationBehavior: String) {
        when {
            qualificationBehavior.contains("GAME", ignoreCase = true) -> navigateToGamesBonusPathPage()
            qualificationBehavior.contains("REFER", ignoreCase = true) -> navigateToReferAndEarnFragment()
            else -> navigateToSeeAllRewardsFragment()
        }
    }

    /** Hides the sticky banner (and any disclaimer banner). */
    fun hideAllStickyBanners() {
        binding?.smallStickyBannerContainer?.root?.visibility = View.GONE
    }

    /** Hides the sticky banner of the promotion [promotionId] (any shown banner when null). */
    fun hideStickyBanner(promotionId: String?, inAppMarketingResponse: Any? = null) {
        if (shownPromotionId == null || promotionId == null || promotionId == shownPromotionId) {
            hideAllStickyBanners()
            shownPromotionId = null
        }
    }

    private var shownPromotionId: String? = null

    /** The promotions the user closed this session; they are not shown again. */
    private val dismissedPromotionIds = mutableSetOf<String>()

    /**
     * Shows again, over the screen [fragment], the banner of [promotionId] among [banners] (the
     * in-app marketing banners), unless the user closed it; taps go to [listener].
     */
    fun showStickyBanner(
        fragment: Fragment,
        listener: com.gg.uma.feature.inappmarketing.listener.StickyBannerListener,
        promotionId: String?,
        banners: List<com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel>?
    ) {
        if (promotionId.isNullOrEmpty() || !fragment.isAdded) return
        banners?.firstOrNull { it.promotionId == promotionId }?.let { showBanner(it, listener) }
    }

    /**
     * Shows the first banner of [banners] meant for [screenType] (on search, for [searchTerm]) that
     * the user has not closed, with taps going to [listener]; [onShown] gets its promotion id.
     */
    fun getInAppMarketingMessagesForScreenAndShowStickyBanner(
        screenType: String,
        searchTerm: String,
        activity: com.dornerel.mcommerce.android.ui.MainActivity?,
        banners: List<com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel>?,
        listener: com.gg.uma.feature.inappmarketing.listener.StickyBannerListener,
        onShown: (String) -> Unit
    ) {
        if (activity == null) return
        com.gg.uma.feature.inappmarketing.datamapper.InAppMarketingDataMapper()
            .getBannersForScreen(banners, screenType, searchTerm)
            .firstOrNull { it.promotionId != null && it.promotionId !in dismissedPromotionIds }
            ?.let { if (showBanner(it, listener)) onShown(it.promotionId.orEmpty()) }
    }

    /** Puts [banner] in the sticky banner slot; false when it was closed or there is no slot. */
    private fun showBanner(
        banner: com.gg.uma.feature.inappmarketing.uimodel.StickyBannerUiModel,
        listener: com.gg.uma.feature.inappmarketing.listener.StickyBannerListener
    ): Boolean {
        val promotionId = banner.promotionId ?: return false
        if (promotionId in dismissedPromotionIds) return false
        val viewBinding = binding ?: return false
        val slot = viewBinding.smallStickyBannerContainer.root as? android.view.ViewGroup ?: return false
        val content = StickyBannerContent(banner, this, promotionId, listener, viewBinding)
        slot.removeAllViews()
        slot.addView(androidx.compose.ui.platform.ComposeView(slot.context).apply {
            setContent { content.Content() }
        })
        slot.visibility = View.VISIBLE
        shownPromotionId = promotionId
        return true
    }

    /**
     * Dismisses the sticky banner [view] of the promotion [promotionId]; [isCloseClick] marks the
     * user's close (the promotion is not shown again).
     */
    fun dismissStickyBanner(
        view: View,
        animate: Boolean,
        promotionId: String,
        title: String = "",
        isCloseClick: Boolean = false,
    ) {
        if (isCloseClick) dismissedPromotionIds.add(promotionId)
        if (animate) {
            view.animate().alpha(0f).withEndAction {
                view.visibility = View.GONE
                view.alpha = 1f
            }.start()
        } else {
            view.visibility = View.GONE
        }
        if (shownPromotionId == promotionId) shownPromotionId = null
    }

    /**
     * Selects the tab [tabId], then (once the tab is shown) navigates its nav controller to
     * [destinationId] (a destination or an action of the tab's graph) with [args]. A destination
     * the tab's current screen cannot reach is logged and ignored, as the deep links do.
     */
    private fun navigateInTab(tabId: Int, destinationId: Int, args: Bundle? = null) {
        setBottomNavigationViewTab(tabId)
        view?.post {
            val screen = getCurrentShowingFragment() ?: return@post
            try {
                Navigation.findNavController(screen.requireView()).navigate(destinationId, args)
            } catch (e: Exception) {
                LogAdapter.error(TAG, "cannot navigate to $destinationId: ${e.message}", false)
            }
        }
    }

    /** The wine shop's first screen: its onboarding until the user has seen it, else its landing. */
    private fun wineShopEntryDestination(): Int =
        if (UMASystemPreference.getInstance(requireContext().applicationContext).isShowWineShopOnBoardingEnable)
            R.id.WineShopOnBoardingFragment
        else R.id.WineShopLandingFragment

    /** The browse (categories) screen, from its top (e.g. to shop a clipped fresh-pass offer). */
    fun navigateToBrowseFragmentWithScrollAction() = navigateInTab(R.id.homeContainerFragment, R.id.browseFragment)

    /** The browse (categories) screen from the chat, with the chat's category in [bundle]. */
    fun navigateToBrowseFromChat(bundle: Bundle) {
        navigateInTab(R.id.homeContainerFragment, R.id.browseFragment, bundle)
    }

    /** The order details of the next order (the order status bar's order). */
    fun navigateToOrderDetailsFragment(isFromGlobalScreen: Boolean) {
        navigateInTab(
            R.id.homeContainerFragment,
            R.id.action_homeFragment_to_orderDetailContainer,
            bundleOf(OrderDetailsFragment.ARG_FROM_HOME_PAGE to !isFromGlobalScreen)
        )
    }

    /** The details of order [orderId] of store [storeId]. */
    @JvmOverloads
    fun navigateToOrderDetailsFragment(orderId: String?, storeId: String?, isFromGlobalScreen: Boolean = false) {
        navigateInTab(
            R.id.homeContainerFragment,
            R.id.action_homeFragment_to_orderDetailContainer,
            bundleOf(
                OrderDetailsFragment.ARG_ORDER_NUMBER to orderId,
                OrderDetailsFragment.ARG_STORE_ID to storeId,
                OrderDetailsFragment.ARG_FROM_HOME_PAGE to !isFromGlobalScreen
            )
        )
    }

    /** The order history (the purchase history where in-store receipts are on). */
    fun navigateToOrderHistoryFragment(isFromDeepLink: Boolean) {
        navigateInTab(
            R.id.homeContainerFragment,
            if (UtilFeatureFlagRetriever.enableInStoreReceipts()) R.id.action_homeFragment_to_purchaseHistoryFragment
            else R.id.action_homeFragment_to_orderHistoryV3Fragment,
            bundleOf("ARG_IS_FROM_DEEPLINK" to isFromDeepLink)
        )
    }

    /** Schedule and save, opened from the order confirmation over the dashboard. */
    fun navigateToScheduleAndSaveFromOrderConf() {
        Utils.addFragment(activity, ScheduleAndSaveContainerFragment(), SCHEDULE_AND_SAVE_TAG, SCHEDULE_AND_SAVE_TAG)
    }

    /**
     * The pharmacy for a drive-up check-in; [section] and [urlParams] are the pharmacy link's
     * page and parameters, which the pharmacy reads from MainActivity's pending pharmacy link.
     */
    fun navigateToPharmacyForCheckIn(section: String, urlParams: Map<String, String>?) {
        PharmacyUtils.navigateToPharmacyLandingPage(this, false)
    }

    /** The landing page of the ads zone [aemZoneUiModel] (shown after a drive-up check-in). */
    fun navigateToEndemicAds(storeId: String?, aemZoneUiModel: AEMZoneUiModel) {
        navigateInTab(
            R.id.homeContainerFragment,
            R.id.action_homeFragment_to_aemLandingPageFragment,
            bundleOf(AemLandingPageFragment.ARG_DATA to aemZoneUiModel, "storeId" to storeId)
        )
    }

    fun navigateToMTOLandingFromCart() {
        navigateInTab(R.id.homeContainerFragment, R.id.mtoLandingFragment)
    }

    fun navigateToWineLandingFromCart(bundle: Bundle?) {
        navigateInTab(R.id.homeContainerFragment, wineShopEntryDestination(), bundle)
    }

    /** The quick basket (quick add of buy-it-again) with [bundle]. */
    fun navigateToQuickBasketFromCart(bundle: Bundle?) {
        setMyListScreenUiReset(MyListViewPagerAdapter.BUY_IT_AGAIN)
        setBottomNavigationViewTab(R.id.myItemsContainerFragment)
        dashboardViewModel.navigate(ScreenNavigation(QUICK_BASKET_ACTION, bundle))
    }

    fun navigateToSearchContainerFromCart(bundle: Bundle?) {
        navigateToSearchFragment(bundle)
    }

    /** The global search with [bundle] (search term, filters, "forceAdd"). */
    fun navigateToSearchFragment(bundle: Bundle?) {
        Utils.navigateToGlobalSearch(activity?.supportFragmentManager, bundle)
    }

    fun navigateToAemLandingPageFromSearch(bundle: Bundle?) {
        navigateInTab(R.id.homeContainerFragment, R.id.aemLandingPageFragment, bundle)
    }

    fun navigateToWineLandingFromSearch(searchTerm: String?) {
        navigateInTab(R.id.homeContainerFragment, R.id.WineShopLandingFragment, bundleOf("query" to searchTerm))
    }

    fun navigateToWineSearchFromSearch(searchTerm: String?) {
        navigateInTab(
            R.id.homeContainerFragment,
            R.id.action_homeFragment_to_wineshop_search_fragment,
            bundleOf("query" to searchTerm)
        )
    }

    fun navigateToWineOnboardingFromSearch(model: String?) {
        navigateInTab(R.id.homeContainerFragment, R.id.WineShopOnBoardingFragment, bundleOf("model" to model))
    }

    /** Back from a marketplace product's details to the marketplace (seller) search. */
    fun navigateToWalledSearchFromPdp(bundle: Bundle?) {
        navigateInTab(R.id.homeContainerFragment, R.id.sellerSearchFragment, bundle)
    }

    /** Back from a wine product's details to the wine shop. */
    fun navigateToWineShopSearchFromPdp() {
        navigateInTab(R.id.homeContainerFragment, wineShopEntryDestination())
    }

    // Deep-link targets (DeepLinkMap): each selects its tab, then opens the screen in that tab.

    /** The weekly ad, opened from a search. */
    fun navigateToWeeklyAdFragmentFromSearch() {
        navigateInTab(R.id.homeContainerFragment, R.id.action_homeFragment_to_weekly_ad)
    }

    /** The rewards points history, under the member (wallet) tab. */
    fun navigateToRewardsPointsHistory() {
        openMemberScreen(R.id.rewardsPointsHistoryFragment)
    }

    /** The household (shared rewards) screen, under the member (wallet) tab. */
    fun navigateToHouseholdFragmentFromDeeplink() {
        openMemberScreen(R.id.householdFragment)
    }

    /** The refer-and-earn screen, under the member (wallet) tab. */
    fun navigateToReferAndEarnFragment() {
        openMemberScreen(R.id.referAndEarnFragment)
    }

    /** The deals tab's about page. */
    fun navigateToDealAboutPage() {
        navigateInTab(R.id.dealsContainerFragment, R.id.dealsAboutPageFragment)
    }

    /** The games bonus path page of the deals tab. */
    fun navigateToGamesBonusPathPage() {
        navigateInTab(R.id.dealsContainerFragment, R.id.gamesBonusPathFragment)
    }

    /** The promotions page of the deals tab. */
    fun navigateToDealsPromoPage() {
        navigateInTab(R.id.dealsContainerFragment, R.id.dealsPromoFragment)
    }

    /** The year-end review, opened straight from its deep link with [bundle]. */
    fun navigateDirectlyToUMAYearEndFragment(bundle: Bundle) {
        navigateInTab(R.id.homeContainerFragment, R.id.umaYearEndFragment, bundle)
    }

    /** Records whether the deals tab is opened by a deep link (true) or from the halo navigation. */
    fun navigationFromDealsDeeplink(isFromDeeplink: Boolean) {
        dashboardViewModel.isNavigationFromDealsDeeplink = isFromDeeplink
    }

    /** The marketplace cross-seller search with the link's terms and filters in [bundle]. */
    fun navigateToCrossSellerSearch(bundle: Bundle?, isAEMZoneClick: Boolean) {
        navigateInTab(R.id.homeContainerFragment, R.id.crossSellerSearchFragment, bundle)
    }

    /** A marketplace product's details (product and seller ids in [bundle]). */
    fun navigateToMkpPDPFromDeeplink(bundle: Bundle?) {
        navigateInTab(R.id.homeContainerFragment, R.id.mkpProductDetailsFragment, bundle)
    }

    /** A marketplace category (aisle) of a seller (category and seller ids in [bundle]). */
    fun navigateToMkpCategoryFromDeeplink(bundle: Bundle?, isAEMZoneClick: Boolean) {
        navigateInTab(R.id.homeContainerFragment, R.id.mkpCategoryFragment, bundle)
    }

    /** A marketplace seller's landing page (seller and store ids in [bundle]). */
    fun navigateToMkpSellerLandingFromDeeplink(bundle: Bundle?, isAEMZoneClick: Boolean) {
        navigateInTab(R.id.homeContainerFragment, R.id.sellerLandingFragment, bundle)
    }

    /** The marketplace landing page. */
    fun navigateToMkpLandingFromDeeplink(bundle: Bundle?, isAEMZoneClick: Boolean) {
        navigateInTab(R.id.homeContainerFragment, R.id.mkpLandingFragmentV2, bundle)
    }

    /**
     * Whether a screen of class [className] is in the current tab's back stack (a destination of
     * the tab's graph with that class that has an entry on the stack).
     */
    fun isFragmentExistInBackStack(className: String): Boolean {
        val navController = (getCurrentFragment() as? BaseContainerFragment)?.getNavigator()?.navController ?: return false
        return navController.graph.any { destination ->
            (destination as? FragmentNavigator.Destination)?.className == className &&
                runCatching { navController.getBackStackEntry(destination.id) }.isSuccess
        }
    }

    /**
     * Opens [destinationId] with [args] from the screen the current tab shows (the seller and
     * marketplace landings opened from a product, the cart or a search stay in that tab).
     */
    private fun navigateInCurrentTab(destinationId: Int, args: Bundle? = null) {
        val screen = getCurrentShowingFragment() ?: return
        try {
            Navigation.findNavController(screen.requireView()).navigate(destinationId, args)
        } catch (e: Exception) {
            LogAdapter.error(TAG, "cannot navigate to $destinationId: ${e.message}", false)
        }
    }

    /** The seller's landing from its product's details (Back there returns to the product). */
    fun navigateToSellerLandingFromPdp() {
        navigateInCurrentTab(R.id.sellerLandingFragment, bundleOf(SellerLandingFragment.IS_FROM_HOME_TO_PDP to true))
    }

    /** The seller's landing from a product opened from the cross-seller search. */
    fun navigateToSellerLandingFromCrossSellerToPDP() {
        navigateInCurrentTab(R.id.sellerLandingFragment, bundleOf(SellerLandingFragment.IS_FROM_CROSS_SELLER_SEARCH to true))
    }

    /** The seller's landing from a product opened from an AEM landing page. */
    fun navigateToSellerLandingFromAEMLandingToPDP() {
        navigateInCurrentTab(R.id.sellerLandingFragment, bundleOf(SellerLandingFragment.IS_FROM_AEM_LANDING_PAGE to true))
    }

    /** The seller's landing from a product or an order item opened from the cart. */
    fun navigateToSellerLandingTroughCartToPDPOrOrderItemDetail() {
        navigateInCurrentTab(R.id.sellerLandingFragment, bundleOf(SellerLandingFragment.IS_FROM_CART_TO_PDP_OR_ORDER_ITEM_DETAILS to true))
    }

    /** The seller's landing from the cart. */
    fun navigateToSellerLandingFromCart() {
        navigateInCurrentTab(R.id.sellerLandingFragment, bundleOf(SellerLandingFragment.IS_FROM_CART to true))
    }

    /** The seller's landing from a search (seller and search data in [bundle]). */
    fun navigateToSellerLandingFromSearch(bundle: Bundle) {
        navigateInCurrentTab(R.id.sellerLandingFragment, bundle)
    }

    /** The marketplace landing from a product's details. */
    fun navigateToMarketplaceLandingFromPdp() {
        navigateInCurrentTab(R.id.mkpLandingFragmentV2)
    }

    /** The marketplace landing from a product opened from the global search. */
    fun navigateToMarketplaceLandingFromGlobalSearchToPDP() {
        navigateInCurrentTab(R.id.mkpLandingFragmentV2)
    }

    companion object {
        /** Screen navigation actions the tabs' screens handle (see MemberFragment, BuyItAgainFragment). */
        const val MEMBER_FOR_YOU_ACTION = 3006
        const val MEMBER_FRESH_PASS_ACTION = 3009
        const val MEMBER_ACCOUNT_ACTION = 3031
        const val MEMBER_WALLET_ACTION = 3048
        const val QUICK_BASKET_ACTION = 3075
        private const val SCHEDULE_AND_SAVE_TAG = "scheduleAndSave"
        private const val TAG = "DashBoardFragment"
    }
}
