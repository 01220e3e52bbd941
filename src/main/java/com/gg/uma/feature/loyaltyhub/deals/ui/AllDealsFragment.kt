/*
 * Drives the all-deals tab. It creates a DealsAllViewModel in onCreate and binds it to the layout
 * in onViewCreated. It then observes that view model's LiveData for navigation events, loading
 * state, scroll-to-top requests, zone updates and errors, and reacts by navigating, toggling swipe
 * refresh or updating the hero carousel and launchpad header. Visibility changes arriving through
 * screenVisible and onHiddenChanged trigger data refreshes, zone refetches and carousel pause or
 * reset. Scroll callbacks decide when the compose filter-chip row fades in or out. The list's
 * adapter is reached by casting it to a ConcatAdapter, so those helpers return null when it has
 * another shape.
 */
package com.gg.uma.feature.loyaltyhub.deals.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.api.util.Utils
import com.gg.uma.base.RecyclerDataWrapper
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HeroCarouselUiModel
import com.gg.uma.feature.dashboard.home.viewholder.HeroCarouselAction
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.adapter.AllDealsHeaderLaunchpadAdapter
import com.gg.uma.feature.deals.adapter.DealsCarouselAdapter
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.flipp.util.FlippUtils
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.loyaltyhub.deals.model.DealsFilterChipClickAction
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.util.FPUtils
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.gg.uma.util.unifiedAnalytics.ServerSideTagAgent
import com.gg.uma.util.unifiedAnalytics.ServerSideTrackingHelper
import com.dornerel.coreui.util.findFirstVisibleItemPosition
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentAllCouponsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.AppsFlyerEvent
import com.dornerel.mcommerce.android.util.AppsFlyerWrapper
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import java.util.HashMap

/**
 * The layout is inflated by the base class from the id passed to its constructor. This class only
 * binds the already-inflated view, so it must not inflate a second copy.
 */
class AllDealsFragment : DealsBaseFragment(R.layout.fragment_all_coupons), DeeplinkProtocol {

    /**
     * Read once when the fragment is constructed. A feature-flag change during the fragment's life
     * has no effect until a new instance is created.
     */
    private val isDealsFilterEnabled = DealsFeaturesUtils.isAllDealsFilterChipsEnabled()
    /**
     * Assigned in onCreate through initViewModel. It is public, so outside callers should guard
     * with isDealsAllViewModelInitialised before touching it.
     */
    lateinit var dealsViewModel: DealsAllViewModel
    /**
     * Set in onViewCreated and cleared in onDestroyView. Every use goes through safe calls, so
     * posted callbacks that run after the view is destroyed do nothing.
     */
    private var binding: FragmentAllCouponsBinding? = null
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var dealTooltip: TooltipPopup? = null

    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityStateChangeListener: AccessibilityStateChangeListener? = null
    /**
     * Running sum of vertical scroll deltas from onScrolled; scrolling 300 px down and then 300 px
     * up brings it back to 0. It is also forced to 0 when the screen is hidden while the first
     * item is fully visible.
     */
    private var distanceScrolled = 0
    /**
     * Layout-manager state saved on hide under the sort A/B test. The next deals LiveData emission
     * restores it once and then sets it back to null.
     */
    private var recyclerViewState: Parcelable? = null

    /**
     * The view model is created here rather than in onViewCreated. This lets the observers in
     * initViewModel, which use the fragment itself as owner, be registered once per fragment
     * instead of once per view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    /**
     * Called by the base class when the tab becomes visible or hidden. Showing refreshes data when
     * no load is in progress; hiding stops scrolling and saves the scroll position.
     */
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        if (isVisible) setCurrentlyVisiblePageName("allDeals")
        // The isInitialized check covers a visibility callback that arrives before onCreate has
        // built the view model.
        if (isVisible && ::dealsViewModel.isInitialized) {
            // A LiveData value that is still null also fails this check, so no refresh runs until
            // the loading state has been emitted as false at least once.
            if (dealsViewModel.isAPILoading().value == false) {
                LogAdapter.debug(TAG, "calling API to fetch all data ")
                // The flag is raised by onHiddenChanged when the tab is hidden with filters
                // enabled. It is consumed exactly once here so the chip list is rebuilt on the
                // next show.
                if (DealsUtils.isResetFilterChips) {
                    dealsViewModel.getDealsFilterChipsList()
                    DealsUtils.isResetFilterChips = false
                }
                if (DealsUtils.isDealsSortAbTestEnabled() && !isDealsFilterEnabled) dealsViewModel.setAllCouponsLoadingState(true)
                if (DealsUtils.isDealsSortAbTestEnabled() && dealsViewModel.getSearchQuery().isNotEmpty() && DealsUtils.isOfferDetailsLaunched) {
                    DealsUtils.isOfferDetailsLaunched = false
                }
                // Called without the forced argument; swipe-to-refresh and reloadData pass true
                // instead.
                dealsViewModel.refreshDealsData()
                setTopViewVisibilityOnScreenLoad()

                if (isDealsFilterEnabled) {
                    // Posted with a 100 ms delay so the refreshed layout has settled before the
                    // first visible position is read for chip visibility.
                    binding?.allDealsRecyclerView?.postDelayed({
                        val firstPosition =
                            binding?.allDealsRecyclerView?.findFirstVisibleItemPosition()
                        handleFilterChipsVisibility(firstPosition)
                    }, 100)
                }
            }
        }

        if (!isVisible) {
            Util.clearIsFromHaloNav()
            // Stopping any fling first means the saved state and the top check below see a
            // position that is no longer moving.
            binding?.allDealsRecyclerView?.stopScroll()
            val layoutManager = binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager?

            if (layoutManager?.findFirstCompletelyVisibleItemPosition() == 0) {
                // Only a list that sits fully at the top resets the scroll sum. Hiding mid-list
                // keeps the accumulated distance for the next show.
                distanceScrolled = 0
            }

            if (DealsUtils.isDealsSortAbTestEnabled()) {
                // Saved only under the sort A/B test, which is the only branch that restores it,
                // in the deals observer of onViewCreated.
                recyclerViewState = binding?.allDealsRecyclerView?.layoutManager?.onSaveInstanceState()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setCurrentlyVisiblePageName("allDeals")

        // Binds the view inflated by the base class instead of inflating a new binding.
        binding = DataBindingUtil.bind(view)
        // Null when the parent is not a DealsFragment; the touch listener below then only passes
        // touches through.
        val dealsFragment = parentFragment as? DealsFragment
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = dealsViewModel
            listener = dealsViewModel
            activityViewModel = mainActivityViewModel

            allDealsRecyclerView.itemAnimator = null

            // Swipe refresh starts disabled. The isAPILoading observer turns it on once loading
            // reports false, and each refresh turns it off again until the next load finishes.
            swipeRefreshMyallList.isEnabled = false
            setIconForSwipeRefresh(this.swipeRefreshMyallList)
            swipeRefreshMyallList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A pull made while a load is already running only hides the spinner and
                    // starts no second request.
                    if (dealsViewModel.isAPILoading().value == false) {
                        dealsViewModel.setAllCouponsLoadingState(true)
                        // The spinner is dismissed at once because the view model's loading state
                        // now stands in as the progress indicator for the forced refresh.
                        swipeRefreshMyallList.isRefreshing = false
                        dealsViewModel.refreshDealsData(true)
                        swipeRefreshMyallList.isEnabled = false
                        if (isDealsFilterEnabled) {
                            // With a chip selected, the chip list is reloaded; otherwise only the
                            // row's visibility is recomputed from the current first visible
                            // position.
                            if (dealsViewModel.isAnyFilterChipSelected()) {
                                dealsViewModel.getDealsFilterChipsList()
                            } else {
                                val firstPosition =
                                    binding?.allDealsRecyclerView?.findFirstVisibleItemPosition()
                                handleFilterChipsVisibility(firstPosition)
                            }
                        }
                    } else {
                        swipeRefreshMyallList.isRefreshing = false
                    }
                } else {
                    // Offline: the spinner and loading state are cleared and an alert is shown
                    // instead of a request.
                    swipeRefreshMyallList.isRefreshing = false
                    dealsViewModel.setAllCouponsLoadingState(false)
                    showErrorAlertDialog(
                        getString(R.string.internet_not_enabled)
                    )
                }
            }
        }
        if (isDealsFilterEnabled) {
            dealsViewModel.getDealsFilterChipsList()
            // The compose row reads the view model's chip list and reports taps through
            // filterChipClickListener.
            binding?.dealsSortFilterChips?.setContent {
                DealsFilterChips(
                    dealsViewModel.dealsFilterChipsList,
                    ::filterChipClickListener
                )
            }
        }
        binding?.run {
            allDealsRecyclerView.itemAnimator = null
            // Returning false lets the RecyclerView still handle the touch. The listener only
            // clears search-bar focus in the parent as a side effect.
            allDealsRecyclerView.setOnTouchListener { _, _ ->
                dealsFragment?.clearSearchBarFocus()
                false
            }
        }


        addOnItemTouchListener()
        setTopViewVisibilityOnScreenLoad()
        // Both casts assume the DealsAllViewModel instance is also a DealsViewModel; any other
        // type would throw ClassCastException here.
        if (DealsUtils.isDealsSortAbTestEnabled())
            (dealsViewModel as DealsViewModel).fetchAllDealsDataV2()
        else
            (dealsViewModel as DealsViewModel).fetchAllDealsData()
        // Every clipped-count change is forwarded to the parent DealsFragment for its floating
        // button and accessibility data.
        dealsViewModel.getClippedDealCountsLiveData().observe(viewLifecycleOwner) { clippedCount ->
            (parentFragment as? DealsFragment)?.updateClippedFABCountAndAdaData(clippedCount)
        }
        observeScreenNavChanges(view)
        dealsViewModel.isAPILoading().observe(viewLifecycleOwner) {
            if (!it) {
                binding?.swipeRefreshMyallList?.isEnabled = true
            }
        }

        // Only true values act. The GridLayoutManager cast is not null-safe, so it relies on the
        // binding and layout manager existing while the view lifecycle is active.
        dealsViewModel.getScrollToTop().observe(viewLifecycleOwner) {
            if (it) {
                (binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager).scrollToPosition(0)
            }
        }

        dealsViewModel.getFireTrackStateCall().observe(viewLifecycleOwner) {
            trackState(it)
        }

        binding?.allDealsRecyclerView?.addOnScrollListener(onScrollListenerNewLaunchPad)

        observeProgressiveProfilingFlow()
        // The move-tracking observer is only used outside the sort A/B test.
        if (!DealsUtils.isDealsSortAbTestEnabled())
            registerAdapterDataObserver()

        dealsViewModel.getZoneLiveData()
            .observe(viewLifecycleOwner) { recyclerViewDataWrapper: RecyclerDataWrapper ->
                notifyTheAemZonesCarousel(
                    recyclerViewDataWrapper
                )
            }
        // Runs after the zone observer above is registered, so the first zone result is not
        // missed.
        updateAndFetchAemZones()
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            dealsViewModel.getDealsLiveData().observe(viewLifecycleOwner) {
                // Restoration is skipped when arriving from halo nav, because
                // setTopViewVisibilityOnScreenLoad positions the list in that case.
                if (DealsUtils.isDealsSortAbTestEnabled() && !Util.isFromHaloNav() && recyclerViewState != null) {
                    binding?.allDealsRecyclerView?.layoutManager?.onRestoreInstanceState(recyclerViewState)
                    recyclerViewState=null
                }
            }
        }
    }

    /**
     * Applies only when the screen was opened from halo nav. It is posted so it runs after layout.
     * If the first fully visible item is past 4 (for example 7), it jumps to position 2;
     * otherwise, including an empty list reporting -1, it smooth-snaps to position 1.
     */
    private fun setTopViewVisibilityOnScreenLoad(){
        if (Util.isFromHaloNav()) {
            Handler(Looper.getMainLooper()).post {
                val layoutManager = binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager?
                val firstVisibleItem = layoutManager?.findFirstCompletelyVisibleItemPosition()
                if(firstVisibleItem != null && firstVisibleItem > 4) {
                    binding?.allDealsRecyclerView?.scrollToPosition(2)
                }else{
                    binding?.allDealsRecyclerView?.let { recyclerView ->
                        with(FlippUtils) { recyclerView.smoothSnapToPosition(1) }
                    }
                }
            }
        }
    }

    /**
     * This method and the next two delegate to the launchpad header adapter and do nothing when
     * that adapter cannot be found.
     */
    fun hideNewLaunchpad() {
        getNewLaunchPadAdapter()?.hideLaunchPad()
    }

    fun showNewLaunchPad() {
        getNewLaunchPadAdapter()?.showLaunchPad()
    }

    fun setLaunchPadData(rewardCountData: String?, lifetimeSavingsData: String?) {
        getNewLaunchPadAdapter()?.setLaunchPadData(rewardCountData, lifetimeSavingsData)
    }

    /**
     * Takes the ConcatAdapter child at index SORT_FILTER_PILLS_POSITION, which is 0. It returns
     * null when the adapter is not a ConcatAdapter or that child is another type.
     */
    private fun getNewLaunchPadAdapter(): AllDealsHeaderLaunchpadAdapter? {
        val concatAdapter = binding?.allDealsRecyclerView?.adapter as? ConcatAdapter
        return concatAdapter?.adapters?.get(SORT_FILTER_PILLS_POSITION) as? AllDealsHeaderLaunchpadAdapter
    }

    /**
     * Searches all children of the ConcatAdapter for the first DealsCarouselAdapter, so its
     * position within the adapter list does not matter.
     */
    private fun getDealsAdapter(): DealsCarouselAdapter? {
        val concatAdapter = binding?.allDealsRecyclerView?.adapter as? ConcatAdapter
        return concatAdapter?.adapters?.find { it is DealsCarouselAdapter } as? DealsCarouselAdapter
    }

    /**
     * Keeps the list near a moved item. A move records its source position, and the next range
     * change scrolls to that position plus one; a move from 5 leads to scrollToPosition(6). Both
     * callbacks only act while shouldAllowAdapterScrollToPosition is true.
     */
    private fun registerAdapterDataObserver() {
        // Shared by both callbacks through the closure. If a change arrives before any move, the
        // scroll target is 0 + 1 = 1.
        var movedFromPosition = 0
        val recyclerView = binding?.allDealsRecyclerView
        val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                super.onItemRangeChanged(positionStart, itemCount)
                if (shouldAllowAdapterScrollToPosition()) {
                    recyclerView?.scrollToPosition(movedFromPosition+1)
                }
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                if (shouldAllowAdapterScrollToPosition()) {
                    movedFromPosition = fromPosition
                }
                super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            }
        }
        try {
            // The observer is attached 1000 ms later on the main looper. If no
            // DealsCarouselAdapter is present at that moment, nothing is registered and no retry
            // happens.
            Handler(Looper.getMainLooper()).postDelayed({
                getDealsAdapter()?.registerAdapterDataObserver(adapterDataObserver)
            }, 1000L)
        } catch (e: Exception) {
            LogAdapter.error(TAG, "Error in registerAdapterDataObserver: $e")
        }
    }

    private fun observeProgressiveProfilingFlow() {
        // A true value shows the progressive-profiling dialog in the child fragment manager under
        // this fragment's tag; false is ignored.
        dealsViewModel.getNavigateToProgressiveProfilingLiveData().observe(viewLifecycleOwner) {
            if (it) {
                ProgressiveProfilingBaseFragment.getInstance().show(
                    childFragmentManager,
                    "AllDealsFragment"
                )
            }
        }
    }

    private fun observeScreenNavChanges(view: View) {
        dealsViewModel.getScreenNavigationLiveDataObserver()
            .observe(viewLifecycleOwner, Observer {
                // Launchpad routing key taken from the event bundle; it is an empty string when
                // the key is absent and null when there is no bundle.
                val launchPadNavigation = it.extraData?.getString("LAUNCHPAD_DEALS_NAVIGATION", "")
                // Walks three levels up the fragment tree, through the parent's parent's parent.
                // Any cast failure or missing level gives null rather than an exception.
                val dealFragment: DashBoardFragment? =
                    if (parentFragment != null && parentFragment?.parentFragment != null) {
                        parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment
                    } else {
                        null
                    }

                when (it.screenNavigationAction) {
                    // Weekly ad landing
                    3027 -> {
                        view.navigateSafely(R.id.action_homeFragment_to_flippListContainer)
                    }

                    // Hard cast: it throws unless the grandparent is a DealsContainerFragment.
                    R.id.my_list_clipped_deals -> {
                        (parentFragment?.requireParentFragment() as DealsContainerFragment).navToClippedDeals()
                    }

                    // Launchpad pill click
                    3089 -> {
                        val dealsFragment = requireParentFragment() as? DealsFragment
                        val memberViewModel = dealsFragment?.getMemberViewModel()
                        // The possibly null dashboard is stored on PlayAndEarnFragment before any
                        // launchpad route is chosen.
                        PlayAndEarnFragment.setDashBoardFragment(dealFragment)

                        // Keys that match no branch, including an empty or null key, leave the
                        // screen unchanged.
                        when (launchPadNavigation) {
                            "GAMES" -> findNavController().navigate(R.id.action_launchPad_to_bonusPathGamesFragment,
                                Bundle().apply {
                                    putString("gamesPillNav", "cta:deals|games-pill|games")
                                })

                            "FRESH_PASS" -> {
                                // Logged-in users get the member view model primed and are sent to
                                // the target screen; others are sent to sign-in. The REWARDS
                                // branch follows the same pattern.
                                LoginPreferences(context).let {
                                    if (it.isLoggedIn()) {
                                        FPUtils.setViewModelData(
                                            memberViewModel,
                                            "FRESH_PASS"
                                        )
                                        navigateDealsToFPFragment(bundleOf(Pair("FLOW_ARG", true)))
                                    } else {
                                        (requireActivity() as MainActivity).launchSignInToContinue(
                                            true
                                        )
                                    }
                                }
                            }
                            "REWARDS" -> {
                                LoginPreferences(context).let {
                                    if (it.isLoggedIn()) {
                                        FPUtils.setViewModelData(
                                            memberViewModel,
                                            "REWARDS"
                                        )
                                        navigateDealsToRewardsFragment(
                                            bundleOf(
                                                Pair(
                                                    "FLOW_ARG",
                                                    true
                                                )
                                            )
                                        )
                                    } else {
                                        (requireActivity() as MainActivity).launchSignInToContinue(
                                            true
                                        )
                                    }
                                }
                            }

                            "WEEKLY_AD" -> {
                                navigateSafely(
                                    R.id.action_homeFragment_to_flippListContainer,
                                    bundleOf(
                                        "IS_FROM_DEALS_LAUNCHPAD_TO_WEEKLYAD" to true
                                    )
                                )
                            }

                            "LEARN_MORE" -> {
                                // The header background flag is set before navigating, and the
                                // whole event bundle is forwarded as the destination's arguments.
                                FPUtils.setHeaderTitleBackground(true)
                                navigateSafely(
                                    R.id.action_launchPad_to_forUAboutPageFragment, it.extraData
                                )
                            }

                            "BUY ONE GET ONE" -> {
                                (parentFragment?.requireParentFragment() as DealsContainerFragment).navToBogoDeals()
                            }
                        }
                    }

                    // FreshPass landing on the dashboard
                    3094 -> {
                        (parentFragment?.parentFragment?.parentFragment as? DashBoardFragment)?.navigateToFPFragment()
                    }

                    // Deals behavioral state navigation
                    3079 -> {
                        // Uses the typed getParcelable on API 33 and above. Older versions use the
                        // deprecated call with a safe cast, so a missing or different parcelable
                        // yields null.
                        val deal: DealUiModel? = it.extraData?.let { bundle ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelable("data_model", DealUiModel::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                            }
                        }
                        deal?.let { dealUiModel ->
                            // Get the DashBoardFragment that hosts the deals container
                            val parentFragment: Fragment? =
                                if (parentFragment != null && parentFragment?.parentFragment != null) {
                                    // Same three-level lookup as dealFragment above. A null deal
                                    // skips navigation entirely.
                                    parentFragment?.parentFragment?.requireParentFragment()
                                } else {
                                    null
                                }
                            // A missing qualificationBehavior is passed on as an empty string
                            // rather than skipping the launch.
                            val dashBoardFragment: DashBoardFragment? = parentFragment as? DashBoardFragment
                            dashBoardFragment?.let { fragment ->
                                fragment.launchBehavioralStatesNav(
                                    dealUiModel.qualificationBehavior.orEmpty()
                                )
                            }
                        }
                    }

                    R.id.work_in_progress -> {
                        showWorkInProgress()
                    }

                    // Offer details
                    3002 -> {
                        // The couponType value "WS" selects MyListDealsUiModel; any other value,
                        // or none, reads the bundle as a DealUiModel.
                        val dataModel = if (it.extraData?.getString("couponType") == "WS")
                            it.extraData?.let { bundle ->
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    bundle.getParcelable("data_model", MyListDealsUiModel::class.java)
                                } else {
                                    @Suppress("DEPRECATION")
                                    bundle.getParcelable<Parcelable>("data_model") as? MyListDealsUiModel
                                }
                            }
                        else it.extraData?.let { bundle ->
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                bundle.getParcelable("data_model", DealUiModel::class.java)
                            } else {
                                @Suppress("DEPRECATION")
                                bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                            }
                        }
                        // A null model also takes the list path, which then receives null. Only a
                        // non-null DealUiModel goes through DealsUtils.
                        if(dataModel is MyListDealsUiModel? || dataModel == null)
                        {
                            (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(dataModel as? MyListDealsUiModel)
                        }
                        else{
                            DealsUtils.launchOfferDetailScreen(requireActivity() as MainActivity,dataModel as DealUiModel)
                        }
                    }

                    else -> {
                        // Unhandled action ids are treated as navigation destinations or actions
                        // and passed straight to the nav controller with the bundle.
                        findNavController().navigate(it.screenNavigationAction, it.extraData)
                    }
                }
            })

        // A second navigation channel, which goes through navigateSafely instead of the routing
        // above.
        dealsViewModel.getNavigateToNextScreen().observe(viewLifecycleOwner) { screenNavigation ->
            view.navigateSafely(screenNavigation.screenNavigationAction, screenNavigation.extraData)
        }
    }

    /**
     * The deals view model is scoped to this fragment and built with the application context. The
     * main view model is shared at activity scope. These observers use the fragment as owner, so
     * they outlive individual views.
     */
    private fun initViewModel() {
        dealsViewModel = ViewModelProvider(
            this, DealsViewModelFactory(requireContext().applicationContext)
        )[DealsAllViewModel::class.java]
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        dealsViewModel.getErrorMessageLiveDataObserver().observe(this) {
            // Errors are only shown while the tab is visible, so a hidden tab does not pop
            // dialogs.
            if (isFragmentVisible()) {
                showErrorAlertDialog(it)
            }
        }

        dealsViewModel.getClipErrorDialogLiveDataV2().observe(this) {
            // The isAdded check keeps requireContext from throwing when the event arrives after
            // detach.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }

        dealsViewModel.isFromAllDeals().observe(this) {
            if (it) {
                AppsFlyerEvent.trackEvent(AnalyticsAction.APPSFLYER_UMA_DEAL_CLIP)
            }
        }

        // When the deep-link flag is set, the deep-link map is reset and both ISM flags are raised
        // for later screens to read.
        Constants.isFromDeepLinkMapISMDeals.let {
            if (it) {
                AppsFlyerWrapper.instance.resetDeepLinkMap()
                Constants.isFromISMDeals = true
                Constants.needToShowIsmBottomSheet = true
            }
        }
        // A true emission starts the in-app review eligibility check and dialog.
        val checkEligibility = dealsViewModel.getCheckForInAppReviewEligibility()
        checkEligibility.observe(this) {
            if (it) {
                checkEligibilityAndShowAppReviewDialog()
            }
        }
    }

    /**
     * Forced refresh, only when a context exists and the network is up; otherwise it does nothing
     * and shows no message.
     */
    override fun reloadData() {
        context?.let {
            if (NetworkUtil.isNetworkAvailable(it)) {
                dealsViewModel.refreshDealsData(true)
            }
        }
    }

    /**
     * Clears view-bound state before super: removes the tooltip, resets the selected deals type to
     * ALL_DEALS and drops the binding, so later safe calls become no-ops.
     */
    override fun onDestroyView() {
        dealTooltip?.removeTooltipView()
        dealsViewModel.setSelectedDealsType(DealsAllViewModel.DealsType.ALL_DEALS)
        binding = null

        // Unregistering the accessibility listener here keeps the manager from holding this
        // fragment after its view is gone.
        accessibilityStateChangeListener?.let {
            accessibilityManager?.removeAccessibilityStateChangeListener(it)
        }
        accessibilityManager = null

        super.onDestroyView()
    }

    /**
     * With accessibility (ADA) enabled, a hidden chip row is always shown. Otherwise, a first
     * visible position of 0 hides the row unless a chip is selected, and any other position,
     * including null, shows it only when the search query is empty. Example: position 3 with an
     * empty query fades the row in.
     */
    private fun handleFilterChipsVisibility(firstPosition: Int?) {
        val dealsSortFilterChipsView: ComposeView? = binding?.dealsSortFilterChips
        if (Utils.isAdaEnabled()) {
            if (dealsSortFilterChipsView?.isShown == false) {
                animateVisibility(dealsSortFilterChipsView, true)
            }
        } else {
            when (firstPosition) {
                SORT_FILTER_PILLS_POSITION -> {
                    if (dealsSortFilterChipsView?.isShown == true && !dealsViewModel.isAnyFilterChipSelected()) {
                        animateVisibility(dealsSortFilterChipsView, false)
                    }
                }

                else -> {
                    //Show chips only when there is no search query
                    if (dealsSortFilterChipsView?.isShown == false && (dealsViewModel.getSearchQuery().isEmpty())) {
                        animateVisibility(dealsSortFilterChipsView, true)
                    }
                }
            }
        }
    }

    /**
     * Showing sets VISIBLE at once and fades alpha to 1 over 500 ms, firing a tracking call each
     * time. Hiding fades to 0 over 50 ms and only sets GONE in the end action.
     */
    private fun animateVisibility(view: View?, isVisible: Boolean) {
        if (isVisible) {
            trackFilterPillsVisibility()
            view?.animate()?.alpha(1f)?.setDuration(500)?.start()
            view?.visibility = View.VISIBLE
        } else {
            view?.animate()?.alpha(0f)?.setDuration(50)?.withEndAction {
                view.visibility = View.GONE
            }?.start()
        }
    }

    /**
     * Sends a server-side state event for the filter pills, built for the deals page.
     */
    private fun trackFilterPillsVisibility() {
        ServerSideTagAgent.trackState(
            ServerSideTrackingHelper.generateUAEContextDataForFilterPills(
                AnalyticsScreen.DEALS_PAGE.adobeName
            )
        )
    }

    /**
     * When true, the item touch listener intercepts every touch so list items receive none.
     */
    private var isTouchDisabled = false
    private fun addOnItemTouchListener() {
        binding?.allDealsRecyclerView?.addOnItemTouchListener(object :
            RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                return isTouchDisabled
            }
        })
    }

    /**
     * Zones are fetched only when the active config has a DEALS entry whose aemContent parses as
     * true with Kotlin's toBoolean, meaning "true" ignoring case. The config is pushed to the view
     * model before fetchZonesData(0).
     */
    private fun updateAndFetchAemZones() {
        val activeZones = mainActivityViewModel.getActiveZonesConfig()
        if (activeZones.containsKey(HandleFetchAEMZone.ScreenName.DEALS.screenName)) {
            val zoneConfigurations =
                activeZones[HandleFetchAEMZone.ScreenName.DEALS.screenName]
            if (zoneConfigurations != null) {
                if (zoneConfigurations.aemContent.toBoolean()) {
                    dealsViewModel.updateAemParityConfig(zoneConfigurations)
                    (dealsViewModel as DealsViewModel).fetchZonesData(0)
                }
            }
        }
    }

    fun scrollRecyclerViewToTopPosition() {
        binding?.allDealsRecyclerView?.smoothScrollToPosition(0)
    }

    /**
     * Move-tracking scrolls are allowed only while the tab is visible, the parent is a
     * DealsFragment with user search off, and the activity window has focus.
     */
    private fun shouldAllowAdapterScrollToPosition(): Boolean {
        return isScreenVisible && parentFragment is DealsFragment && ((parentFragment as DealsFragment?)?.isUserSearchEnabled == false) && activity?.hasWindowFocus() == true
    }

    /**
     * Copies the tapped chip's selection into the view model's list at the tapped index and
     * applies it. Only selections send analytics: names ["Fresh Produce", "Snacks"] give the
     * filter value "fresh-produce,snacks". Deselecting sends nothing, and other action types are
     * ignored.
     */
    fun filterChipClickListener(action: DealsFilterChipClickAction) {
        (action as? DealsFilterChipClickAction.OnChipClickAction)?.let { chipClickAction ->
            dealsViewModel.dealsFilterChipsList[chipClickAction.index]?.isFilterChipSelected =
                chipClickAction.selectedChip.isFilterChipSelected
            dealsViewModel.applyFilterChipChanges()
            if (chipClickAction.selectedChip.isFilterChipSelected == true) {
                val selectedTags = chipClickAction.selectedChipsList?.joinToString(",") {
                    it.filterChipName.orEmpty()
                }
                val chipSelectionEventsMap = HashMap<DataKeys, String?>().apply {
                    put(DataKeys.FILTER_SELECTION, selectedTags?.lowercase()?.replace(" ", "-"))
                    put(DataKeys.ACTION, "filterselection")
                    put(DataKeys.SUBSECTION1, "loyalty")
                    put(DataKeys.SUBSECTION2, "home")
                }
                LoyaltyAnalytics.trackActionLoyalty(
                    "all_deals_chips_filter_selection",
                    chipSelectionEventsMap
                )
            }
        }
    }

    /**
     * Hides the row instantly with no fade, then reloads the chip list.
     */
    fun resetAndHideDealsFilterChips() {
        binding?.dealsSortFilterChips?.visibility = View.GONE
        dealsViewModel.getDealsFilterChipsList()
    }

    /**
     * Fixed section key reported to the base class.
     */
    override fun getPushSection(): String = "magicalpush"

    fun isDealsAllViewModelInitialised(): Boolean {
        return ::dealsViewModel.isInitialized
    }

    /**
     * Every scroll callback posts a chip-visibility check. The check is delayed 200 ms when
     * arriving from halo nav and runs at the next main-loop turn otherwise.
     */
    private val onScrollListenerNewLaunchPad = object : RecyclerView.OnScrollListener() {

        private var scrollState: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // dy is positive when scrolling down and negative when scrolling up, so the sum is net
            // distance.
            distanceScrolled += dy

            if (isDealsFilterEnabled) {
                val delay = if (Util.isFromHaloNav()) 200L else 0L
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    val firstPosition =
                        binding?.allDealsRecyclerView?.findFirstVisibleItemPosition()
                    handleFilterChipsVisibility(firstPosition)
                }, delay)
            }

        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Keeps the latest scroll state for the idle check that follows.
            scrollState = newState
            if (scrollState == RecyclerView.SCROLL_STATE_IDLE && distanceScrolled == 0 && dealsViewModel.getSearchQuery().isEmpty()) {
            }
        }
    }

    /**
     * getChildAt(0) is the first attached child view, not adapter position 0. Once the zones row
     * scrolls out of view, this returns null or a view without rv_zones.
     */
    fun getRvZones(): RecyclerView? {
        return binding?.allDealsRecyclerView?.getChildAt(0)?.findViewById(R.id.rv_zones)
    }

    /**
     * Registers a listener that stops the hero carousel whenever accessibility is turned on. The
     * feature flag picks between the newer action API and the older stop call. If the manager is
     * unavailable, nothing is registered.
     */
    private fun initAccessibilityObserver() {
        accessibilityManager =
            binding?.root?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        accessibilityStateChangeListener =
            AccessibilityStateChangeListener { enabled: Boolean ->
                if (enabled) {
                    if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
                        (getRvZones()?.adapter as? DealsDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.STOP)
                    } else {
                        (getRvZones()?.adapter as? DealsDataAdapter)?.stopScrollHeroCarousel(
                            isDependentMapEnabled = false
                        )
                    }
                }
            }

        accessibilityManager?.addAccessibilityStateChangeListener(
            accessibilityStateChangeListener ?: return
        )
    }

    /**
     * Any other action refreshes the launchpad layout. For this action, the first list element is
     * cast without checking to HeroCarouselUiModel, so the list must be non-empty and hold that
     * type.
     */
    private fun notifyTheAemZonesCarousel(it: RecyclerDataWrapper) {
        // Action 13 updates the hero carousel
        if (it.action == 13) {
            getRvZones()?.apply {
                val dataList = it.dataList
                val dealsDataAdapter =
                    adapter as? DealsDataAdapter
                dealsDataAdapter?.getHeroCarouselViewHolder()
                    ?.updateDataList(dataList[0] as HeroCarouselUiModel)
            }
        } else {
            getNewLaunchPadAdapter()?.refreshLaunchPadLayout()
        }
    }

    /**
     * On pause the carousel is reset, or stopped with true on the older path.
     */
    override fun onPause() {
        super.onPause()
        if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
            (getRvZones()?.adapter as? DealsDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.RESET)
        } else {
            (getRvZones()?.adapter as? DealsDataAdapter)?.stopScrollHeroCarousel(
                true
            )
        }
    }

    /**
     * Showing redraws the zones, clears the zone map, creates a new correlator id and refetches
     * zones from 0. Hiding pauses the carousel, resets the ad tracking map and marks the chips for
     * reset on the next show.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getRvZones()?.adapter?.notifyDataSetChanged()
            dealsViewModel.deleteZoneMap()
            GAMUtil.generateCorrelatorId()
            (dealsViewModel as DealsViewModel).fetchZonesData(0)
        } else {
            if (UtilFeatureFlagRetriever.isHeroCarouselIndexingFixEnabled()) {
                (getRvZones()?.adapter as? DealsDataAdapter)?.performHeroCarouselAction(HeroCarouselAction.PAUSE)
            } else {
                (getRvZones()?.adapter as? DealsDataAdapter)?.stopScrollHeroCarousel(
                    isDependentMapEnabled = true
                )
            }
            dealsViewModel.resetGoogleAdsTrackMap()
            if (isDealsFilterEnabled) DealsUtils.isResetFilterChips = true
        }

        // Under the sort test, the offer-details flag is cleared on both show and hide.
        if (DealsUtils.isDealsSortAbTestEnabled()) {
            DealsUtils.isOfferDetailsLaunched = false
        }
    }

    /**
     * A fresh correlator id is made on every resume, but zones are only redrawn when the tab is
     * visible.
     */
    override fun onResume() {
        super.onResume()
        GAMUtil.generateCorrelatorId()
        if (isScreenVisible) {
            getRvZones()?.adapter?.notifyDataSetChanged()
        }
    }

    /**
     * Returns null and sets nothing when the model is null. Zone "3", spot "2" and a sponsored
     * banner give "small-banner#sponsored#z03#sp02"; a missing zone or spot becomes -1, as in
     * "z0-1".
     */
    internal fun setAnalyticsDataForNextScreenLoad(aemZoneUiModel: AEMZoneUiModel?) = aemZoneUiModel?.let {
        AdobeAnalytics.setDeeplinkAnalyticsMap(
            hashMapOf(
                Pair(
                    "sf.carousel",
                    aemZoneUiModel.aemZoneAnalytics
                ),
                Pair(
                    "sf.mediaplacement",
                    ("small-banner#") + (if (aemZoneUiModel.isSponsoredBanner()) "sponsored" else "not-recommended") + "#" + ("z0") + (aemZoneUiModel.zoneNumber?.toInt()
                        ?: -1) + "#" + ("sp0") + (aemZoneUiModel.spot?.toInt() ?: -1)
                )
            )
        )
    }

    companion object {
        val TAG: String = "AllDealsFragment"
        const val SPAN_COUNT_ONE = 1
        const val SPAN_COUNT_TWO = 2
        /**
         * Used both as the ConcatAdapter index of the launchpad header and as the first visible
         * position that hides the chip row.
         */
        const val SORT_FILTER_PILLS_POSITION = 0
    }

}
