/*
 * Shows the personalised deals feed through a DealsForYouViewModel that onCreate builds and
 * onViewCreated binds to the layout. The fragment then reacts to the view model's LiveData
 * streams. The loading state turns pull-to-refresh on and off, navigation events are routed by
 * action id to parent fragments, the activity or the NavController, and error and clip-error
 * events open dialogs. The feed reloads when the screen becomes visible, on pull-to-refresh,
 * through reloadData, and when a see-all dialog reports should_refresh_data. The view model must
 * exist before onViewCreated runs, and the binding is only usable between onViewCreated and
 * onDestroyView.
 */
package com.gg.uma.feature.deals.ui.viewpagerui

import android.os.Bundle
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.SpaceItemDecoratorForDeals
import com.gg.uma.feature.loyaltyhub.deals.adapter.DealsDataAdapter
import com.gg.uma.feature.deals.ui.AllDealsFragment
import com.gg.uma.feature.deals.ui.DealsFragment
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.deals.viewmodel.DealsForYouViewModel
import com.gg.uma.feature.deals.viewmodel.DealsViewModelFactory
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.mylist.MyListTabDealsFragment
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.OfferUtils
import com.gg.uma.util.UserUtils
import com.gg.uma.util.Util
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDealsForYouBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.observeOnce

/**
 * Fragment responsible for displaying the 'Deals for You' feed.
 */
class DealsForYouFragment : DealsBaseFragment(R.layout.fragment_deals_for_you) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so every access goes through a safe call
     * and does nothing while no view exists.
     */
    private var binding: FragmentDealsForYouBinding? = null
    /**
     * Set just before each NavController navigation in the fallback branch and cleared by
     * reloadObserver, so one see-all return triggers at most one refresh.
     */
    private var navigatedToSeeAll = false

    /**
     * Assigned in initViewModel during onCreate. screenVisible checks isInitialized because it can
     * be called before that happens.
     */
    lateinit var dealsForYouViewModel: DealsForYouViewModel

    companion object {
        val TAG = "DealsForYouFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This flag decides whether error dialogs are shown and whether reloadObserver may
        // refresh.
        isFragmentVisible = true
        initViewModel()
    }

    /**
     * Refreshes only when the screen is becoming visible and no load is running. Rewards data is
     * refreshed only for logged-in users.
     */
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        // Check for initialization to prevent crashes if the fragment is not yet created
        if (!::dealsForYouViewModel.isInitialized) return

        if (isVisible) {
            // The value must be exactly false. If isAPILoading has never emitted, null == false is
            // false and the refresh is skipped.
            if ((dealsForYouViewModel.isAPILoading.value == false)) {
                dealsForYouViewModel.refreshDealsForYou()
                val loginPreferences = LoginPreferences(Settings.GetSingltone().appContext)
                if (loginPreferences.isLoggedIn){
                    dealsForYouViewModel.refreshRewardsData()
                }
                // Nudge the recycler view by one pixel.
                binding?.rvDealsForYou?.smoothScrollBy(0, 1)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaches the binding to the view the base class inflated. It must run first because
        // observeAndPopulateData reads the binding.
        binding = DataBindingUtil.bind(view)
        // Sets the observers for the views
        observeAndPopulateData()
        observeScreenNavigation(view)
        // When the parent is a DealsFragment, this sets two static AllDealsFragment flags and then
        // switches to the tab that getDealsTabPosition returns for index 0. For any other parent
        // nothing happens.
        dealsForYouViewModel.navigateToAllDealsLiveData.observe(
            viewLifecycleOwner,
            Observer {
                var parent = requireParentFragment()
                if (parent is DealsFragment) {
                    AllDealsFragment.OPEN_KEYPAD_FOR_LOCAL_SEARCH = true
                    AllDealsFragment.IGNORE_FOCUS_EVENT = true
                    parent.setSelectedTab(dealsForYouViewModel.getDealsTabPosition(0))
                }
            },
        )
        observeClipDealForTooltip()
        // Font scaling applies only to the local search field and its label, and only while the
        // feature flag is on.
        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            Util.applyUserPreferenceFontScaleFrom16Sp(
                editText = binding?.svLocalSearch?.etLocalSearch,
                bottomNavTextView = null,
                textView = binding?.svLocalSearch?.tvLocal,
                context = requireContext(),
            )
        }
    }

    /**
     * Listens to the navigation events and switches between screens based on the action id
     */
    private fun observeScreenNavigation(view: View) {
        // Routes each navigation event by its action id. The numeric codes and known view ids are
        // handled here. Any other id is treated as a navigation action and passed with its extras
        // to the NavController.
        dealsForYouViewModel.screenNavigationLiveDataObserver.observe(
            viewLifecycleOwner,
        ) { screenNavigation ->
            val extras = screenNavigation.extraData
            when (screenNavigation.screenNavigationAction) {
                // Launch offer details
                3002 -> {
                    // If extras or the parcel is missing, data is null and getOfferObject receives
                    // null id and timestamp.
                    val data = extras?.getParcelable<DealUiModel>("data_model")
                    (requireActivity() as MainActivity).launchOfferDetailsScreen(
                        OfferUtils.getOfferObject(data?.id, data?.offerTs),
                    )
                }
                // Open the Flipp deals list
                3027 -> {
                    view.navigateSafely(R.id.action_homeFragment_to_flippListContainer)
                }
                // With the migration flag on, the grandparent is hard-cast to
                // DealsContainerFragment. With it off, the great-grandparent is safely cast to
                // DashBoardFragment, and the two static MyItems flags are set before the bottom
                // tab changes.
                R.id.my_list_clipped_deals -> {
                    if(UtilFeatureFlagRetriever.isClippedDealsMigrationEnabled()){
                        (parentFragment?.requireParentFragment() as DealsContainerFragment).navToClippedDeals()
                    }else {
                        val fragment =
                            this@DealsForYouFragment.parentFragment?.parentFragment?.requireParentFragment()
                        (fragment as? DashBoardFragment)?.run {
                            MyItemsFragment.selectMyListDeals = true
                            MyListTabDealsFragment.navigatingFromAllDealsClipLink = true
                            setBottomNavigationViewTab(R.id.myItemsContainerFragment)
                        }
                    }
                }
                // Switches to the first deals tab from the welcome card
                R.id.tv_welcome_card_action_clip -> {
                    // Same tab switch as the all-deals actions below: index 0, and only inside a
                    // DealsFragment.
                    var parent = requireParentFragment()
                    if (parent is DealsFragment) {
                        parent.setSelectedTab(dealsForYouViewModel.getDealsTabPosition(0))
                    }
                }
                // Walks three parent levels and switches the bottom navigation to browse only if
                // that ancestor is a DashBoardFragment. Otherwise it does nothing.
                R.id.layout_see_all_browse_category -> {
                    this@DealsForYouFragment.parentFragment?.parentFragment?.requireParentFragment()?.run {
                        (this as? DashBoardFragment)?.apply {
                            setBottomNavigationViewTab(R.id.browseFragment)
                        }
                    }
                }
                R.id.btn_browse_all_deals,R.id.cl_AllDealsLink ->{
                    var parent = requireParentFragment()
                    if (parent is DealsFragment) {
                        parent.setSelectedTab(dealsForYouViewModel.getDealsTabPosition(0))
                    }
                }
                // Category actions pick tab index 1, while the all-deals actions pick index 0.
                R.id.btn_browse_deals_category,R.id.cl_CategoriesLink ->{
                    var parent = requireParentFragment()
                    if (parent is DealsFragment) {
                        parent.setSelectedTab(dealsForYouViewModel.getDealsTabPosition(1))
                    }
                }
                R.id.work_in_progress ->{
                    showWorkInProgress()
                }
                else -> {
                    // The savedStateHandle is read before navigate, while the current back stack
                    // entry is still this fragment's. After navigating, the current entry would be
                    // the dialog.
                    if (screenNavigation.screenNavigationAction == R.id.action_dealsFragment_to_seeAllDialogFragment) {
                        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("should_refresh_data")?.observe(viewLifecycleOwner, reloadObserver)
                    }

                    // Set for every fallback navigation, not only see-all, but it has an effect
                    // only after reloadObserver is registered by the see-all case.
                    navigatedToSeeAll = true

                    findNavController().navigate(screenNavigation.screenNavigationAction, extras)
                }
            }
        }
        // Any non-null emission refreshes the feature items on the adapter, which is cast to
        // DealsDataAdapter. The emitted position itself is not used.
        dealsForYouViewModel.updateRewardsLiveData.observe(viewLifecycleOwner){
            binding?.rvDealsForYou?.adapter?.let { adapter ->
                it?.let { position ->
                (adapter as DealsDataAdapter).refreshFeatureItems()
                }
            }
        }
    }

    /**
     * Observes the data that needs to be populated
     */
    private fun observeAndPopulateData() {
        LogAdapter.debug(TAG, "populate data")
        binding?.run {
            // Data binding expressions need a lifecycle owner to follow LiveData. The view
            // lifecycle is used so they stop when the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewmodel = dealsForYouViewModel
            listener = dealsForYouViewModel
            mainviewmodel = (requireActivity() as MainActivity).viewModel

            //Apply space between items
            val itemDecoration = SpaceItemDecoratorForDeals()
            binding?.rvDealsForYou?.addItemDecoration(itemDecoration)

            setIconForSwipeRefresh(swipeRefreshForYouList)

            // Guests never see the cancel icon in the local search bar.
            if (!LoginPreferences(context).isLoggedIn) {
                svLocalSearch.ivCancel.visibility = View.GONE
            }
            //Pull to refresh stays disabled until loading has finished
            swipeRefreshForYouList.isEnabled = false
            //Sets the listener for the main Pull to refresh feature
            swipeRefreshForYouList.setOnRefreshListener {
                if (NetworkUtil.isNetworkAvailable(requireContext())) {
                    // Here null counts as not loading, unlike screenVisible, so a swipe before the
                    // first loading value still refreshes.
                    if (dealsForYouViewModel.isAPILoading.value != true) {
                        //API call trigger
                        dealsForYouViewModel.setForYouDealsLoadingState(true)
                        // The swipe spinner is dismissed at once, and progress is tracked through
                        // setForYouDealsLoadingState instead.
                        swipeRefreshForYouList.isRefreshing = false
                        dealsForYouViewModel.refreshDealsForYou(forceRefresh = true)
                        //Disables pull to refresh while api call is triggered
                        swipeRefreshForYouList.isEnabled = false
                    }
                } else {
                    //Stop loading indicator
                    swipeRefreshForYouList.isRefreshing = false
                    // Reset the loading state and show the no internet error
                    dealsForYouViewModel.setForYouDealsLoadingState(false)
                    // Offline: the loading state is reset and no request is made.
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
        }

        // Only false re-enables the swipe. A true emission leaves the state as it is.
        dealsForYouViewModel.isAPILoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                // Enable pull to refresh events from swipe refresh
                binding?.swipeRefreshForYouList?.isEnabled = true
            }
        }
        //Launches the scan screen when requested
        dealsForYouViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }
    }

    /**
     * The view model is scoped to this fragment. Its observers use the fragment itself as owner
     * because no view exists yet in onCreate, so they stay active across view recreation.
     */
    private fun initViewModel() {
        if (context != null) {
            dealsForYouViewModel = ViewModelProvider(
                this,
                DealsViewModelFactory(requireContext()),
            )[DealsForYouViewModel::class.java]
        }
        // Observer used for listening to the errors
        dealsForYouViewModel.errorMessageLiveDataObserver.observe(
            this,
        ) { error ->
            if (isFragmentVisible) {
                // The dialog shows only while the fragment is marked visible, but pull-to-refresh
                // is re-enabled in either case so the user can retry.
                showErrorAlertDialog(error)
            }
            // Enables the pull to refresh
            binding?.swipeRefreshForYouList?.isEnabled = true
        }
        dealsForYouViewModel.clipErrorDialogLiveData.observe(this) {
            // This observer outlives the view, so attachment is checked before requireContext is
            // used.
            if (isAdded) { // Ensure the Fragment is attached
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
    }
    override fun onDestroyView() {
        // Cleared before super so no callback reaches a binding whose view is being destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Forces a reload through the same view model call that pull-to-refresh uses.
     */
    override fun reloadData() {
        dealsForYouViewModel.refreshDealsForYou(forceRefresh = true)
    }
    // Navigates to member for you on the dashboard
    private fun navigateToMemberForYouFragment() {
        // Walks three parent levels and acts only if that ancestor is a DashBoardFragment.
        val fragment = this@DealsForYouFragment?.parentFragment?.parentFragment?.parentFragment
        if (fragment != null && fragment is DashBoardFragment) {
            fragment.navigateToMemberForYouFragment()
        }
    }

    /**
     * Observes a one time click event of the clip deal and shows the tool tip over it.
     */
    private fun observeClipDealForTooltip() {
        // observeOnce handles only the first clip event after each view creation. Later clips in
        // the same view get no tooltip.
        dealsForYouViewModel.clipDeal.observeOnce(
            viewLifecycleOwner,
        ) { clipDealView ->

            if (UserUtils.shouldShowClipDealsTip(requireContext())) {
                /**
                 * Show tool tip delayed as we need the following sequence
                 * 1. Clip Deal toast
                 * 2. Tool tip for clip deal
                 */
                view?.postDelayed({
                    // The tooltip needs an attached fragment for its activity.
                    if (!isAdded) return@postDelayed
                    // Only ConstraintLayout clip views are handled. The anchor is looked up by an
                    // id from another module's R class, and if it is missing no tooltip is shown.
                    if(clipDealView is ConstraintLayout) {
                        // Anchor view inside the clipped deal
                        val tickMarkView = clipDealView.findViewById<View>(com.dornerel.andztp.R.id.tv_eligible_products)
                        tickMarkView?.let { clipImageView ->
                            TooltipUtil.createTooltip(
                                activity = requireActivity(),
                                viewTarget = clipImageView,
                            ) {
                                // The callback given to createTooltip moves focus to the clipped
                                // deal stored in clippedDealDataForAda and then disables the
                                // clip-deals tip for this context.
                                Util.addFocusToClippedDealView(
                                    dealsForYouViewModel.clippedDealDataForAda?.first,
                                    dealsForYouViewModel.clippedDealDataForAda?.second,
                                )
                                UserUtils.disableClipDealsTip(clipImageView.context)
                            }
                        }
                    }
                }, Constants.FOCUS_TOOLTIP_AFTER_TOAST_DELAY_TIME)
            }
        }
    }

    /**
     * Property initialisers run at construction, so this observer exists before
     * observeScreenNavigation registers it. Any emitted value counts, true or false. Example:
     * opening see-all sets navigatedToSeeAll to true, the returned result fires this observer, the
     * flag drops to false and a normal refresh runs. A repeat emission without a new navigation is
     * ignored.
     */
    private val reloadObserver = Observer<Any> {
        if (isFragmentVisible && navigatedToSeeAll) {
            navigatedToSeeAll = false
            dealsForYouViewModel.refreshDealsForYou()
        }
    }
}
