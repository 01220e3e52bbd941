/*
 * Shows the weekly ad flyer listing screen and connects its list, header and navigation to a
 * FlippViewModel scoped to this fragment and a MainActivityViewModel shared through the activity.
 * onCreate builds the view model and starts loading flyers before any view exists, so the view
 * model must be ready before onViewCreated binds the layout to it. The view model reports results
 * through LiveData: errors, loaded flyers, zones, ad tracking and navigation events, and each of
 * these has an observer that reacts to it. A scroll listener requests AEM zones 4 and 5 as the
 * user nears the end of the list and checks Google ad impressions. The hero carousel is stopped on
 * pause, on hide and when accessibility turns on, and the contextual touch point is shown after a
 * delay and hidden again by a timer.
 */
package com.gg.uma.feature.flipp.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityManager.AccessibilityStateChangeListener
import androidx.compose.material.MaterialTheme
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.obdaria.core.analytics.audit.stopTimer
import com.obdaria.listservices.repo.MyListRepository
import com.gg.uma.api.handler.aem_parity.HandleFetchAEMZone
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.clip.usecase.ClipOfferUseCaseImpl
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.ui.HomeFragment
import com.gg.uma.feature.deals.DealsFeaturesUtils
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.datamapper.DealsDataMapper
import com.gg.uma.feature.deals.repository.DealRepositoryImpl
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.flipp.adapter.FlipItemAdapter
import com.gg.uma.feature.flipp.repository.FlippRepository
import com.gg.uma.feature.flipp.uimodel.WeeklyAdContextualUiModel
import com.gg.uma.feature.flipp.usecase.FlippUseCaseImpl
import com.gg.uma.feature.flipp.viewmodel.FlippViewModel
import com.gg.uma.feature.loyaltyhub.deals.LoyaltyAnalytics
import com.gg.uma.feature.mylist.repository.ShoppingListRepository
import com.gg.uma.feature.newmember.contextualtouchpoints.ContextualTouchPointWrapper
import com.gg.uma.feature.onboard.aisle.repository.AisleDataRepositoryImpl
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.feature.shoppinglist.utils.ShoppingListUtils
import com.gg.uma.feature.zones.utils.ZoneLogger
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.GAMUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.ViewVisibilityChecker
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.isNull
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentMainFlippBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.MyListFeatureFlagUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.checkGoogleAdViewImpressions
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.dornerel.pharmacy.util.isNotNullOrEmpty

class FlyerListingFragment: BaseFragment(R.layout.fragment_main_flipp) {

    companion object {
        private const val TAG = "FlyerListingFragment"
    }

    internal lateinit var flippViewModel: FlippViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
    private var binding: FragmentMainFlippBinding? = null
    private var handler: Handler? = null
    private var hideViewRunnable: Runnable? = null
    /**
     * Built when the fragment is constructed, from the application context held by the Settings
     * singleton, so it can be read before the fragment is attached.
     */
    val userPreferences: UserPreferences = UserPreferences(Settings.GetSingltone().appContext)
    private var accessibilityManager: AccessibilityManager? = null
    private var accessibilityStateChangeListener: AccessibilityStateChangeListener? = null
    private var dealTooltip: TooltipPopup? = null

    /**
     * Order matters here: initViewModel must run before the load calls below and before
     * onViewCreated, which binds flippViewModel into the layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentlyVisiblePageName = "weeklyAdListing"
        mainActivityViewModel = ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
        // Started here and again each time the tab is shown, and stopped when the first flyer
        // result or error arrives in initObservers.
        startTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        initViewModel()
        // Copies the stored A/B test value into a shared static field before the listings begin
        // loading.
        DealsFeaturesUtils.weeklyAdPznABTestValue = userPreferences.weeklyAdPznAbTestValue
        flippViewModel.loadFlyerListings()
        flippViewModel.syncListForWeeklyAd()
    }

     /**
      * A hidden or shown tab keeps the same instance, so the page name, timer, ad correlator and
      * analytics state that onCreate and onViewCreated set up are set again on every show. The
      * touch point UI is reset in both directions.
      */
     override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        resetContextualTouchPointUi()
        if(!hidden){
            GAMUtil.generateCorrelatorId()
            currentlyVisiblePageName = "weeklyAdListing"
            startTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
            // No scroll happens when the tab is shown again, so ads that are already on screen are
            // checked here and recorded once each.
            binding?.listView?.checkGoogleAdViewImpressions{
                adKey, view, adManagerAdView ->
                if(flippViewModel.isGoogleAdImpressionNotTracked(adKey) && ViewVisibilityChecker.isVisible(view)){
                    flippViewModel.trackGoogleAdsImpression(adKey, adManagerAdView)
                }
            }
            handleTrackStateForWeeklyAdFlyer()
        } else {
            (binding?.listView?.adapter as? FlipItemAdapter)?.stopScrollHeroCarousel(heroCarouselReset = true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model acts as both the data source and the click listener of the layout; the
        // Compose header gets this fragment so it can call back into it, for example through
        // launchProductView.
        FragmentMainFlippBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            this.viewModel = flippViewModel
            this.mainActivityViewModel = this@FlyerListingFragment.mainActivityViewModel
            this.onClickListener = flippViewModel

            flyerSheetHeaderComposeView.setContent {
                MaterialTheme {
                    FlyerSheetHeaderContent(fragment = this@FlyerListingFragment)
                }
            }
            // Set only after the bindings are filled in; every later access goes through this
            // nullable field, which onDestroyView clears.
            this@FlyerListingFragment.binding = this
        }

        // The emitted value is ignored; each Adobe Target prefetch makes the view model read the
        // A/B test value again from userPreferences.
        mainActivityViewModel.adobeTargetPrefetchLiveData.observe(viewLifecycleOwner) {
            _ ->
                flippViewModel.getWeeklyAdPznABTestValue(userPreferences)
        }
        // Runs before observeScreenNavigation attaches its observer, because a LiveData hands its
        // current value to each new observer.
        flippViewModel.resetScreenNavigationLiveDataFlipp()
        handleTrackStateForWeeklyAdFlyer()
        initObservers()
        observeScreenNavigation()
        // Must follow the binding assignment because it reads the context of the binding's root
        // view.
        initAccessibilityObserver()

        AnalyticsReporter.reportAction(AnalyticsAction.UMA_WEEKLYAD_VISIT)
    }

    override fun onResume() {
        // Runs before super.onResume, so the status is refreshed each time the screen comes back
        // to the foreground.
        flippViewModel.updatePushNotificationStatus()
        super.onResume()
        GAMUtil.generateCorrelatorId()
    }

    /**
     * Initializes the FlippViewModel.
     */
    private fun initViewModel() {
        // The repositories are process-wide instances built from the application context, while
        // the data mapper uses this fragment's context.
        val dealRepository = DealRepositoryImpl.getInstance(Settings.GetSingltone().appContext)
        val dealsDataMapper = DealsDataMapper(requireContext())
        val aisleRepository = AisleDataRepositoryImpl.getInstance(Settings.GetSingltone().appContext)
        val loginPreferences = LoginPreferences(context)
        val flippRepository = FlippRepository.getInstance(Settings.GetSingltone().appContext)
        val shoppingListRepository = ShoppingListRepository.getInstance(Settings.GetSingltone().appContext)

        val factory = FlippViewModel.Factory(
            FlippUseCaseImpl(
                dealRepository,
                dealsDataMapper,
                aisleRepository,
                loginPreferences,
                flippRepository
            ),
            loginPreferences,
                ClipOfferUseCaseImpl(shoppingListRepository, dealRepository, ClipOfferDataMapper()),
            flippRepository,
            MyListRepository()
        )
        // Scoped to this fragment, so the factory only builds the view model the first time; later
        // calls return the existing instance.
        flippViewModel = ViewModelProvider(this, factory)[FlippViewModel::class.java]
    }

    override fun onPause() {
        super.onPause()
        (binding?.listView?.adapter as? FlipItemAdapter)?.stopScrollHeroCarousel()
    }

    /**
     * Initializes the observers for flyer listings.
     */
    private fun initObservers() {
        // Falls back to a session timeout text when the error has no message. Dismissing the
        // dialog also presses back, leaving this screen, and the load timer is stopped either way.
        flippViewModel.showFlippError.observe(viewLifecycleOwner) {
            Utils.showMessageDialog(
                getString(R.string.service_problem_title),
                if (it.message.isNotNullOrEmpty()) it.message else getString(R.string.delivery_info_session_timeout),
                getDismissDialogButton { dialog, _ ->
                    requireActivity().onBackPressed()
                    dialog.dismiss()
                },
                null,
                null,
                17
            )
            stopTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
        }
        // The timer is stopped for every emission, but the binding is refreshed only when the
        // value is true.
        flippViewModel.flyerDataLoaded.observe(viewLifecycleOwner){
            if (it == true) {
                updateFlyerViewModel()
                // True when any flyer in the list is a WeeklyAdContextualUiModel, because
                // filterIsInstance drops every other type before firstOrNull.
                val isFirstFlyerIsContextualWeeklyAd = flippViewModel.flyers.filterIsInstance<WeeklyAdContextualUiModel>().firstOrNull() is WeeklyAdContextualUiModel
                if(isFirstFlyerIsContextualWeeklyAd){
                    // Waits 1500 ms; setupUiForContextualTouchPoint does nothing if the adapter
                    // still has no contextualCardViewHolder by then.
                    Handler(Looper.getMainLooper()).postDelayed({
                        setupUiForContextualTouchPoint()
                    }, 1500)
                }
            }
            stopTimer("TabWeeklyAdFlyerList View Metric", TimerType.APPDYNAMICS_NAME_ONLY)

        }

        // getBoolean returns false for a missing key, so an absent IS_WEEKLY_AD_DEEPLINK also
        // counts here; with null arguments the comparison is null == false, which is false.
        val isOmniEnhancedFromIsm = UtilFeatureFlagRetriever.isOmniEnhancedLandingPage() && "ISM_TO_WEEKLY_AD" == arguments?.getString(
            "NAV_DATA") && arguments?.getBoolean("IS_WEEKLY_AD_DEEPLINK") == false
        val isWeeklyAdDeeplink = arguments?.getBoolean("IS_WEEKLY_AD_DEEPLINK") == true
        if (isOmniEnhancedFromIsm || isWeeklyAdDeeplink) {
            // Opens a flyer once, with position 0 and a listing source that shows whether a deep
            // link or the ISM entry started the flow. A null flyer is skipped.
            observeOnce(flippViewModel.currentFlyerForNavigation, viewLifecycleOwner) { clickedFlyer ->
                clickedFlyer?.let {
                    val listingSource = if(isWeeklyAdDeeplink) "WEEKLY_AD_COUPONS" else "Weekly Ad"
                    flippViewModel.onClick(
                        clickedFlyer,
                        0,
                        listingSource,
                        null
                    )
                }
            }
        }

        observeGoogleSponsoredLiveData()
        // Must run after the binding is stored, since it attaches to binding.listView.
        addScrollListenerForZoneData()

        // Each zone load rebinds the view model so the list shows the new zone content.
        flippViewModel.zoneDataLoaded.observe(viewLifecycleOwner) {
            if (it == true) {
                updateFlyerViewModel()
            }
        }
        val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
        // load AEM data only when the user is logged in
        if (loginPreferences.isLoggedIn) {
            observeAemConfigData()
        }

        // Opens the coupon drawer only when both the activity flag and the static DealsUtils flag
        // are set. The static flag is then cleared so a later emission does not open the drawer
        // again.
        mainActivityViewModel.isFromWeeklyAdFlow.observe(viewLifecycleOwner){
                isFromWeeklyAdFlow ->
            if (isFromWeeklyAdFlow && DealsUtils.isFromWeeklyAdFlowSheetV2) {
                val bundle = Bundle().apply {
                    putString("data_model", "WEEKLY_COUPON")
                    putBoolean("should_launch_detail_sheet", true)
                }
                navigateSafely(this, R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer, bundle)
                DealsUtils.isFromWeeklyAdFlowSheetV2 = false
            }
        }
        observeProgressiveProfilingFlow()
        observeClipDeal()
        observeClipErrorDialogLiveData()
    }

    /**
     * The manager and listener are kept in fields so onDestroyView can unregister this same
     * listener.
     */
    private fun initAccessibilityObserver() {
        val accessibilityManager = binding?.root?.context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
        this.accessibilityManager = accessibilityManager
        // Turning accessibility on stops the carousel without resetting it; turning it off does
        // not restart it.
        accessibilityStateChangeListener = AccessibilityStateChangeListener { enabled ->
            if (enabled) {
                (binding?.listView?.adapter as? FlipItemAdapter)?.stopScrollHeroCarousel(
                    heroCarouselReset = false
                )
            }
        }
        accessibilityStateChangeListener?.let {
            accessibilityManager?.addAccessibilityStateChangeListener(it)
        }
    }

    /**
     * NAVIGATION value precedence: a NAV_DATA of ISM_TO_WEEKLY_AD maps to the ISM string, any
     * other NAV_DATA is used as is, and without NAV_DATA the launchpad flags decide. For example,
     * no arguments at all give "cta:home|banner|weekly-ads", while ARG_IS_FROM_DEAL_FOR_YOU alone
     * gives null.
     */
    private fun handleTrackStateForWeeklyAdFlyer() {
        val isFromDealLaunchPad = arguments?.getBoolean("ARG_IS_FROM_DEAL_FOR_YOU") ?: false
        val dealsLaunchPadNavData = if (arguments?.getBoolean("IS_FROM_DEALS_LAUNCHPAD_TO_WEEKLYAD") == true) {
            "cta:deals|weekly-ads-pill|weekly-ads"
        } else if (isFromDealLaunchPad) {
            null
        } else {
            "cta:home|banner|weekly-ads"
        }
        val map: HashMap<DataKeys, String?> = hashMapOf(
            DataKeys.NAVIGATION to if (arguments?.getString("NAV_DATA") == "ISM_TO_WEEKLY_AD")
                "cta:ism-lp-home|button|ism-lp-weekly-ads"
            else arguments?.getString(
                "NAV_DATA",
                null
            ) ?: dealsLaunchPadNavData
        )

        // The experiment variant is added only when both the multi-list flag and the B or C
        // experiment are on.
        if (MyListFeatureFlagUtils.isMultiListFoundationWorkEnabled()) {
            if (mainActivityViewModel.isMultiListExpBorCEnabled()) {
                map.put(
                    DataKeys.EXPERIMENT_VARIANT,
                    ShoppingListUtils.getExperimentValue(mainActivityViewModel.getListNewFoundationEOTValue())
                )
            }
        }

        LoyaltyAnalytics.loyaltyTrackStateWithMap("uma-weekly-ad", map)
    }

    private fun observeClipErrorDialogLiveData() {
        // Observed with the fragment as owner rather than viewLifecycleOwner, and removed after
        // the first emission.
        observeOnce(flippViewModel.clipErrorDialogLiveData, this) { shouldShowError ->
            if (shouldShowError) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
    }

    private fun updateFlyerViewModel() {
        // Setting the same view model again makes the binding re-read its bound expressions.
        binding?.viewModel = flippViewModel
    }


    /**
     * Needs both a created contextual card and the touch point flag. Every visible emission from
     * the view model starts a new hide timer.
     */
    private fun setupUiForContextualTouchPoint() {
        val contextualCardViewHolder = (binding?.listView?.adapter as? FlipItemAdapter)?.contextualCardViewHolder
        if (contextualCardViewHolder != null && ContextualTouchPointWrapper.isContextualTouchPointEnabled()) {
            flippViewModel.checkContextualTouchPoint()
            flippViewModel.contextualTouchPointViewData.observe(viewLifecycleOwner) { (message, isVisible) ->
                contextualCardViewHolder.updateContextualTouchPoint(message, isVisible)
                if (isVisible) {
                    setupTimerForContextualTouchPoint()
                }
            }
        }
    }

    /**
     * A new handler and runnable replace the old ones, which lets resetContextualTouchPointUi
     * cancel the latest pending hide.
     */
    internal fun setupTimerForContextualTouchPoint() {
        handler = Handler(Looper.getMainLooper())
        hideViewRunnable = Runnable {
            resetContextualTouchPointUi()
        }
        // Hides the touch point 5000 ms after it became visible.
        handler?.postDelayed(hideViewRunnable!!, 5000L)
    }

    /**
     * Only acts when either contextual flag is on: it clears the message, marks the opt-in result
     * false and cancels any pending hide.
     */
    private fun resetContextualTouchPointUi() {
        if (UtilFeatureFlagRetriever.isContextualTouchPointsEnabled() || UtilFeatureFlagRetriever.isContextualPushNotificationEnabled()) {
            flippViewModel.contextualTouchPointViewData.value = Pair("", false)
            flippViewModel.isContextualOptInApiSuccess().value = false
            hideViewRunnable?.let {
                handler?.removeCallbacks(it)
            }
        }
    }

    private fun observeScreenNavigation() {
        // Action codes without a branch below are ignored.
        flippViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                // flyer store front
                in intArrayOf(
                    3029,
                    4010,
                    4011
                ) -> {
                    // A null extraData skips navigation. The flyer id is passed as a string under
                    // the storefront publication key.
                    screenNavigation.extraData?.let { flyerExtraData ->
                        val flyerId = flyerExtraData.getInt("FLYER_ID")
                        val flyerUrl = flyerExtraData.getString("FLYER_SFMLURL")
                        val flyerDates = flyerExtraData.getString("FLYER_DATES")
                        val flyerTitle = flyerExtraData.getString("FLYER_TITLE")
                        val dateForAnalytics = flyerExtraData.getString("DATE_FOR_ANALYTICS")
                        val flyerType = flyerExtraData.getString("FLYER_TYPE")
                        val currentItem = flyerExtraData.getInt("WEEKLY_AD_DEALS_CURRENT_ITEM")
                        findNavController()
                        navigateSafely(
                                this,
                                if (DealsFeaturesUtils.isWeeklyAdPznABTestEnabled() && (
                                        flyerType.equals("current", true)
                                            || com.gg.uma.api.util.Utils.isLowerEnvironment())) {
                                    R.id.action_weeklyAdFlyerListingFragment_to_weeklyad_deals_container
                                } else {
                                    R.id.navigate_from_weeklyAdFlyerList_to_weeklyAdStoreFront
                                },
                                bundleOf(
                                    Pair("StorefrontFragment.PUBLICATION_ID_TK", flyerId.toString()),
                                    Pair("StorefrontFragment.STOREFRONT_URL_TK", flyerUrl),
                                    Pair("FLYER_DATES", flyerDates),
                                    Pair("FLYER_TITLE", flyerTitle),
                                    Pair("DATE_FOR_ANALYTICS", dateForAnalytics),
                                    Pair("FLYER_TYPE", flyerType),
                                    Pair("WEEKLY_AD_DEALS_CURRENT_ITEM", currentItem)
                                )
                            )
                    }
                }

                // weekly ad coupon drawer
                3003,
                R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer -> {
                    // Navigates only while the view exists, so no navigation happens between
                    // onDestroyView and a new onCreateView.
                    if (view != null) {
                        navigateSafely(
                                this,
                                R.id.navigate_from_weeklyAdFlyerListing_to_weeklyAdCouponDrawer,
                                screenNavigation.extraData
                            )
                    }
                }

                // deals tab
                R.id.my_list_clipped_deals -> {
                    // Looks up the dashboard as this fragment's grandparent and falls back to the
                    // one HomeFragment provides; requireParentFragment throws if the parent
                    // fragment has no parent.
                    var dashBoardFragment =
                        parentFragment?.requireParentFragment() as? DashBoardFragment
                    if (dashBoardFragment == null) {
                        dashBoardFragment = HomeFragment.getDashBoardFragment()
                    }
                    dashBoardFragment?.let { fragment ->
                        fragment.setScreenUiReset(3)
                        fragment.setBottomNavigationViewTab(R.id.dealsContainerFragment)
                    }
                }

                // notification preferences
                3094 -> {
                    // Same dashboard lookup as the deals tab branch, then opens the preferences
                    // screen.
                    var dashBoardFragment = parentFragment?.requireParentFragment() as? DashBoardFragment
                    if (dashBoardFragment == null) {
                        dashBoardFragment = HomeFragment.getDashBoardFragment()
                    }
                    dashBoardFragment?.navigateToFPFragment()
                }

                // sign in to continue
                3037 -> {
                    view?.run {
                        navigateSafely(
                            this@FlyerListingFragment,
                            R.id.navigate_from_weeklyAdFlyerListing_to_signInToContinueFragment,
                            screenNavigation.extraData
                        )
                    }
                }

                // behavioral challenge deal
                3079 -> {
                    screenNavigation.extraData?.let { bundle ->
                        val deal = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            bundle.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                        deal?.let {
                            var dashBoardFragment =
                                parentFragment?.requireParentFragment() as? DashBoardFragment
                            if (dashBoardFragment == null) {
                                dashBoardFragment = HomeFragment.getDashBoardFragment()
                            }
                            // A null qualificationBehavior is passed as an empty string.
                            dashBoardFragment?.launchBehavioralStatesNav(it.qualificationBehavior?: "")
                        }
                    }
                }

                // offer details
                3002 -> {
                    navigateToOfferDetailScreen(screenNavigation.extraData)
                }
            }
        }

        // deep link navigation requested by the view model
        flippViewModel.navigateToNextScreen.observe(viewLifecycleOwner){ screenNavigation ->
            DeepLinkMap.deepLinkNavigation(
                screenNavigation.extraData?.getString("pushsection"),
                view,
                this,
                HomeFragment.getDashBoardFragment(),
                mapOf<String, Any?>(
                    "selectedStoreId" to UserPreferences( context ).storeId,
                    "actionID" to screenNavigation.screenNavigationAction,
                    "productModel" to screenNavigation.extraData?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("productModel", Parcelable::class.java)
                        } else {
                            it.getParcelable<Parcelable>("productModel")
                        }
                    },
                    "aemZoneAnalyticsValue" to (screenNavigation.extraData?.getString("aemZoneAnalytics")),
                    "data_model" to (screenNavigation.extraData?.getString("data_model")),
                    "tab_name" to (screenNavigation.extraData?.getString("tab_name"))
                ),
                parentFragmentManager
            )
        }
    }

    private fun observeClipDeal() {
        // The emitted value is treated as a view. The tooltip is attached to its
        // tv_eligible_products child only when the clip deals tip should show, and its dismiss
        // callback clears dealTooltip so onDestroyView only removes a live tooltip.
        observeOnce(flippViewModel.clipDeal, viewLifecycleOwner){ tvEligibleProducts ->
            if (UserUtils.shouldShowClipDealsTip(Settings.GetSingltone().appContext)) {
                (tvEligibleProducts as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)?.let { stackedView ->
                    dealTooltip = TooltipUtil.createTooltip(requireActivity(), stackedView) { dealTooltip = null }
                }
            }
        }
    }

    /**
     * A behavioral challenge deal opens the bonus path screen; any other case, including a missing
     * deal with null id and timestamp, opens offer details with the weekly ad coupon listing
     * source. The cast throws if the host activity is not MainActivity.
     */
    private fun navigateToOfferDetailScreen(extraData: Bundle? = null) {
        val deal = extraData?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("data_model", DealUiModel::class.java)
            } else {
                it.getParcelable<Parcelable>("data_model") as? DealUiModel
            }
        }
        val activity = requireActivity() as MainActivity

        if (deal != null && deal.isBehavioralChallenge) {
            activity.launchBonusPathDetailsScreen(
                OfferUtils.getOfferObject(
                    deal.id,
                    deal.offerTs
                )
            )
        } else {
            activity.launchOfferDetailsScreen(
                OfferUtils.getOfferObject(
                    deal?.id,
                    deal?.offerTs,
                    listingSource = "uma_add_weeklyAd_coupon"
                )
            )
        }
    }

    private fun observeAemConfigData() {
        // Every config emission updates the view model's weekly ad settings, but initial zones are
        // fetched only while isFragmentAppearing is true.
        mainActivityViewModel.getAemParityConfigLiveData().observe(viewLifecycleOwner) {

            flippViewModel.updateAemParityConfig(it.configurations?.weeklyad)
            if (isFragmentAppearing) {
                fetchZoneData()
            }
        }
    }

    /**
     * Without a zone number the initial zones are fetched; with one, only that zone is fetched.
     */
    private fun fetchZoneData(zoneNumber: Int? = null) {
        if (isNull(zoneNumber))
            flippViewModel.fetchInitialZones()
        else
            flippViewModel.fetchZonesData(zoneNumber = zoneNumber)
    }

    private fun addScrollListenerForZoneData() {
        binding?.listView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes the list uses a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager

                val totalItemCount = layoutManager.itemCount
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()

                // Example: with 10 items, a last visible position of 8 gives 10 >= 10 and loads
                // more, while 7 gives 9 and does not. An empty list returns NO_POSITION (-1),
                // giving 1 >= 0, which is true.
                val isAtSecondLastItem = lastVisibleItemPosition + 2 >= totalItemCount

                // Zone paging waits until zoneDataLoaded is true.
                if (flippViewModel.zoneDataLoaded.value == true && isAtSecondLastItem) {
                    loadZoneOnScroll()
                }
                // Runs on every scroll step; the view model decides whether an ad's impression was
                // already tracked.
                recyclerView.checkGoogleAdViewImpressions { adKey, view, adManagerAdView ->
                    if (flippViewModel.isGoogleAdImpressionNotTracked(adKey) && ViewVisibilityChecker.isVisible(view)) {
                        flippViewModel.trackGoogleAdsImpression(adKey, adManagerAdView)
                    }
                }
            }
        })
    }

    private fun loadZoneOnScroll() {
        // Zone 5 is held back while zone 4 is listed in zoneData but has not arrived in
        // zoneDataMap; if zone 4 is not listed, zone 5 is requested straight away.
        if (flippViewModel.zoneDataMap[4] == null) {
            ZoneLogger.log("Fetching zone 4",
                ZoneLogger.getTag(4, TAG, "onScrolled", HandleFetchAEMZone.ScreenName.WEEKLY_ADS.screenName)
            )
            fetchZoneData(4)
        }
        if (flippViewModel.zoneData.contains("zone4") && flippViewModel.zoneDataMap[4] == null) return
        if (flippViewModel.zoneDataMap[5] == null) {
            ZoneLogger.log("Fetching zone 5",
                ZoneLogger.getTag(5, TAG, "onScrolled", HandleFetchAEMZone.ScreenName.WEEKLY_ADS.screenName))
            fetchZoneData(5)
        }
    }

    private fun observeGoogleSponsoredLiveData() {
        // Rechecks impressions only when the tracker reports true and the screen is visible.
        flippViewModel.googleAdsTrackerUpdated.observe(viewLifecycleOwner){ googleAdInterest ->
            if(googleAdInterest && isScreenVisible()) {
                binding?.listView?.checkGoogleAdViewImpressions { adKey, view, adManagerAdView ->
                    if (flippViewModel.isGoogleAdImpressionNotTracked(adKey) && ViewVisibilityChecker.isVisible(view)) {
                        flippViewModel.trackGoogleAdsImpression(adKey, adManagerAdView)
                    }
                }
            }
        }
    }

    /**
     * Public so other code holding this fragment can open the AEM landing page with its own
     * arguments.
     */
    fun launchProductView(bundle: Bundle) {
        navigateSafely(
            this,
            R.id.navigate_from_weeklyAdFlyerListing_to_aemLandingPageFragment,
            bundle
        )
    }

    private fun observeProgressiveProfilingFlow() {
        // When both email and phone are empty, only logs are sent. Otherwise the sheet appears
        // only for a true emission, exactly one missing contact field and profiling not shown
        // before. It also needs the customer's entry in the GUID map to be false; a missing entry
        // shows nothing.
        flippViewModel.navigateToProgressiveProfilingLiveData.observe(viewLifecycleOwner) {
            if (userPreferences.email.isEmpty() && userPreferences.phoneNumber.isEmpty()) {
                com.gg.uma.feature.progressiveprofiling.util.Utils.sendAppDLogsForProgressiveFlow()
            } else if (it && ((userPreferences.email.isEmpty() || userPreferences.phoneNumber.isEmpty()) && !userPreferences.isProgressiveProfilingShown)) {
                val isMonolithCustomer = UserUtils.getCustomerGUIDIsProgressiveProfileMap(Settings.GetSingltone().appContext)
                isMonolithCustomer?.get(userPreferences.safeCustGuID)?.run {
                    if (!this) ProgressiveProfilingBaseFragment.getInstance().show(childFragmentManager, TAG)
                }
            }
        }
    }

    override fun onDestroyView() {
        // Teardown runs before super: the tooltip is removed, the binding is released and the
        // accessibility listener from initAccessibilityObserver is unregistered.
        dealTooltip?.removeTooltipView()
        binding = null
        accessibilityManager?.removeAccessibilityStateChangeListener(
            accessibilityStateChangeListener ?: return
        )
        super.onDestroyView()
    }
}
