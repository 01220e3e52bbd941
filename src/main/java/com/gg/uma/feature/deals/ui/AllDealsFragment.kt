/*
 * Shows every deal as a two-column grid with a full-width sort/filter pill row at the top, a local
 * search field and pull-to-refresh, all driven by one DealsAllViewModel. onCreate builds the view
 * model and applies the expiring-soon argument. onViewCreated binds the layout, wires refresh and
 * then observes the view model's LiveData for loading, scrolling, keypad, focus, analytics,
 * navigation, tooltip and profiling events. The companion flags OPEN_KEYPAD_FOR_LOCAL_SEARCH and
 * IGNORE_FOCUS_EVENT are shared by every instance and act as one-shot requests that this fragment
 * consumes and resets. A pause marks the search query for clearing on the next visible screen
 * unless setLocalSearchQuery runs in between.
 */
package com.gg.uma.feature.deals.ui

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.ui.RefineCouponsBottomSheetFragment.SortBy
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.uimodel.LocalDealsSearchUiModel
import com.gg.uma.feature.deals.viewmodel.DealsAllViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListDealsUiModel
import com.gg.uma.feature.mylist.MyListTabDealsFragment
import com.gg.uma.feature.progressiveprofiling.ui.ProgressiveProfilingBaseFragment
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentAllCouponsBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsAction
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.observeOnce
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllDealsFragment : DealsBaseFragment(R.layout.fragment_all_coupons) {
    /**
     * Set in onViewCreated and nulled in onDestroyView, so every use goes through a safe call and
     * does nothing while no view exists.
     */
    private var binding: FragmentAllCouponsBinding? = null
    /**
     * Assigned in onCreate by initViewModel; code that can run earlier must check
     * isDealsAllViewModelInitialised first.
     */
    lateinit var dealsViewModel: DealsAllViewModel
    /**
     * Set true in onPause and false by setLocalSearchQuery; screenVisible reads it to decide
     * whether to drop the current query.
     */
    private var shouldClearLocalSearchQuery: Boolean = false
    /**
     * Kept so onDestroyView can remove a tooltip that is still on screen.
     */
    private var dealTooltip: TooltipPopup? = null

    /**
     * Lets callers test the lateinit field, since reading it before onCreate throws.
     */
    fun isDealsAllViewModelInitialised(): Boolean {
        return this::dealsViewModel.isInitialized
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // Missing arguments or a missing key both give false; newInstance is what stores the key.
        dealsViewModel.sortByExpiry = arguments?.getBoolean(EXPIRING_SOON_TAB_SELECTED, false) ?: false
        if (dealsViewModel.sortByExpiry) {
            dealsViewModel.refineSortBy = SortBy.EXPIRING
        }
    }

    override fun screenVisible(visible: Boolean) {
        super.screenVisible(visible)
        // A null loading value counts as not false, so no refresh runs until the view model has
        // published a loading state.
        if (visible && isDealsAllViewModelInitialised()  && dealsViewModel.isAPILoading.value == false) {
            LogAdapter.debug(TAG, "calling API to fetch all data ")
            dealsViewModel.refreshDealsData()
            binding?.allDealsRecyclerView?.smoothScrollBy(0, 1)
            // The query is cleared only when it is non-empty and a pause has happened since the
            // last setLocalSearchQuery call.
            if (dealsViewModel.searchQuery.isNotNullOrEmpty()) {
                if (shouldClearLocalSearchQuery) {
                    dealsViewModel.clearSearchQuery()
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view already inflated from the layout passed to the base class constructor.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = dealsViewModel
            listener = dealsViewModel
            searchData = LocalDealsSearchUiModel(true)
            val isLoggedIn = LoginPreferences(context).isLoggedIn
            if (!isLoggedIn) {
                // Guests get no cancel icon in the search bar.
                svLocalSearch.ivCancel.visibility = View.GONE
            }
            allDealsRecyclerView.itemAnimator = null
            // Pull-to-refresh starts disabled; the isAPILoading observer enables it once a load
            // finishes, and it is disabled again after each refresh starts.
            swipeRefreshMyallList.isEnabled = false
            swipeRefreshMyallList.setIconForSwipeRefresh()
            swipeRefreshMyallList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // A pull while a load is still running is ignored.
                    if (dealsViewModel.isAPILoading.value == false) {
                        dealsViewModel.setAllCouponsLoadingState(true)
                        // The spinner is stopped at once; the view model's loading state shows
                        // progress instead, and the query is cleared before the forced refresh.
                        swipeRefreshMyallList.isRefreshing = false
                        dealsViewModel.clearSearchQuery()
                        dealsViewModel.refreshDealsData(forceRefresh = true)
                        swipeRefreshMyallList.isEnabled = false
                    }
                } else {
                    // Offline, the spinner and loading state are reset and an alert explains why
                    // nothing loaded.
                    swipeRefreshMyallList.isRefreshing = false
                    dealsViewModel.setAllCouponsLoadingState(false)
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
        }
        (binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager).apply {

            // Example: position 0, the pill row, spans both columns; positions 1 and 2 take one
            // column each and share the next row.
            spanSizeLookup = (object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (position == SORT_FILTER_PILLS_POSITION) SPAN_COUNT else  SPAN_COUNT_ONE
                }
            })
            spanCount = SPAN_COUNT
        }

        binding?.allDealsRecyclerView?.itemAnimator = null

        // Runs on every view creation, so returning to this fragment fetches again.
        dealsViewModel.fetchAllDealsData()
        observeScreenNavChanges(view)

        dealsViewModel.isAPILoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                binding?.swipeRefreshMyallList?.isEnabled = true
            }
        }
        dealsViewModel.scrollToTop.observe(viewLifecycleOwner) {
            if (it) (binding?.allDealsRecyclerView?.layoutManager as GridLayoutManager).scrollToPosition(0)
        }
        // 1 opens the keypad, 2 closes it
        dealsViewModel.handleKeypad.observe(viewLifecycleOwner) {
            when (it) {
                1 -> launchKeypadForSearch(true)
                2 -> hideKeyboard()
                else -> {
                    // Any value other than 1 or 2 opens the keypad only when the shared request
                    // flag is set.
                    launchKeypadForSearch(OPEN_KEYPAD_FOR_LOCAL_SEARCH)
                }
            }

        }
        dealsViewModel.searchFocusLiveData.observe(viewLifecycleOwner) {
            // One-shot suppression: when another screen sets the flag, the next focus event is
            // swallowed without analytics or hiding the keyboard, and the flag is reset.
            if (IGNORE_FOCUS_EVENT) {
                IGNORE_FOCUS_EVENT = false
            } else {
                if (it) {
                    AnalyticsReporter.reportAction(AnalyticsAction.DEALS_SEARCH)
                } else {
                    hideKeyboard()
                }
            }
        }
        dealsViewModel.fireTrackStateCall.observe(viewLifecycleOwner) {
            trackState(it)
        }
        dealsViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }
        // Touching the list drops focus from the search field and hides the keyboard; returning
        // false leaves the touch unconsumed so scrolling still works.
        binding?.allDealsRecyclerView?.setOnTouchListener { _, _ ->
            binding?.svLocalSearch?.etLocalSearch?.apply {
                if (hasFocus()) {
                    Utils.hideKeyboard(this@AllDealsFragment.context, this@AllDealsFragment.view)
                    clearFocus()
                }
            }
            false
        }
        observeClipDealForTooltip()
        observeProgressiveProfilingFlow()

        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            Util.applyUserPreferenceFontScaleFrom16Sp(
                binding?.svLocalSearch?.etLocalSearch,
                null,
                binding?.svLocalSearch?.tvLocal,
                requireContext()
            )
        }
    }

    private fun observeProgressiveProfilingFlow() {
        dealsViewModel.navigateToProgressiveProfilingLiveData.observe(
            viewLifecycleOwner
        ) { navigateToProgressiveProfiling ->
            if (navigateToProgressiveProfiling) {
                // Shown on the child fragment manager each time the view model emits true.
                ProgressiveProfilingBaseFragment.getInstance().show(childFragmentManager, TAG)
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Opens the keypad only if another screen requested it through the shared flag.
        launchKeypadForSearch(OPEN_KEYPAD_FOR_LOCAL_SEARCH)
    }

    override fun onPause() {
        super.onPause()
        Utils.hideKeyboard(context, view)
        // Makes the next screenVisible clear the search query unless setLocalSearchQuery is called
        // first.
        shouldClearLocalSearchQuery = true
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            Utils.hideKeyboard(context, view)
        }
    }


    /**
     * Keeps the current search query through the next screenVisible after a pause.
     */
    fun setLocalSearchQuery() {
        shouldClearLocalSearchQuery = false
    }

    private fun observeScreenNavChanges(view: View) {
        dealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                R.id.work_in_progress -> showWorkInProgress()
                R.id.my_list_clipped_deals -> {
                    // With the flag on, clipped deals open through the DealsContainerFragment two
                    // levels up; otherwise the DashBoardFragment three levels up switches the
                    // bottom tab, after static fields on the my-list screens are set so those
                    // screens can read them when shown.
                    if (UtilFeatureFlagRetriever.isClippedDealsMigrationEnabled()) {
                        (parentFragment?.requireParentFragment() as DealsContainerFragment).navToClippedDeals()
                    } else {
                        (parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment)?.let { dashBoardFragment ->
                            MyItemsFragment.selectMyListDeals = true
                            // The navigation data is set only when the all-deals type is selected.
                            if (dealsViewModel.selectedDealsType == DealsAllViewModel.DealsType.ALL_DEALS) {
                                MyItemsFragment.navData =
                                    "cta:deals:all-deals:all|coupon-card-all-clipped-deals"
                            }
                            MyListTabDealsFragment.navigatingFromAllDealsClipLink = true
                            dashBoardFragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)

                        }
                    }
                }
                R.id.tv_category_refine -> {
                    // The keyboard is hidden before the refine sheet opens; the sheet shares this
                    // fragment's view model.
                    hideKeyboard()
                    RefineCouponsBottomSheetFragment.getInstance(dealsViewModel)
                        .show(childFragmentManager, RefineCouponsBottomSheetFragment.TAG)
                }

                3027 -> view.navigateSafely(
                    R.id.action_homeFragment_to_flippListContainer
                )

                3002 -> {
                    Utils.hideKeyboard(context, this.view)
                    // A coupon type of "WS" means the parcel holds a MyListDealsUiModel; any other
                    // value reads a DealUiModel.
                    val offerObject: Any? = if (it.extraData?.getString("couponType") == "WS") {
                        it.extraData?.getParcelable<MyListDealsUiModel>("data_model")
                    } else {
                        it.extraData?.getParcelable<DealUiModel>("data_model")
                    }
                    // Branches are tested in order, so a null object matches the first branch and
                    // opens list details with null; a DealUiModel opens details built from its id
                    // and offerTs; any other type opens nothing.
                    when (offerObject) {
                        null, is MyListDealsUiModel -> { // If offerObject is null or MyListDealsUiModel
                            (requireActivity() as MainActivity).launchOfferDetailsScreenFromList(offerObject as? MyListDealsUiModel)
                        }
                        null, is DealUiModel -> { // If offerObject is null or DealUiModel
                            (requireActivity() as MainActivity).launchOfferDetailsScreen(
                                OfferUtils.getOfferObject(
                                    (offerObject as? DealUiModel)?.id,
                                    (offerObject as? DealUiModel)?.offerTs
                                )
                            )
                        }
                    }
                }

                else -> findNavController().navigate(it.screenNavigationAction, it.extraData)
            }
        }
    }

    private fun hideKeyboard() {
        // Focus is cleared before the keyboard is hidden.
        binding?.svLocalSearch?.etLocalSearch?.clearFocus()
        Utils.hideKeyboard(context, view)
    }

    private fun initViewModel() {
        dealsViewModel = ViewModelProvider(
            this, DealsViewModelFactory(requireContext().applicationContext)
        )[DealsAllViewModel::class.java]
        // These observers use the fragment's own lifecycle, so they are registered once in
        // onCreate and stay active across view recreations.
        this.dealsViewModel.errorMessageLiveDataObserver.observe(this) { message: String ->
            //Display the error message to the user, when the fragment is visible to the user.
            if (isFragmentVisible) {
                showErrorAlertDialog(message)
            }
        }
        dealsViewModel.clipErrorDialogLiveData.observe(this) {
            // The dialog needs a context, so it is shown only while the fragment is attached.
            if (isAdded) {
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
    }

    override fun reloadData() {
        context?.let {
            // Offline, a reload request does nothing.
            if (NetworkUtil.isNetworkAvailable(it)) {
                dealsViewModel.refreshDealsData(forceRefresh = true)
            }
        }
    }

    private fun launchKeypadForSearch(openKeyPad: Boolean) {
        try {
            if (openKeyPad) {
                // The list is scrolled to the top, then focus and the keyboard are requested 100
                // ms later on the main thread.
                binding?.allDealsRecyclerView?.layoutManager?.scrollToPosition(0)
                CoroutineScope(Dispatchers.Main).launch {
                    delay(100)
                    binding?.svLocalSearch?.etLocalSearch?.apply {
                        requestFocus()
                        Utils.showKeyboard(this@AllDealsFragment.context, this)
                        // The flag resets only when the search field still exists after the delay;
                        // if the view was destroyed, the request stays pending for the next
                        // resume.
                        OPEN_KEYPAD_FOR_LOCAL_SEARCH = false
                    }
                }
            }
        } catch (ex: Exception) {
            reportError(ex)
        }
    }

    private fun navigateToMemberForYouFragment() {
        parentFragment?.parentFragment?.parentFragment.let {
            if (it != null && it is DashBoardFragment) {
                it.navigateToMemberForYouFragment()
            }
        }
    }

    companion object {
        const val SPAN_COUNT = 2
        const val SPAN_COUNT_ONE: Int = 1
        const val SORT_FILTER_PILLS_POSITION = 0
        val TAG: String = "AllDealsFragment"
        const val EXPIRING_SOON_TAB_SELECTED: String = "expiring_soon_selected"
        /**
         * Set outside this class; consumed by onResume and by the keypad observer's fallback
         * branch.
         */
        var OPEN_KEYPAD_FOR_LOCAL_SEARCH: Boolean = false
        /**
         * Set outside this class; consumed by the next searchFocusLiveData emission.
         */
        var IGNORE_FOCUS_EVENT: Boolean = false

        /**
         * Stores the tab flag that onCreate reads to pick expiry sorting.
         */
        fun newInstance(isExpiryTab: Boolean): AllDealsFragment {
            val fragInstance = AllDealsFragment()
            val bundle = Bundle()
            bundle.putBoolean(EXPIRING_SOON_TAB_SELECTED, isExpiryTab)
            fragInstance.arguments = bundle
            return fragInstance
        }
    }

    override fun onDestroyView() {
        dealTooltip?.removeTooltipView()
        // Resets the deal type so a recreated view starts from all deals.
        dealsViewModel.selectedDealsType = DealsAllViewModel.DealsType.ALL_DEALS
        // The binding is cleared before super.onDestroyView.
        binding = null
        super.onDestroyView()
    }

    private fun observeClipDealForTooltip() {
        // Fires only for the first clip event per view, and only while the user's clip-deals tip
        // setting allows it.
        dealsViewModel.clipDeal.observeOnce(viewLifecycleOwner) {
            val view = it as? View
            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                // After the delay, the tooltip anchors to the eligible-products view inside the
                // clipped card when that card is a ConstraintLayout; when it finishes, focus moves
                // to the clipped deal and the tip is turned off for later clips.
                this.view?.postDelayed({
                    (view as? ConstraintLayout)?.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                        ?.let { tooltipView ->
                            dealTooltip = TooltipUtil.createTooltip(
                                requireActivity(),
                                tooltipView,
                                onFinish = {
                                    Util.addFocusToClippedDealView(dealsViewModel.clippedDealDataForAda?.first, dealsViewModel.clippedDealDataForAda?.second)
                                    UserUtils.disableClipDealsTip(requireContext())
                                },
                            )
                        }
                }, Constants.FOCUS_TOOLTIP_AFTER_TOAST_DELAY_TIME)
            }
        }
    }
}
