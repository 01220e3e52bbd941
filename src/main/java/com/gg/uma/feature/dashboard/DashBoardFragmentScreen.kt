package com.gg.uma.feature.dashboard

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDashboardBinding
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.container.SearchContainerFragment
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.mylist.adapter.MyListViewPagerAdapter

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

    private val dashboardViewModel: DashboardViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            requireActivity(),
            DashboardViewModelFactory(requireContext().applicationContext)
        )[DashboardViewModel::class.java]
    }

    /** Back inside the dashboard: the current tab's screens first, then back to the home tab. */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (!handleBackKeyForDashboardContainerFragments()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
                isEnabled = true
            }
        }
    }

    fun getViewModel(): DashboardViewModel = dashboardViewModel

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
            selectTab(itemId)
        }
    }

    fun getSelectedItemId(): Int = binding?.bottomNavigationView?.selectedItemId ?: 0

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

    /** Back inside the current tab; false when the tab is at its first screen. */
    fun handleBackKeyForDashboardContainerFragments(): Boolean {
        val container = getCurrentFragment() as? BaseContainerFragment ?: return false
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

    fun navigateToMyAccount(isFromDeepLink: Boolean) {
        openMemberScreen(MEMBER_ACCOUNT_ACTION, bundleOf("isFromDeepLink" to isFromDeepLink))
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

    companion object {
        /** Screen navigation actions the tabs' screens handle (see MemberFragment, BuyItAgainFragment). */
        const val MEMBER_FOR_YOU_ACTION = 3006
        const val MEMBER_FRESH_PASS_ACTION = 3009
        const val MEMBER_ACCOUNT_ACTION = 3031
        const val MEMBER_WALLET_ACTION = 3048
        const val QUICK_BASKET_ACTION = 3075
    }
}
