/*
 * Shows the marketplace seller list screen. It binds its layout to a screen-scoped list view model
 * and an activity-scoped main view model, then starts the seller fetch once the view exists. It
 * reacts to the list view model's navigation and API-status LiveData. Analytics state is sent on
 * creation, with a carousel value when the arguments supply one, and again whenever the fragment
 * is shown after being hidden. Back presses from the system or the back image first try to pop an
 * onboarding fragment from the parent container, and otherwise go to the activity.
 */
package com.gg.uma.feature.marketplace.ui

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.gg.uma.api.util.AllWebviewUrl
import com.gg.uma.common.BaseContainerFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.marketplace.analytics.MarketplaceAnalyticsHelper
import com.gg.uma.feature.marketplace.viewmodel.SellersListViewModel
import com.gg.uma.feature.marketplace.viewmodel.SellersListViewModelFactory
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentSellersListBinding
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class SellersListFragment : MarketplaceBaseFragment(R.layout.fragment_sellers_list) {

    private lateinit var sellersListViewModel: SellersListViewModel
    private lateinit var mainActivityViewModel: MainActivityViewModel
 var isFromSearch : Boolean = false

    /**
     * Disabling itself first keeps the activity's onBackPressed, reached through handleBackPress,
     * from routing back into this callback. Nothing sets it enabled again, so later presses skip
     * it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            isEnabled = false
            handleBackPress()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
        // The value is read only when the key exists. A key holding null also gives null, which
        // falls through to trackStateAnalytics.
        val aemZoneAnalytics = if(arguments?.containsKey("aemZoneAnalytics") == true) {
            arguments?.getString("aemZoneAnalytics")
        } else null
        // A missing flag reads as false.
        isFromSearch = arguments?.getBoolean("isFromSearch") ?: false

        // Example: with a carousel value "x" and isFromSearch true, one state call carries both
        // the carousel and nav keys. Without the argument, trackStateAnalytics sends the state
        // with the nav key only or with no extra data.
        aemZoneAnalytics?.let {
            if (isFromSearch)
               MarketplaceAnalyticsHelper().marketPlaceTrackState(
                    "SELLER_LIST",
                    hashMapOf(
                        DataKeys.CAROUSEL to it,
                        DataKeys.NAV to "cta:search-results|internal-link|marketplace"
                    )
                )
            else
                MarketplaceAnalyticsHelper().marketPlaceTrackState(
                    "SELLER_LIST",
                    hashMapOf(DataKeys.CAROUSEL to it)
                )
        } ?: run {
            trackStateAnalytics()
        }
        // Passing the fragment as lifecycle owner ties the callback's registration to this
        // fragment's lifecycle instead of the activity's.
        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bind returns null for a view without a binding layout, and then initViews is skipped.
        // The view model is assigned here and again inside initViews.
        DataBindingUtil.bind<FragmentSellersListBinding>(view)?.apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = sellersListViewModel
            onClickListener = sellersListViewModel
            mainViewModel = mainActivityViewModel
            initViews(this)
        }
        // The fetch runs on every view creation, including when the view is rebuilt from the back
        // stack.
        callApi()
        observeScreenNavigation()
        configureErrorObserver()
    }

    fun callApi() {
        sellersListViewModel.fetchSellerListData()
    }

    private fun configureErrorObserver() {
        sellersListViewModel.apiStatusLiveData.run {
            observe(viewLifecycleOwner, Observer {
                // Only FAILED results open the dialog; every other status is ignored here.
                if(it.status == DataWrapper.STATUS.FAILED)
                    displayErrorDialog(it.errorCode, it.message)
            })
        }
    }

    //displaying error
    private fun displayErrorDialog(errorId: String? , errorMsg: String?) {
        // Try again retries through the view model and go back calls the activity's back handling.
        // Each button also logs its own action with the same error id and message.
        displayError(errorMsg = errorMsg,
            leftButtonClicked = { _, _ ->
                sellersListViewModel.callApiOnRetry()
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_TRY_AGAIN",
                    errorId,
                    errorMsg)
            },
            rightButtonClicked = { _, _ ->
                requireActivity().onBackPressed()
                MarketplaceAnalyticsHelper().marketPlaceTrackAction(
                    "ACTION_SELLER_LISTING_MODAL_CLICK_GO_BACK",
                    errorId,
                    errorMsg)
            },
            rightButton = getString(R.string.go_back_text)
        )
        // Logged each time the dialog is built, before any button is pressed.
        MarketplaceAnalyticsHelper().marketPlaceTrackAction(
            "ACTION_SELLER_LISTING_ERROR",
            errorId,
            errorMsg)
    }

    fun initViews(binding: FragmentSellersListBinding) {
        binding.viewModel = sellersListViewModel
        binding.imgBack.setOnClickListener { handleBackPress() }
        // The emitted count is not used; each change only recomputes the accessibility description
        // from the main view model.
        mainActivityViewModel.cartCountLiveData.observe(viewLifecycleOwner) {
            binding.counterContentDescription =
                mainActivityViewModel.cartItemContentDescription()
        }
    }

    private fun initViewModel() {
        // If context is null, the lateinit view model stays unset, and any later read throws
        // UninitializedPropertyAccessException.
        context?.run {
            sellersListViewModel = ViewModelProvider(
                this@SellersListFragment,
                SellersListViewModelFactory()
            )[SellersListViewModel::class.java]

        }

        // Scoped to the activity, so it is the same instance that other fragments of that activity
        // get.
        mainActivityViewModel =
            ViewModelProvider(requireActivity())[MainActivityViewModel::class.java]
    }
    private fun observeScreenNavigation() {
        sellersListViewModel.screenNavigationObserver.observe(viewLifecycleOwner, Observer {
                // Action ids not listed here are ignored.
                when (it.screenNavigationAction) {
                    R.id.action_sellersListFragment_to_sellerLandingFragment -> {
                        // view is null once the view is destroyed, and then navigation is skipped.
                        view?.let {
                            // Navigates by the destination id rather than by the matched action
                            // id.
                            Navigation.findNavController(it).navigate(R.id.sellerLandingFragment)
                        }
                    }
                    //open the marketplace FAQ page in the webview
                    R.id.action_homeFragment_to_umaWebview -> {
                        view?.let {
                            navigateSafely(
                                R.id.action_homeFragment_to_umaWebview,
                                Bundle().apply {
                                    // The webview data travels under the "url" key together with
                                    // the marketplace flag below.
                                    putParcelable(
                                        "url",
                                        WebviewData(
                                            AllWebviewUrl.getMkpFaqURL(),
                                            requireContext().getString(R.string.marketplace_FAQs),
                                            R.color.marketplace_color
                                        )
                                    )
                                    putBoolean("CHANGES_FOR_MKP_RELATED_PAGE_FLAG", true)
                                })
                        }
                    }
                    // marketplace cart
                    3043 -> {
                        openMarketCartPage()
                    }
                }
        })
    }
    /**
     * The cast throws ClassCastException if the host activity is not MainActivity.
     */
    private fun openMarketCartPage() {
        (requireActivity() as MainActivity).navigateCartFragment(null)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the fragment again re-tracks state without the carousel value read in onCreate.
        if (!hidden) {
            trackStateAnalytics()
        }
    }

    private fun handleBackPress() {
        // handled is true only when the parent is a BaseContainerFragment whose child manager
        // holds a fragment tagged with the onboarding class name. That back stack is then popped
        // up to and including it.
        val handled = (parentFragment as? BaseContainerFragment)?.run {
            if(childFragmentManager.findFragmentByTag(MarketPlaceOnBoardingFragment::class.java.name) != null) {
                (this@SellersListFragment.parentFragment as? BaseContainerFragment)?.run{
                    popBackStack(MarketPlaceOnBoardingFragment::class.java.name, includeCurrent = true)
                    true
                } ?: false
            } else false
        } ?: false

        // Any other case falls back to the activity's own back handling.
        if (!handled) {
            requireActivity().onBackPressed()
        }
    }
    /**
     * Example: isFromSearch true sends SELLER_LIST with the search nav value; false sends
     * SELLER_LIST with no extra data.
     */
    fun trackStateAnalytics() {
        if(isFromSearch){
            MarketplaceAnalyticsHelper().marketPlaceTrackState(
                "SELLER_LIST",
                hashMapOf(
                    DataKeys.NAV to "cta:search-results|internal-link|marketplace"
                )
            )
        }else{
            MarketplaceAnalyticsHelper().marketPlaceTrackState(
                "SELLER_LIST"
            )
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
