package com.gg.uma.feature.dashboard.home.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClick
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.browse.ui.CategoriesV2BottomSheet
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.home.uimodel.AEMZoneUiModel
import com.gg.uma.feature.dashboard.home.uimodel.HomeBrowseByAisleUiData
import com.gg.uma.feature.dashboard.home.uimodel.MyKitchenCardUIModel
import com.gg.uma.feature.dashboard.home.uimodel.ShoppingModeUiData
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModel
import com.gg.uma.feature.dashboard.home.viewmodel.HomeViewModelFactory
import com.gg.uma.feature.onboard.aisle.uimodel.AisleUiData
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModel
import com.gg.uma.feature.personalization.yearendreview.viewmodel.UMAYearEndReviewViewModelFactory
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModel
import com.gg.uma.feature.progressiveflow.ProgressiveFlowViewModelFactory
import com.gg.uma.feature.progressiveflow.ui.ProgressiveFlowContainerFragment
import com.gg.uma.feature.storedetails.model.StoreDetailsResponse
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.UserUtils
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import com.dornerel.mcommerce.android.databinding.FragmentHomeBinding
import com.dornerel.mcommerce.android.model.DugObject
import com.dornerel.mcommerce.android.model.ProductRequest
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.TooltipUtil
import com.dornerel.mcommerce.android.viewmodel.MainActivityViewModel
import com.velsalin.fireworklibrary.PlaybackActivity
import com.velsalin.fireworklibrary.baya.Baya
import com.velsalin.fireworklibrary.baya.UpdateCartStatus
import com.velsalin.fireworklibrary.views.AbstractVideoFeed
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

/**
 * The home tab of the dashboard: the AEM zone list that [HomeViewModel] loads for the selected
 * store, the header with the shopping mode, and the in-store mode (ISM) entry and exit. Zone rows
 * report their clicks here through [OnClick]; the deep link map, the host activity and the
 * helper files of this package drive the navigation and tutorial members below.
 */
class HomeFragment : BaseFragment(R.layout.fragment_home), OnClick<BaseUiModel> {

    var binding: FragmentHomeBinding? = null

    lateinit var homeViewModel: HomeViewModel

    val umaYearEndReviewViewModel: UMAYearEndReviewViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, UMAYearEndReviewViewModelFactory(requireContext()))[UMAYearEndReviewViewModel::class.java]
    }

    /** The AEM zone whose row was clicked last; the activity reads it for add-to-cart analytics. */
    var zoneDataModel: AEMZoneUiModel? = null

    /** Set when the screen was opened from a chat message deep link, cleared once the chat opened. */
    var isFromChatMessageDeepLink = false

    var tooltip: TooltipPopup? = null
    var isTooltipShown = false
    var isElevatedTooltipFromFreshInstall = false
    var holidayAwarenessBottomSheet: BottomSheetDialogFragment? = null

    /** Placements of the Google ads whose impression was recorded while this screen lived. */
    private val trackedGoogleAdPlacements = mutableSetOf<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        dashBoardFragment = findDashBoardParent()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        homeViewModel = ViewModelProvider(this, HomeViewModelFactory(requireContext()))[HomeViewModel::class.java]
        val viewBinding = FragmentHomeBinding.bind(view)
        binding = viewBinding
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.setHomeFragment(this)
        viewBinding.setViewmodel(homeViewModel)
        viewBinding.setListener(this)
        viewBinding.setMainViewModel(ViewModelProvider(requireActivity())[MainActivityViewModel::class.java])
        viewBinding.homeHeaderComposeView.setContent { HomeTabHeaderContent(this) }
        homeViewModel.myKitchenDataList.observe(viewLifecycleOwner) { homeViewModel.updateMyKitchenData(it) }
        homeViewModel.orderHistoryLiveData.observe(viewLifecycleOwner) { homeViewModel.updateOrderHistoryData(it) }
        homeViewModel.fetchDataForHomeScreen(showShimmer = true)
        homeViewModel.fetchInitialZones()
        processLbcNotificationFromIntent()
        // Back from a screen of the home's graph (the header's store and slot sheet): the header shows the saved store and mode.
        viewLifecycleOwner.lifecycleScope.launch {
            Navigation.findNavController(view).currentBackStackEntryFlow.collect { homeViewModel.refreshShoppingMode() }
        }
    }

    override fun onResume() {
        super.onResume()
        medalliaSurveyHomeVisitsCount++
    }

    override fun onDestroyView() {
        binding = null
        tooltip?.dismiss()
        tooltip = null
        super.onDestroyView()
    }

    override fun onDetach() {
        if (dashBoardFragment === findDashBoardParent()) dashBoardFragment = null
        super.onDetach()
    }

    private fun findDashBoardParent(): DashBoardFragment? {
        var parent: Fragment? = parentFragment
        while (parent != null && parent !is DashBoardFragment) parent = parent.parentFragment
        return parent as? DashBoardFragment
    }

    // ---- clicks -------------------------------------------------------------------------------

    override fun onClick(dataModel: BaseUiModel, pos: Int, tag: String, view: View) {
        if (dataModel is AEMZoneUiModel) zoneDataModel = dataModel
    }

    /**
     * A video zone's tile: the video SDK's player opens the tile's feed at its video. A kitchen recipe opens its page;
     * the aisles' "view all" the categories sheet with the row's aisles, an aisle's tile its products (as the sheet does).
     */
    override fun onClick(dataModel: BaseUiModel) {
        when (dataModel) {
            is MyKitchenCardUIModel -> return navigateSafely(R.id.action_homeFragment_to_umaWebview,
                bundleOf("url" to WebviewData(dataModel.recipeUrl, dataModel.title)))
            is HomeBrowseByAisleUiData -> return CategoriesV2BottomSheet.newInstance(dataModel.aisleDataList)
                .show(childFragmentManager, CategoriesV2BottomSheet::class.java.simpleName)
            is AisleUiData -> return (requireActivity() as MainActivity).launchProductView(
                bundleOf("selectionarg" to dataModel.id, "selectionarg1" to dataModel.name, "isfromaisles" to true))
        }
        val tile = dataModel as? AEMZoneUiModel ?: return
        val feed = tile.runtimeContext as? AbstractVideoFeed ?: return
        HomeViewModel.FIRE_WORK_VIDEO_CLICKED = true
        Baya.cartInterface = videoCart(WeakReference(requireActivity() as MainActivity))
        startActivity(Intent(requireContext(), PlaybackActivity::class.java)
            .putExtra("feed_id", feed.feedId).putExtra("poisition", tile.index))
    }

    /** The video player's product sheet adds the chosen product to the cart, one more than the cart holds. */
    private fun videoCart(mainRef: WeakReference<MainActivity>) = object : Baya.CartInterface {
        override fun updateCart(activity: Activity, productId: String, unitId: String, quantity: Int) {
            val host = dashBoardFragment?.activity as? MainActivity
                ?: mainRef.get()?.takeUnless { it.isFinishing || it.isDestroyed }
            if (host == null) {
                activity.runOnUiThread { Baya.updateCartStatus(UpdateCartStatus.Error(null)) }
                return
            }
            val added = ProductRequest(productId, Settings.getCartQtyByProductId(productId) + quantity)
            host.onQuantityUpdate(listOf(added), object : MainActivity.ApiCallBack {
                override fun onSuccess() = activity.runOnUiThread { Baya.updateCartStatus(UpdateCartStatus.Success(null)) }
                override fun onError(code: String?, message: String?) =
                    activity.runOnUiThread { Baya.updateCartStatus(UpdateCartStatus.Error(message)) }
            })
        }
    }

    /** Header clicks from the layout: the tag names the control. */
    fun onClick(dataModel: String?, pos: Int, tag: String?, view: View?) {
        when (tag) {
            "EXIT_ISM" -> homeViewModel.exitISM()
            "MORE_INFO" -> dashBoardFragment?.navigateToProfileAndPreferencesFragment()
        }
    }

    /** The cart icon and its count (no model); a zone's banner opens its call to action's link. */
    override fun onClick(view: View, dataModel: BaseUiModel?) {
        if (dataModel !is AEMZoneUiModel) return launchCartFragment()
        zoneDataModel = dataModel
        DeepLinkMap.deepLinkNavigation(dataModel.ctaLinkType, view, this, dashBoardFragment, mapOf("productModel" to dataModel))
    }

    // ---- analytics ----------------------------------------------------------------------------

    /** The rows shown now, for the coordinates of add-to-cart analytics. */
    fun getHomeDataListForAnalytics(): List<BaseUiModel>? = homeViewModel.homeLiveData.value?.dataList

    fun isGoogleAdImpressionNotTracked(placement: String): Boolean = placement !in trackedGoogleAdPlacements

    fun trackGoogleAdsImpression(placement: String, googleAd: NativeCustomFormatAd) {
        if (trackedGoogleAdPlacements.add(placement)) googleAd.recordImpression()
    }

    // ---- navigation ---------------------------------------------------------------------------

    fun navigateToLoginScreen(view: View?) {
        navigateSafely(R.id.signInToContinueFragment)
    }

    fun navigateToDeeplinkCommunityScreen() {
        navigateSafely(R.id.action_homeFragment_to_communityFragment)
    }

    /**
     * The header's address: the sheet's store picker at the header's zip, then the slot step of the chosen store. The
     * home holds no checkout, so the sheet runs as the reserve-time one (prebook), asked for its picker.
     */
    fun navigateToChangeShoppingMode(data: ShoppingModeUiData? = null) {
        if (data?.isChangeable == false) return
        ViewModelProvider(requireActivity(), ProgressiveFlowViewModelFactory(OrderRepository()))[ProgressiveFlowViewModel::class.java]
            .editPickupStore(DugObject().apply { zipCode = data?.zipCode })
        navigateToReserveTime(data)
    }

    fun navigateToReserveTime(data: ShoppingModeUiData? = null) {
        navigateSafely(
            R.id.action_homeFragment_to_progressiveFlowContainer,
            // Prebook (mode 2) at the header's zip and the order's address (delivery: the home address, pickup: the
            // store's); no service type: the slot step takes the saved one.
            bundleOf(
                ProgressiveFlowContainerFragment.ARG_IS_PROGRESSIVE_FLOW to false,
                "ARG_MODE" to 2,
                "ARG_ZIP_CODE" to data?.zipCode,
                "ARG_INITIAL_CHECKOUT_ADDRESS" to (data?.myAddress ?: data?.address)
            )
        )
    }

    fun navigateToInStoreModeBottomSheet() {
        navigateSafely(R.id.action_homeFragment_to_inStoreModeBottomSheet)
    }

    fun navigateToLocationOnboarding() {
        navigateSafely(R.id.action_homeFragment_to_locationOnboardingBottomSheet)
    }

    /** Enters the in-store mode at the saved store, or lets the user pick one. */
    fun navigateToStorePickerOrEnterISM() {
        if (homeViewModel.isInStoreAddressSaved()) {
            homeViewModel.enterISM()
        } else {
            navigateToStorePickUpForISM()
        }
    }

    /** Opens the store picker to choose the store of the in-store mode. */
    fun navigateToStorePickUpForISM() {
        navigateSafely(R.id.action_homeFragment_to_storePickerFragment, homeViewModel.getStorePickupBundle(true))
    }

    /** Opens the in-store mode entry sheet (the in-store mode deep link). */
    fun navigateToInStoreFragment(isFromIsmHomeScreenLink: Boolean) {
        navigateToInStoreModeBottomSheet()
    }

    /** The Wi-Fi in-store link: looks the store up and enters its in-store mode. */
    fun enterIsmFromCloudForWiDeepLink(storeId: String) {
        homeViewModel.getStoreByStoreIdFromCloudForWiIsmDeeplink(storeId)
    }

    /** The marketing in-store home link: handled after a short delay (see the package's helper). */
    fun enterIsmHomeFromMarComDeepLink() {
        viewLifecycleOwner.lifecycleScope.launch { enterIsmHomeFromMarComDeepLinkAfterDelay() }
    }

    /** Looks up the ISM store near the device's last known position (permission checked by the caller). */
    @SuppressLint("MissingPermission")
    fun fetchStoreByLocationForIsmDeeplink() {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        val location: Location? = locationManager?.let { manager ->
            manager.getProviders(true).mapNotNull { provider -> manager.getLastKnownLocation(provider) }
                .maxByOrNull { it.time }
        }
        if (location == null) {
            navigateToStorePickerOrEnterISM()
        } else {
            homeViewModel.getAutoIsmHomeFromMarComLocation(location.latitude, location.longitude)
        }
    }

    fun hideShimmerOnIsmDeeplinkEntry() {
        homeViewModel._showShimmerView.value = false
    }

    /** A store's details arrived: reload the home zones for that store. */
    fun onStoreDetailsResponseChanged(idToken: String, storeDetailsResponse: StoreDetailsResponse) {
        homeViewModel.fetchDataForHomeScreen(showShimmer = false, storeId = homeViewModel.getCurrentStoreId())
    }

    fun checkAndCompleteBackgroundLocationOnboardingTaskFlow() {
        isBackgroundOnboardingShowing = false
    }

    // ---- tutorials ----------------------------------------------------------------------------

    fun isShowElevatedTutorialEnabled(): Boolean =
        UserUtils.shouldShowElevatedCoachOverlayMemberOption(requireContext())

    fun createStoreMapToolsTooltip() {
        val target = binding?.clHomeHeader ?: return
        val host = activity ?: return
        UserUtils.disableStoreMapTutorial(requireContext())
        tooltip = TooltipUtil.createTooltip(
            activity = host,
            viewTarget = target,
            tooltipMsg = R.string.store_map_tools_tooltip_message,
            showBelow = true,
            onFinish = ManageTooltipDismissAction(this)
        )
    }

    fun createMtoEasyAccessTooltip() {
        val target = binding?.clHomeHeader ?: return
        val host = activity ?: return
        if (!UserUtils.shouldMtoEasyAccessIsmTutorial(requireContext())) return
        UserUtils.disableShowMtoEasyAccessIsmTutorial(requireContext())
        tooltip = TooltipUtil.createTooltip(
            activity = host,
            viewTarget = target,
            tooltipMsg = R.string.mto_easy_access_tooltip_message,
            showBelow = true
        )
    }

    fun checkAndShowElevatedTooltip() {
        val target = binding?.ivUserAvatar ?: return
        val host = activity ?: return
        if (!isShowElevatedTutorialEnabled()) return
        UserUtils.enableDisableElevatedTutorialOnMember(requireContext(), false)
        tooltip = TooltipUtil.createTooltip(
            activity = host,
            viewTarget = target,
            tooltipMsg = R.string.elevated_user_tooltip_message,
            onFinish = ShowElevatedTooltipFinishAction(this)
        )
    }

    fun onShowElevatedTooltipFinish() {
        tooltip = null
        isElevatedTooltipFromFreshInstall = false
        homeViewModel.requestPushNotificationPermission.call()
    }

    companion object {
        const val POST_NOTIFICATIONS_REQUEST_CODE = 1201

        /** The dashboard that hosts the home tab now, or null while no home screen is attached. */
        @get:JvmName("currentDashBoardFragment")
        @set:JvmName("assignDashBoardFragment")
        var dashBoardFragment: DashBoardFragment? = null

        @JvmStatic
        fun getDashBoardFragment(): DashBoardFragment? = dashBoardFragment

        @JvmField
        var SHOULD_SHOW_DELIVERY_TUTORIAL = true

        @set:JvmName("assignInCheckoutBottomSheetScreen")
        var isInCheckoutBottomSheetScreen = false

        @JvmStatic
        fun setInCheckoutBottomSheetScreen(value: Boolean) {
            isInCheckoutBottomSheetScreen = value
        }

        @set:JvmName("assignBackgroundOnboardingShowing")
        var isBackgroundOnboardingShowing = false

        @JvmStatic
        fun setBackgroundOnboardingShowing(value: Boolean) {
            isBackgroundOnboardingShowing = value
        }

        /** Whether the next home landing sends its page-state analytics; reset after it was sent. */
        @set:JvmName("assignShouldTrackStateOnHomeLanding")
        var shouldTrackStateOnHomeLanding = true

        @JvmStatic
        fun setShouldTrackStateOnHomeLanding(value: Boolean) {
            shouldTrackStateOnHomeLanding = value
        }

        @set:JvmName("assignShouldTrackStateProductLanding")
        var shouldTrackStateProductLanding = false

        @JvmStatic
        fun setShouldTrackStateProductLanding(value: Boolean) {
            shouldTrackStateProductLanding = value
        }

        var isFromLandingPageDeepLink = false

        /** Home visits since the last Medallia survey reset (counted on each resume). */
        var medalliaSurveyHomeVisitsCount = 0
            private set

        @JvmStatic
        fun resetMedalliaSurveyHomeVisitsCount() {
            medalliaSurveyHomeVisitsCount = 0
        }
    }
}
