/*
 * Shows the deal categories inside a parent deals screen by binding a CategoriesViewModel to a
 * data-bound layout and reacting to its LiveData events. The view model is created and first asked
 * for data in onCreate, before any view exists. It is asked again whenever the tab becomes
 * visible, on pull-to-refresh, on reloadData and after returning from a see-all screen. Navigation
 * runs through the parent fragment's view. Pull-to-refresh stays disabled until the view model
 * reports that loading has finished.
 */
package com.gg.uma.feature.deals.ui.viewpagerui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.clip.ui.ClipErrorDialogFactory
import com.gg.uma.feature.deals.ui.AllDealsFragment
import com.gg.uma.feature.deals.ui.DealsFragment
import com.gg.uma.feature.deals.viewmodel.CategoriesViewModel
import com.gg.uma.feature.deals.viewmodel.CategoriesViewModelFactory
import com.gg.uma.util.NetworkUtil
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentDealsCategoriesBinding
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class DealsCategoriesFragment : DealsBaseFragment(R.layout.fragment_deals_categories) {

    private lateinit var categoryViewModel: CategoriesViewModel
    private var binding: FragmentDealsCategoriesBinding? = null
    /**
     * Set on every navigation from navigateToDetails and cleared by reloadObserver, so one refresh
     * signal reloads at most once per trip.
     */
    private var navigatedToSeeAll = false
    /**
     * Reacts to any value stored under "should_refresh_data", but only while this tab is visible.
     */
    private val reloadObserver = Observer<Any> {
        if (isFragmentVisible && navigatedToSeeAll) {
            navigatedToSeeAll = false
            categoryViewModel.getDealsCategoriesData()
        }
    }


    /**
     * Every time the tab becomes visible the categories are requested again, without the true flag
     * that the refresh paths pass.
     */
    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        if (isVisible) {
            categoryViewModel.getDealsCategoriesData()
        }
    }


    /**
     * The view model is set up here, so the lateinit field is ready before screenVisible,
     * onViewCreated or reloadData read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DataBindingUtil.bind(view)

        binding?.run {
            lifecycleOwner = viewLifecycleOwner
            viewmodel = categoryViewModel
            listener = categoryViewModel
            swipeRefreshCategoryList.setIconForSwipeRefresh()

            // Guests do not get the cancel icon in the local search bar.
            if (!LoginPreferences(context).getIsLoggedIn()) {
                this.svLocalSearch.ivCancel.visibility = View.GONE
            }

            // Stays off until isAPILoading emits false, and each refresh turns it off again, so a
            // second pull cannot start during a load.
            swipeRefreshCategoryList.isEnabled = false
            swipeRefreshCategoryList.setOnRefreshListener {
                val isNetworkAvailable = NetworkUtil.isNetworkAvailable(requireContext())
                if (isNetworkAvailable) {
                    // A null value means loading has not been reported yet, which fails this
                    // comparison, so the pull is ignored.
                    if (categoryViewModel.isAPILoading.value == false) {
                        categoryViewModel.setCategoryDealsLoadingState(true)
                        // The swipe spinner is hidden at once, and progress is shown through
                        // setCategoryDealsLoadingState instead.
                        swipeRefreshCategoryList.isRefreshing = false
                        categoryViewModel.getDealsCategoriesData(true)
                        swipeRefreshCategoryList.isEnabled = false
                    }
                } else {
                    swipeRefreshCategoryList.isRefreshing = false
                    categoryViewModel.setCategoryDealsLoadingState(false)
                    showErrorAlertDialog(getString(R.string.internet_not_enabled))
                }
            }
        }
        categoryViewModel.isAPILoading.observe(viewLifecycleOwner) { isLoading ->
            if (!isLoading) {
                binding?.swipeRefreshCategoryList?.isEnabled = true
            }
        }
        // Only acts when the parent is a DealsFragment: it sets the two static flags read by
        // AllDealsFragment, then switches to the tab given by getDealsTabPosition(0).
        categoryViewModel.navigateToAllDealsLiveData.observe(viewLifecycleOwner) {
            requireParentFragment().let { parentFragment ->
                if (parentFragment is DealsFragment) {
                    AllDealsFragment.OPEN_KEYPAD_FOR_LOCAL_SEARCH = true
                    AllDealsFragment.IGNORE_FOCUS_EVENT = true
                    parentFragment.let { dealsFragment ->
                        dealsFragment.setSelectedTab(categoryViewModel.getDealsTabPosition(0))
                    }
                }
            }
        }
        categoryViewModel.launchScanLiveData.observe(viewLifecycleOwner) {
            (requireActivity() as MainActivity).launchScanFromAnywhere()
        }
        if (UtilFeatureFlagRetriever.isFontScalingEnabled()) {
            Util.applyUserPreferenceFontScaleFrom16Sp(
                this@DealsCategoriesFragment.binding?.svLocalSearch?.etLocalSearch,
                null,
                this@DealsCategoriesFragment.binding?.svLocalSearch?.tvLocal,
                requireContext()
            )
        }
    }


    private fun initViewModel() {
        // When context is null, categoryViewModel stays unassigned, and the observe call below
        // would then fail.
        context?.let { context ->
            categoryViewModel =
                ViewModelProvider(
                    this, CategoriesViewModelFactory(context)
                )[CategoriesViewModel::class.java]
        }
        // These observers are tied to the fragment rather than to the view lifecycle, so they
        // survive view recreation.
        categoryViewModel.errorMessageLiveDataObserver.observe(this) { message ->
            if (isFragmentVisible) {
                showErrorAlertDialog(message)
            }
        }
        categoryViewModel.screenNavigationLiveDataObserver.observe(this) { screenNavigation ->
            navigateToDetails(screenNavigation)
        }
        categoryViewModel.getDealsCategoriesData()
        categoryViewModel.clipErrorDialogLiveData.observe(this) { _ ->
            if (isAdded) {
                // The isAdded check keeps requireContext from throwing once the fragment is
                // detached.
                ClipErrorDialogFactory.createAndDisplayDialog(requireContext())
            }
        }
    }

    private fun navigateToDetails(nav: ScreenNavigation) {
        // Uses the parent's view to find the nav controller; with no parent view the navigation
        // event is dropped.
        val view = parentFragment?.view
        view?.let {
            if (nav.screenNavigationAction == R.id.action_dealsFragment_to_seeAllSavingsFragments ||
                nav.screenNavigationAction == R.id.action_dealsFragment_to_seeAllDialogFragment
            ) {
                // Registered on the current entry before navigating, so it hears the key when the
                // see-all screen sets it on its way back.
                findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
                    "should_refresh_data"
                )?.observe(viewLifecycleOwner, reloadObserver)
            }
            navigatedToSeeAll = true
            Navigation.findNavController(it).navigate(nav.screenNavigationAction, nav.extraData)
        }
    }

    override fun onDestroyView() {
        // Cleared so the binding is not held past the view's lifetime.
        binding = null
        super.onDestroyView()
    }

    override fun reloadData() {
        // Passes true, like pull-to-refresh, unlike the visibility reload.
        categoryViewModel.getDealsCategoriesData(true)
    }

    companion object {
        val TAG: String = "DealsCategoriesFragment"
    }
}
