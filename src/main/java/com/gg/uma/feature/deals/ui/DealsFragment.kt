/*
 * Hosts the deals screen: a tab row over a ViewPager2 whose pages are picked by the integer codes
 * in dealsViewModel.dealsViewPagerList, so that tab position i shows the page coded by list entry
 * i. onCreate builds the view models and the observers tied to the fragment's own lifecycle.
 * onViewCreated binds the layout, builds the tabs and adapter, and wires cart, search and
 * navigation; it can then show a tutorial tooltip, a birthday sheet, a challenges sheet and a
 * snackbar. Tab changes, hide/show and pause/resume all pass through handleTabSelection and
 * trackChildFragmentAnalytics, and isAnalyticsTriggered keeps a visible page from being reported
 * more than once until it is unselected or hidden. One tooltip field holds the popup created last,
 * and it is dismissed on pause, stop, hide and back.
 */
package com.gg.uma.feature.deals.ui

import android.location.Address
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.obdaria.core.analytics.audit.TimerType
import com.obdaria.core.analytics.audit.startTimer
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.constants.TooltipConstants
import com.gg.uma.extension.getPx
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModel
import com.gg.uma.feature.dashboard.changestore.viewmodel.ChangeStoreViewModelFactory
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModel
import com.gg.uma.feature.dashboard.viewmodel.DashboardViewModelFactory
import com.gg.uma.feature.deals.adapter.DealsViewPagerAdapter
import com.gg.uma.feature.deals.ui.viewpagerui.DealsCategoriesFragment
import com.gg.uma.feature.deals.ui.viewpagerui.DealsForYouFragment
import com.gg.uma.feature.deals.ui.viewpagerui.PromoTabDetailsFragment
import com.gg.uma.feature.deals.viewmodel.DealsViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.reward.ui.InAppMsgBirthdayBottomSheetFragment
import com.gg.uma.feature.reward.ui.InAppMsgBottomSheetFragment
import com.gg.uma.feature.wallet.ui.ClippedDealsFragment
import com.gg.uma.util.DateConversionUtils
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.google.android.material.tabs.TabLayout
import com.dornerel.authenticator.util.PharmacyPreferences
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipData
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentDealsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.ABTestingHelper
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.PrefetchCallStatus
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

/**
 * The base class gets the layout id and the screen name; onBackPressed and showWorkInProgress come
 * from it.
 */
class DealsFragment : BaseFragment(R.layout.fragment_deals, "Deals") {

    /**
     * These are set in initViewModel from onCreate, so they exist before onViewCreated and the
     * lifecycle callbacks read them. Only dealsViewModel and changeStoreViewModel are scoped to
     * this fragment; the dashboard and main-activity models are shared through the activity.
     */
    private lateinit var changeStoreViewModel: ChangeStoreViewModel
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var dealsViewModel: DealsViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel

    /**
     * The grandparent fragment is cast to DashBoardFragment, so the value is null when the
     * fragment sits in another hierarchy. lazy works it out on first access and keeps that result.
     */
    private val dashboardFragment: DashBoardFragment? by lazy {
        parentFragment?.parentFragment as? DashBoardFragment
    }
    /**
     * Holds the popup created most recently; the show callbacks set it back to null.
     */
    private var tooltip: TooltipPopup? = null
    /**
     * Set in onPause and onStop, so onResume only resumes the tooltip and refreshes Adobe data
     * when coming back, not on the first resume.
     */
    private var shouldResumeBack: Boolean = false

    /**
     * Set in onViewCreated and cleared in onDestroyView, which is why every use goes through a
     * null-safe call.
     */
    var binding: FragmentDealsBinding? = null

    /**
     * Guards trackChildFragmentAnalytics against reporting twice. It is set after a report and
     * cleared by onTabUnselected and by hiding the fragment.
     */
    var isAnalyticsTriggered = false
    /**
     * Set in onStop and read and cleared in the next onResume, so deals are fetched again only
     * after the screen was stopped.
     */
    private var isAppWentToBg = false

    companion object {
        private val TAG = "DealsFragment"
        /**
         * Lives in the companion, so every instance shares it. When true, the next un-hide skips
         * one analytics report and resets it to false.
         */
        var isAllClippedDealClicked = false
        /**
         * Delay in milliseconds before a paused tooltip is resumed in onResume.
         */
        private const val TOOLTIP_POPUP_DELAY = 300L
        /**
         * Tab position 0; it is also passed to getDealsTabPosition when the view is first created.
         */
        private const val FIRST = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Starts a named timer for this screen's view metric as soon as the fragment is created.
        startTimer("TabDeals View Metric", TimerType.APPDYNAMICS_NAME_ONLY)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout was already inflated by the base class from R.layout.fragment_deals; this
        // only attaches the data binding to that view.
        binding = DataBindingUtil.bind(view)

        // The tabs and the pager list have to be settled here first, because setupTabViewPager and
        // the posted setSelectedTab rely on tab positions that match dealsViewPagerList.
        setUpTabLayout()
        binding?.apply {
            setLifecycleOwner(viewLifecycleOwner)
            // The qualifier is needed because inside apply the bare name would resolve to the
            // binding's own changeStoreViewModel variable.
            changeStoreViewModel = this@DealsFragment.changeStoreViewModel
            mainviewmodel = mainActivityViewModel
            listener = dealsViewModel
            counterContentDescription = mainActivityViewModel.cartItemContentDescription()
        }
        binding?.dealsTabContainer?.ivCart?.setOnClickListener {
            launchCartFragment()
        }
        binding?.dealsTabContainer?.tvCartCount?.setOnClickListener {
            launchCartFragment()
        }
        getSelectedStore()
        observeScreenNavChanges()
        observeCart()
        // Asks the main view model to load cached Adobe Target data for prefetch location 1, but
        // only when that feature switch is on.
        if (Utils.isAdobeTargetV2Enabled())
            mainActivityViewModel.callAdobeTargetCache(ABTestingHelper.PrefetchLocation.PREFETCH_LOCATION_1, true)
        setupTabViewPager()

        binding?.dealsTabContainer?.ivSearchDeals?.setOnClickListener {
            navigateSafely(R.id.action_dealsFragment_to_searchContainer)
        }
        AnalyticsReporter.reportAction(AnalyticsAction.UMA_DEALS_VISIT)

        // A reset request from the dashboard carries a screen id. The selection is posted to the
        // pager so it runs after layout, once the tabs exist.
        dashboardViewModel.screenUiResetObserver.observe(viewLifecycleOwner) { screenId ->
            binding?.dealViewPager?.post {
                setSelectedTab(dealsViewModel.getDealsTabPosition(screenId))
            }
        }
        createToolTip()
        // Also posted, so the adapter and tabs are laid out before any selection. The first page
        // is reported here only when the dashboard passed no media placement; with a placement,
        // the report waits for a tab selection so the placement can be attached for the categories
        // page.
        binding?.dealViewPager?.post {
            if (dashboardFragment?.arguments?.getString(DataKeys.MEDIAPLACEMENT.name).isNullOrBlank()) {
                trackChildFragmentAnalytics(FIRST)
            }
            setSelectedTab(dealsViewModel.getDealsTabPosition(FIRST))
        }
        if (UtilFeatureFlagRetriever.isBirthdayV2()) {
            showAddBirthDayPopUp()
        }
        if (UtilFeatureFlagRetriever.enableNewOfferAPI() && UtilFeatureFlagRetriever.isChallenges()) {
            showChallengesPopUp()
        }
        showCIDealsSnackbar()
    }

    /**
     * Shows the challenges welcome sheet at most once. It needs the user to be logged in, the
     * challenges tooltip flag to be on and shouldCheckChallengeData to be false.
     */
    private fun showChallengesPopUp() {
        if (LoginPreferences(Settings.GetSingltone().appContext).isLoggedIn) {
            val context = Settings.GetSingltone().appContext
            if (UserUtils.shouldShowChallengesTooltip(context) &&
                !UserUtils.shouldCheckChallengeData(context)
            ) {
                // The flag is switched off before the sheet is built, so the sheet cannot be shown
                // again even if this method runs once more.
                UserUtils.disableChallengesTooltip(context)
                // Removes any tooltip already on screen so it does not overlap the bottom sheet.
                tooltip?.removeTooltipView()
                val overlayTitle = getString(R.string.challenge_overlay_tite)
                val overlayBtn = getString(R.string.challenge_overlay_btn_title)
                val overlayDesc = getString(R.string.challenge_overlay_description)

                val inAppMsgFrag = InAppMsgBottomSheetFragment.getInstance()
                val bottomSheetArgs = bundleOf(
                    "BOTTOM_SHEET_SHOW_CLOSE_BTN" to true,
                    "BOTTOM_SHEET_REWARDS_LOGO" to R.drawable.ic_family_welcome,
                    "BOTTOM_SHEET_TITLE" to overlayTitle,
                    "BOTTOM_SHEET_DESC" to overlayDesc,
                    "BOTTOM_SHEET_LEARN_MORE_TEXT" to overlayBtn,
                    "BOTTOM_SHEET_LEARN_MORE_ACTION" to "CHALLENGES_OVERLAY_DIALOG_WELCOME"
                )
                inAppMsgFrag.apply {
                    arguments = bottomSheetArgs
                    // Clicks on the sheet are handed to dealsViewModel, which is also the
                    // binding's listener.
                    setOnClick(dealsViewModel)
                }
                inAppMsgFrag.show(childFragmentManager, "InAppMsgBottomSheetFragment")
            }
        }
    }

    /**
     * The add-birthday sheet appears only when no birth date is stored, the sheet has never been
     * shown and today is day 1 of the month. On any other day the method does nothing.
     */
    private fun showAddBirthDayPopUp() {
        val dob = UserPreferences(Settings.GetSingltone().appContext).dateOfBirth
        if (dob.isNullOrEmpty() && !UserPreferences(Settings.GetSingltone().appContext).isBirthdayPopupShown() && DateConversionUtils.getDayOfMonth() == 1
        ) {
            // Recorded before showing, so a second call in the same session cannot show the sheet
            // twice.
            UserPreferences(Settings.GetSingltone().appContext).setBirthdayPopupShown(true)
            val bottomSheet = AddBirthdayBottomSheetDialogFragment.getInstance("FROM_DEALS")
            // Both observers are tied to the sheet's lifecycle, so they stop when the sheet is
            // destroyed. One callback leads to the birthday tooltip and the other to the
            // sorry-we-missed-you message.
            bottomSheet.sendCallbackToCallingFragment.observe(bottomSheet)
            {
                createBirthdayToolTip()
            }
            bottomSheet.showSorryWeMissedYouCallback.observe(bottomSheet)
            {
                navigateToSorryWeMissedYouBottomSheetMsg()
            }
            bottomSheet.show(childFragmentManager, AllDealsFragment.TAG)
        }
    }

    /**
     * Builds the birthday message sheet from three string resources and shows it in the child
     * fragment manager.
     */
    private fun navigateToSorryWeMissedYouBottomSheetMsg() {
        val inAppMsgFrag = InAppMsgBirthdayBottomSheetFragment.getInstance()
        val bottomSheetArgs = bundleOf(
            "BOTTOM_SHEET_TITLE" to requireContext().getString(R.string.txt_sorry_we_missed_you),
            "BOTTOM_SHEET_DESC" to requireContext().getString(R.string.sub_txt_sorry_we_missed_you),
            "BOTTOM_SHEET_BUTTON_TEXT" to requireContext().getString(R.string.common_text_got_it)
        )
        inAppMsgFrag.apply {
            arguments = bottomSheetArgs
        }
        inAppMsgFrag.show(childFragmentManager, "InAppMsgBirthdayBottomSheetFragment")
    }

    /**
     * Builds a single-step tooltip that points at the wallet container. The show callback clears
     * the field once the tooltip is done.
     */
    private fun createBirthdayToolTip() {
        val tooltipData = arrayListOf(
            TooltipData(
                message = R.string.add_birthday_tooltip_message,
                viewId = R.id.walletContainerFragment,
                ignoreLastTooltip = true
            ),
        )
        val tooltipPopup = TooltipPopup(requireActivity(), tooltipData).apply {
            val description = getString(R.string.add_birthday_tooltip_message)
            setOverlayContentDescription(description)
            if (isVisible) {
                show {
                    tooltip = null
                }
            }
        }
        tooltip = tooltipPopup
    }


    override fun onResume() {
        super.onResume()
        // isAppWentToBg is only true after onStop. In that case deals are fetched again unless a
        // fetch is already running, which avoids a second request.
        if (isAppWentToBg) {
            if (!dealsViewModel.isDealsDataApiRunning()) {
                dealsViewModel.fetchAllDealsData()
            }
        }
        isAppWentToBg = false

        if (shouldResumeBack) {
            // The resume is posted with a 300 ms delay on the app bar, so the tooltip is redrawn
            // after the returning layout has settled.
            binding?.appBar?.postDelayed({
                tooltip?.resume()
            }, TOOLTIP_POPUP_DELAY)

            //Target API
            if (mainActivityViewModel.shouldPrefetchAdobeData() && Utils.isAdobeTargetV2Enabled() && isScreenVisible()) {
                mainActivityViewModel.callAdobeTargetPrefetch(true)
                // observeOnce takes only the next result. On SUCCESS the cache for prefetch
                // location 1 is loaded; any other status is ignored.
                mainActivityViewModel.adobeTargetPrefetchLiveData
                    .observeOnce(viewLifecycleOwner, { status ->
                        if (status == PrefetchCallStatus.SUCCESS)
                            mainActivityViewModel.callAdobeTargetCache(
                                ABTestingHelper.PrefetchLocation.PREFETCH_LOCATION_1,
                                true
                            )
                    })
            }
        }
        // Runs on every resume, but it only shows something while the ForYou removal tooltip flag
        // is still set.
        createForURemovedTooltip()
    }

    /**
     * Shows the customer-id deals snackbar attached to the activity's content view, so it sits
     * above the whole screen and not just this fragment.
     */
    private fun showCIDealsSnackbar() {
        if (PharmacyPreferences(context).displayCIDealsSnackBar()) {
            context?.let { context ->
                val contentView = requireActivity().findViewById<View>(android.R.id.content)

                val snackbarMessage = SpannableStringBuilder()
                    .append(getString(R.string.customer_id_deals_snackbar_text))

                // getDimensionPixelOffset truncates the dimension to whole pixels for the bottom
                // margin. getDimensionPixelSize, used for the side margins, rounds instead and
                // gives at least 1 px for a non-zero size.
                val bottomMargin = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8)

                val leftRightMargin = resources.getDimensionPixelSize(com.dornerel.andztp.R.dimen.margin_64)

                Util.displayCISnackBar(contentView, snackbarMessage, leftRightMargin, bottomMargin, context)
            }
        }
    }

    private fun observeCart() {
        // Each change in the cart count refreshes the cart icon's accessibility description, while
        // a binding is present.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            if (binding != null) {
                binding?.counterContentDescription = mainActivityViewModel.cartItemContentDescription()
            }
        }
    }

    private fun observeScreenNavChanges() {
        // Acts on two action values only: 3006 hands off to the dashboard's member ForYou
        // navigation and R.id.work_in_progress shows the base class's placeholder. Any other
        // action is ignored here.
        dealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            when (screenNavigation.screenNavigationAction) {
                3006 -> navigateToMemberForYouFragment()
                R.id.work_in_progress -> showWorkInProgress()
            }
        }
    }

    private fun setupTabViewPager() {
        binding?.let { binding ->
            binding.dealViewPager.apply {
                // Swiping is turned off, so pages change only through tab selection, which keeps
                // the tab and the pager in step.
                isUserInputEnabled = false
                // Keeps one page on each side of the current one alive.
                offscreenPageLimit = 1
                // Replaces the adapter set in setUpTabLayout with one built from the same list.
                adapter = DealsViewPagerAdapter(
                    dealsViewModel.dealsViewPagerList,
                    childFragmentManager,
                    lifecycle
                )


                val tabLayout = binding.tabLayout
                // The first child of the TabLayout is its strip of tab views; each tab's right
                // margin is set to zero.
                val tabStrip = tabLayout.getChildAt(0) as ViewGroup

                for (i in 0 until tabStrip.childCount) {
                    val tabView = tabStrip.getChildAt(i)
                    (tabView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        rightMargin = 0.getPx()
                    }
                }

                tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // With no network the error is shown, but the selection still goes ahead.
                        if (tabLayout.context?.let { NetworkUtil.isNetworkAvailable(it) } == false) {
                            Utils.showNetworkNotAvailableError()
                        }
                        this@DealsFragment.binding?.appBar?.setExpanded(true)
                        tab?.let {
                            val position = it.position
                            // The order matters: the pager moves first, then the page is told it
                            // is visible, then it is reported, so the report sees the right page.
                            setCurrentItem(position)
                            handleTabSelection(position, true)
                            trackChildFragmentAnalytics(position)
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        // Clearing the guard here lets the tab selected next report its own page.
                        isAnalyticsTriggered = false
                        tab?.let {
                            val position = it.position
                            handleTabSelection(position, false)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }
    }

    /**
     * Reports the page at this tab position once. The tab position is looked up in
     * dealsViewPagerList to get a page code, and that code is mapped to a SUB_PAGE2 value. For
     * example, with the list [0, 1, 3, 4, 5], position 2 holds code 3 and is reported as for-you.
     */
    fun trackChildFragmentAnalytics(position: Int) {
        if (!isAnalyticsTriggered) {
            val state = HashMap<DataKeys, String>()
            state[DataKeys.SUB_PAGE2] = when (dealsViewModel.dealsViewPagerList[position]) {
                0 -> {
                    // For the all-deals page, SUB_PAGE3 comes from the page's own view model once
                    // it is initialised. Before that it falls back to all.
                    val fragment =
                        (binding?.dealViewPager?.adapter as? DealsViewPagerAdapter)?.getInstance(
                            position
                        ) as? AllDealsFragment
                    state[DataKeys.SUB_PAGE3] =
                        if (fragment?.isDealsAllViewModelInitialised() == true) {
                            fragment.dealsViewModel.getSubsection3()
                        } else {
                            "all"
                        }
                    "all-coupons"
                }

                1 -> "aisles"
                2 -> "clipped-deals"
                3 -> "for-you"

                4 -> "promo"

                5 -> "bogo"

                else -> "all-coupons"
            }
            // Media placement and nav values from the dashboard arguments are attached only to the
            // categories page (code 1). They are then removed from the arguments, so they are
            // reported once.
            dashboardFragment?.arguments?.getString(DataKeys.MEDIAPLACEMENT.name)?.let { medPlac ->
                if (dealsViewModel.dealsViewPagerList[position] == 1) {
                    state[DataKeys.MEDIAPLACEMENT] = medPlac
                    dashboardFragment?.arguments?.remove(DataKeys.MEDIAPLACEMENT.name)
                }
            }
            dashboardFragment?.arguments?.getString(DataKeys.NAV.name)?.let { nav ->
                if (dealsViewModel.dealsViewPagerList[position] == 1) {
                    state[DataKeys.NAV] = nav
                    dashboardFragment?.arguments?.remove(DataKeys.NAV.name)
                }
            }
            AnalyticsReporter.trackState(AnalyticsScreen.DEALS_SCREEN, state)
            isAnalyticsTriggered = true
        }
    }

    /**
     * Selecting a tab fires onTabSelected, which moves the pager and reports the page. Selecting
     * the tab that is already selected only reaches onTabReselected, which does nothing.
     */
    fun setSelectedTab(position: Int) {
        binding?.tabLayout?.getTabAt(position)?.select()
    }

    /**
     * Tells the page fragment at this position whether it is visible. A ClippedDealsFragment also
     * gets onHiddenChanged with the opposite value. Nothing happens if the adapter has not created
     * that page.
     */
    fun handleTabSelection(position: Int, isVisible: Boolean) {
        val adapter = binding?.dealViewPager?.adapter as? DealsViewPagerAdapter
        adapter?.let {
            // Notify current fragment
            it.getInstance(position)?.screenVisible(isVisible)
            if (it.getInstance(position) is ClippedDealsFragment) {
                it.getInstance(position)?.onHiddenChanged(!isVisible)
            }
        }
    }


    private fun getSelectedStore() {
        changeStoreViewModel.getSelectedStore()
    }

    /**
     * Runs from onCreate, before the view exists, so the observers here use the fragment as
     * lifecycle owner rather than viewLifecycleOwner.
     */
    private fun initViewModel() {

        if (context != null) {
            dashboardViewModel =
                ViewModelProvider(
                    requireActivity(),
                    DashboardViewModelFactory(requireContext().applicationContext)
                )[DashboardViewModel::class.java]

            // Scoped to this fragment, so every page reads the same deals state through this
            // instance.
            dealsViewModel = ViewModelProvider(
                this,
                DealsViewModelFactory(requireContext())
            )[DealsViewModel::class.java]

            changeStoreViewModel = ViewModelProvider(
                viewModelStore, ChangeStoreViewModelFactory(
                    requireActivity().application
                )
            )[ChangeStoreViewModel::class.java]
        }
        // A new address from store selection opens the store list screen.
        changeStoreViewModel.changeStoreLiveData.observe(this) {
            navigateToStoreListScreen(it)
        }

        dealsViewModel.errorMessageLiveDataObserver.observe(this) {
            // An empty or null message falls back to the generic error string.
            if (it.isNullOrEmpty()) {
                showError(getString(R.string.generic_error_message))
            } else {
                showError(it)
            }
        }

        dealsViewModel.clipErrorDialogLiveData.observe(this) {
            // The dialog needs a context, so it is shown only while the fragment is attached.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }

        mainActivityViewModel = ViewModelProvider(requireActivity()).get(MainActivityViewModel::class.java)
    }

    /**
     * Runs when the dashboard shows or hides this tab without destroying it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // On show, the store is refreshed, the network error check runs, Adobe cache is requested
        // when enabled, the current page's local search query is cleared and the snackbar check
        // runs again.
        if (!hidden) {
            AnalyticsReporter.reportAction(AnalyticsAction.UMA_DEALS_VISIT)
            getSelectedStore()
            Utils.showNetworkNotAvailableError() // To show network error screen if no network during switching screens
            if (Utils.isAdobeTargetV2Enabled())
                mainActivityViewModel.callAdobeTargetCache(ABTestingHelper.PrefetchLocation.PREFETCH_LOCATION_1, true)
            clearCurrentPageLocalSearchQuery()
            showCIDealsSnackbar()
        }
        tooltip?.let {
            it.removeTooltipView()
        }
        binding?.dealViewPager?.let { viewPager ->
            handleTabSelection(viewPager.currentItem, !hidden)
            if (!hidden) {
                // An un-hide right after an all-clipped-deals click skips one report and clears
                // the flag.
                if (!isAllClippedDealClicked) {
                    trackChildFragmentAnalytics(viewPager.currentItem)
                } else {
                    isAllClippedDealClicked = false
                }
            }
        }
        if (hidden) {
            // Clearing the guard on hide lets the page be reported again when it is shown.
            isAnalyticsTriggered = false
        }
    }

    private fun navigateToStoreListScreen(address: Address) {
        // Navigation is skipped when there is no view. The store list opens with an empty query,
        // the chosen address and a FROM_DASHBOARD flag.
        this.view?.let {
            val bundle = bundleOf("query" to "", "address" to address)
            bundle.putBoolean("FROM_DASHBOARD", true)
            navigateSafely(R.id.action_dealsFragment_to_selectStoreFragment, bundle)
        }
    }

    override fun onStop() {
        super.onStop()
        // Together with onPause, this marks the next onResume as a return. isAppWentToBg also
        // triggers the deals fetch there.
        shouldResumeBack = true
        tooltip?.removeTooltipView()
        isAppWentToBg = true
    }

    override fun onDestroyView() {
        // Cleared before the base call so callbacks that arrive later find no binding through the
        // null-safe calls.
        binding = null
        super.onDestroyView()
    }

    /**
     * Returns the tag of the page shown now. Without a binding it uses position 0, and an unknown
     * code falls back to the all-deals tag.
     */
    fun getCurrentDisplayFragmentTag(): String {
        val viewPagerList = dealsViewModel.dealsViewPagerList
        val currentPosition = binding?.dealViewPager?.currentItem ?: 0

        return when (viewPagerList[currentPosition]) {
            0 -> AllDealsFragment.TAG
            1 -> DealsCategoriesFragment.TAG
            2 -> ClippedDealsFragment.TAG
            3 -> DealsForYouFragment.TAG
            4 -> PromoTabDetailsFragment.TAG
            5 -> "BogoDealsFragment"
            else -> AllDealsFragment.TAG
        }
    }

    /**
     * Shown only while its flag is on, the ForYou tab is removed by the feature flag and the user
     * is logged in. The show callback turns the flag off so it will not appear again, and clears
     * the field.
     */
    private fun createForURemovedTooltip() {
        requireContext().let {
            if (UserUtils.shouldShowForYouRemovalTooltip(it)) {
                if (UtilFeatureFlagRetriever.isRemoveForU()) {
                    val context = Settings.GetSingltone().appContext
                    if (LoginPreferences(context).isLoggedIn) {
                        val tooltipData = getTooltipForTabLayoutData()
                        val tooltipPopup = TooltipPopup(requireActivity(), tooltipData).apply {
                            val description = getString(R.string.exit_tooltip_message)
                            setOverlayContentDescription(description)
                            if (isVisible) {
                                show {
                                    UserUtils.disableShowForYouRemovalTooltip(requireContext())
                                    tooltip = null
                                }
                            }
                        }
                        this@DealsFragment.tooltip = tooltipPopup
                    }
                }
            }
        }
    }

    /**
     * The tutorial tooltip needs both the stored tutorial flag and the deals tooltip constant. Its
     * show callback turns off the dashboard tutorials and the tutorial flag and clears the field.
     */
    private fun createToolTip() {
        requireContext().let {
            if (UserUtils.shouldShowTutorial(it) && TooltipConstants.DEALS_SCREEN_TOOLTIP_ACTIVE) {
                val tooltipData = getTooltipTutorialData()
                val tooltipPopup = TooltipPopup(requireActivity(), tooltipData).apply {
                    val description = getString(R.string.exit_tooltip_message)
                    setOverlayContentDescription(description)
                    if (isVisible) {
                        show {
                            UserUtils.setShouldShowDashBoardTutorials(requireContext(), false)
                            UserUtils.disableShowTutorials(requireContext())
                            tooltip = null
                        }
                    }
                }
                this@DealsFragment.tooltip = tooltipPopup
            }
        }
    }

    /**
     * Two steps: a welcome message at the deals container, then a browse message at the home
     * container with the browse sub-tab selected.
     */
    private fun getTooltipTutorialData(): ArrayList<TooltipData> {
        val tooltipData = arrayListOf<TooltipData>()
        tooltipData.add(
            TooltipData(
                message = R.string.welcome_deals_tooltip_message,
                viewId = R.id.dealsContainerFragment,
                horizontalOffsetTopBar = 32f
            )
        )
        tooltipData.add(
            TooltipData(
                message = R.string.browse_deals_tooltip_message,
                viewId = R.id.homeContainerFragment,
                horizontalOffsetTopBar = 32f,
                selectedSubTab = R.id.browseFragment
            )
        )

        return tooltipData
    }

    /**
     * A single step pointing at the tab layout, with its own exit message.
     */
    private fun getTooltipForTabLayoutData(): ArrayList<TooltipData> {
        val tooltipData = arrayListOf<TooltipData>()
        tooltipData.add(
            TooltipData(
                message = R.string.deals_tab_layout_tooltip,
                viewId = com.dornerel.andztp.R.id.tab_layout,
                exitMessage = getString(R.string.remove_for_u_exit_tooltip)
            )
        )
        return tooltipData
    }

    override fun onBackPressed(): Boolean {
        // Dismissing a visible tooltip with back also turns off the tutorials, the same as
        // finishing them. The back press is then still passed to the base class.
        tooltip?.let {
            if (it.isShowing()) {
                it.removeTooltipView()
                UserUtils.setShouldShowDashBoardTutorials(requireContext(), false)
                UserUtils.disableShowTutorials(requireContext())
                tooltip = null
            }
        }
        return super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        shouldResumeBack = true
        // The tooltip view is removed while paused; onResume brings it back after the delay.
        tooltip?.removeTooltipView()
    }

    private fun navigateToMemberForYouFragment() {
        (parentFragment?.parentFragment as? DashBoardFragment)?.navigateToMemberForYouFragment()
    }

    /**
     * Asks the adapter to clear the local search query of the page shown now, only when it is a
     * DealsViewPagerAdapter.
     */
    private fun clearCurrentPageLocalSearchQuery() {
        binding?.dealViewPager?.let { vp ->
            val adapter = vp.adapter
            if (adapter is DealsViewPagerAdapter) {
                val position = vp.currentItem
                adapter.shouldClearLocalSearchQuery(position)
            }
        }
    }

    /**
     * Rebuilds the tabs and trims dealsViewPagerList so both stay in the same order. Tabs come in
     * this order: all deals, categories, clipped deals when migration is on, ForYou unless it is
     * removed, then promo and bogo. The list drops code 2 or code 3 whenever the matching tab is
     * left out.
     */
    private fun setUpTabLayout() {
        binding?.let { binding ->
            binding.tabLayout.apply {
                if (tabCount > 0) {
                    // If tabs have already been added, remove them to avoid duplicates
                    removeAllTabs()
                }
                if(!UtilFeatureFlagRetriever.isClippedDealsMigrationEnabled())
                    // Drops the clipped-deals code 2 when migration is off, so later codes move
                    // one position left to match the missing tab.
                    dealsViewModel.dealsViewPagerList.remove(2)
                addTab(
                    newTab().apply {
                        text = getString(R.string.all_deals)
                        contentDescription = getString(R.string.all_deals_content_description)
                    },
                )
                addTab(
                    newTab().apply {
                        text = getString(R.string.categories)
                        contentDescription = getString(R.string.categories_deals_content_description)
                    },
                )
                if (UtilFeatureFlagRetriever.isClippedDealsMigrationEnabled()) {
                    addTab(
                        newTab().apply {
                            text = getString(R.string.tab_clippedDeals)
                            contentDescription = getString(R.string.tab_clippedDeals)
                        },
                    )
                    // The contains check stops code 2 from being added twice when the view is
                    // created again. It goes in at index 2 to sit behind the categories tab.
                    if(!dealsViewModel.dealsViewPagerList.contains(2))
                        dealsViewModel.dealsViewPagerList.add(2, 2)
                }
                if(UtilFeatureFlagRetriever.isRemoveForU()){
                    // Drops the ForYou code 3 instead of adding its tab, so the positions of promo
                    // and bogo still match the list.
                    dealsViewModel.dealsViewPagerList.remove(3)
                }else{
                    addTab(
                        newTab().apply {
                            text = getString(R.string.for_you)
                            contentDescription = getString(R.string.for_you_deals_content_description)
                        },
                    )
                }
                addTab(
                    newTab().apply {
                    text = getString(R.string.promo)
                    contentDescription = getString(R.string.promo_deals_content_description)
                })
                addTab(
                    newTab().apply {
                    text = getString(R.string.bogo_deals)
                    contentDescription = getString(R.string.bogo_deals_content_description)
                })
            }
            binding.dealViewPager.apply {
                // The adapter is built from the list after it has been trimmed, so its page count
                // follows the tabs added above.
                adapter = DealsViewPagerAdapter(
                    dealsViewModel.dealsViewPagerList,
                    childFragmentManager, lifecycle
                )
            }
        }
    }
}
