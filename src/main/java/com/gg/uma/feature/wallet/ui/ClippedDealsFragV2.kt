/*
 * Hosts the clipped-deals Compose screen in a fragment and connects its view model to error
 * dialogs, navigation requests and product-list refresh events. The clipped-deals view model is
 * built in onCreate with a factory in this fragment's own store, while MainActivityViewModel is
 * shared with the activity, and both are passed to the screen in onCreateView. Observers are
 * registered in onViewCreated against the view lifecycle, so they end with the view, and the
 * ComposeView is disposed in onDestroyView. Becoming visible or being asked to reload fetches the
 * clipped deals again.
 */
package com.gg.uma.feature.wallet.ui

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.api.util.Utils
import com.gg.uma.base.deeplink.DeeplinkProtocol
import com.gg.uma.base.usecase.DealsBaseFragment
import com.gg.uma.common.container.DealsContainerFragment
import com.gg.uma.common.container.MyItemsContainerFragment
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.deals.DealsUtils
import com.gg.uma.feature.deals.uimodel.DealUiModel
import com.gg.uma.feature.loyaltyhub.deals.ui.DealsFragment
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelFactory
import com.gg.uma.feature.wallet.viewmodel.ClippedDealsViewModelV2
import com.gg.uma.ui.compose.deals.NewClippedDealsScreen
import com.gg.uma.ui.compose.productcard.UpdateProductListState
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.db.OffersDBManager
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel

class ClippedDealsFragV2 : DealsBaseFragment(R.layout.fragment_clipped_deals_v2), DeeplinkProtocol {

    /**
     * Set only by initViewModel when a context exists; every later use assumes it was set and
     * throws UninitializedPropertyAccessException otherwise.
     */
    private lateinit var clippedDealsViewModel: ClippedDealsViewModelV2
    private val mainActivityViewModel: MainActivityViewModel by activityViewModels()
    /**
     * ANDed with the screen's own banner request, so the parent shows the sticky banner only when
     * both are true; setting it false hides the banner at the next callback.
     */
    var shouldShowBottomStickyBanner = true
    override fun getPushSection(): String = "clipdeals"

    /**
     * Kept so onDestroyView can dispose the composition built for the current view.
     */
    private lateinit var composeView: ComposeView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Captured once per view creation; when the parent is not a DealsFragment the banner
        // callback does nothing.
        val fragmentDeals = (parentFragment as? DealsFragment)
        return ComposeView(requireContext()).apply {
            setContent {
                NewClippedDealsScreen(
                    clippedDealsViewModel,
                    mainActivityViewModel
                ) { showBanner ->
                    fragmentDeals?.updateBottomStickyBanner(showBanner && shouldShowBottomStickyBanner)
                }
            }
        }.also { composeView = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpObservers()
    }

    private fun initViewModel() {
        if (context != null) {
            clippedDealsViewModel = ViewModelProvider(
                viewModelStore, ClippedDealsViewModelFactory(requireContext())
            )[ClippedDealsViewModelV2::class.java]
        }
    }

    override fun getAnalyticsScreenName(): PagePath {
        val fragment = parentFragment
        // Nested under DealsFragment the screen reports an empty PagePath; standalone it reports
        // shop, wallet, clipped-deals.
        return if (fragment != null && fragment is DealsFragment) {
            PagePath()
        } else {
            PagePath("shop", "wallet", "clipped-deals")
        }
    }

    override fun screenVisible(isVisible: Boolean) {
        super.screenVisible(isVisible)
        // Each time the screen becomes visible the list is fetched again, so it reflects clips
        // made elsewhere.
        if (isVisible) {
            clippedDealsViewModel.refreshClippedDeals()
        }
        // Let accessibility services know the screen visibility changed
        if (Utils.isAdaEnabled()) {
            clippedDealsViewModel.sendAccessibilityFocus(isVisible)
        }
    }

    private fun setUpObservers() {
        clippedDealsViewModel.errorMessageLiveDataObserver.observe(viewLifecycleOwner) {
            // The error text is matched against the localized no-internet string; a match shows
            // the network helper instead of a generic alert.
            if (it == getString(com.dornerel.mcommerce.android.R.string.internet_not_enabled)) {
                com.dornerel.mcommerce.android.util.Utils.showNetworkNotAvailableError()
            } else {
                showErrorAlertDialog(it)
            }
        }
        clippedDealsViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) {
            when (it.screenNavigationAction) {
                // Reads a DealUiModel from the extras under "data_model" and opens offer details
                // with any stored details for that id; with no model, null and an empty id are
                // passed.
                3002 -> {
                    val offerSelected = it.extraData?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                    }
                    DealsUtils.launchOfferDetailScreen(requireActivity() as MainActivity, offerSelected, OffersDBManager().getOfferDetailsById(offerSelected?.id.orEmpty()))
                }

                3092 -> {
                    // The grandparent fragment decides how to switch to the deals tab
                    val selectedTabClass = parentFragment?.requireParentFragment()

                    when (selectedTabClass) {
                        is DashBoardFragment -> {
                            // The dashboard is reset with 0 before its bottom navigation is
                            // switched to the deals container.
                            selectedTabClass.setScreenUiReset(0)
                            selectedTabClass.setBottomNavigationViewTab(R.id.dealsContainerFragment)
                        }

                        is MyItemsContainerFragment -> {
                            selectedTabClass.navToDealsFragment()
                        }

                        is DealsContainerFragment -> {
                            selectedTabClass.navToAllDealsFragment()
                        }
                    }
                }
                3079 -> {
                    val dataModel = it.extraData?.let { bundle ->
                        if (Build.VERSION.SDK_INT >= 33) {
                            bundle.getParcelable("data_model", DealUiModel::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            bundle.getParcelable<Parcelable>("data_model") as? DealUiModel
                        }
                    }
                    // Only acts with a model; it walks three levels up, and anything but a
                    // DashBoardFragment there does nothing. A null qualificationBehavior is passed
                    // as an empty string.
                    dataModel?.let { model ->
                        val dashBoard = parentFragment?.parentFragment?.requireParentFragment() as? DashBoardFragment?
                        dashBoard?.launchBehavioralStatesNav(model.qualificationBehavior.orEmpty())
                    }
                }
                else -> {}
            }
        }
        // Registered after the view model observers, also bound to the view lifecycle.
        observerProductListToBeRefresh()
    }

    private fun observerProductListToBeRefresh() {
        mainActivityViewModel.triggerProductListToBeRefresh.observe(viewLifecycleOwner) { updateProductListState ->
            if (mainActivityViewModel.isToDisplayComposePC()) {
                when (updateProductListState) {
                    is UpdateProductListState.Success -> {
                        LogAdapter.debug(
                            "new_clipped_deals", "Inside triggerProductListToBeRefresh callback with UpdateProductListState = Success, productIdList = ${updateProductListState.productIdList}"
                        )
                        // A Success with a null or empty id list triggers no refresh.
                        if (!updateProductListState.productIdList.isNullOrEmpty()) {
                            clippedDealsViewModel.refreshEligibleItemsList(
                                updateProductListState.productIdList, true
                            ) { syncData ->
                                mainActivityViewModel.updateMyListSyncData(syncData)
                            }
                        }
                    }

                    is UpdateProductListState.Failure -> {
                        LogAdapter.debug(
                            "new_clipped_deals", "Inside triggerProductListToBeRefresh callback with UpdateProductListState = Failure, productModel = ${updateProductListState.productModel}"
                        )
                        // On Failure only the one failed product is refreshed; as with Success,
                        // the sync data produced is handed back to the shared activity view model.
                        clippedDealsViewModel.refreshEligibleItemsList(
                            listOf(updateProductListState.productModel.id),
                            true) { syncData ->
                            mainActivityViewModel.updateMyListSyncData(syncData)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reload shares the same path as becoming visible: a fresh fetch of clipped deals.
     */
    override fun reloadData() {
        clippedDealsViewModel.refreshClippedDeals()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, and onCreateView builds a new ComposeView each time,
        // so the old composition is released here.
        composeView.disposeComposition()
    }


}
