/*
 * Shows the details of one order: the navigation arguments are read into fields and the view model
 * in onCreate, the bound layout and observers are set up in onViewCreated, and the order is
 * fetched again on each onResume and whenever the fragment is unhidden. The isApiSuccess observer
 * drives what a fetch result does: it sets up proof of delivery, requests the map, fills analytics
 * arguments and starts listening for a return from chat. Screen actions arrive as integer codes
 * through screenNavigationLiveDataObserver and are routed to local helpers or to the nav graph.
 * For the map, initMap leads to onMapReady, which sets map and then draws through drawStoresOnMap.
 * The other map helpers read map directly, so they may only run after onMapReady. Results from
 * child screens come back through the current back stack entry's saved state handle.
 */
package com.gg.uma.feature.orderdetail.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.FrameLayout

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import com.gg.uma.base.ui.BaseActivity
import com.gg.uma.base.ui.BaseFragment
import com.gg.uma.common.container.OrderDetailContainerFragment
import com.gg.uma.extension.TwoButtonAlertData
import com.gg.uma.extension.showTwoButtonAlertDialog
import com.gg.uma.feature.checkout.CrossBannerHandler
import com.gg.uma.feature.checkout.adapter.IconPreviewAdapter
import com.gg.uma.feature.dashboard.DashBoardFragment
import com.gg.uma.feature.dashboard.shortcut.model.ShortcutTaskStatus
import com.gg.uma.feature.mylist.MyItemsFragment
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.MapUtils
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.OrderRescheduleClick
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModel
import com.gg.uma.feature.orderdetail.viewmodel.OrderDetailsViewModelFactory
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.util.ArgumentConstants
import com.gg.uma.util.DeepLinkMap
import com.gg.uma.util.Util
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import com.dornerel.coreui.customviews.snackbar.CustomSnackbar
import com.dornerel.coreui.util.Banners
import com.dornerel.coreui.util.navigateSafely
import com.dornerel.fulfillment.dugarrival.utils.navigateToAlternatePickupForm
import com.dornerel.fulfillment.dugarrival.utils.savedAltPickUpFrom
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.databinding.FragmentOrderDetailsBinding
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.ui.MainActivity
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.Constants.Companion.UPDATE_PAYMENT
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.contextWithNullCheck
import com.dornerel.mcommerce.android.util.loadChatBot
import com.dornerel.pharmacy.pharmacylist.map.icon

/**
 * Implements OnMapReadyCallback so getMapAsync in initMap reports back to onMapReady. It is also
 * the click target for reschedule and cross-banner handling, and it answers every
 * CrossBannerHandler modal getter with a fixed value.
 */
class OrderDetailsFragment : BaseFragment(R.layout.fragment_order_details), OnMapReadyCallback,
    OrderRescheduleClick, CrossBannerHandler {
    /**
     * Set in onViewCreated and set to null in onDestroyView. Every use goes through ?. so a late
     * callback after the view is gone does nothing.
     */
    private var binding: FragmentOrderDetailsBinding? = null
    /**
     * The order number from the arguments. fetchOrderDetailsData and initiateReorderAddItemsToCart
     * do nothing while it is null, and rescheduling passes a blank string instead.
     */
    private var orderId: String? = null
    private var serviceType: String? = null
    /**
     * Starts as the store id from the arguments. Each successful fetch replaces it with
     * orderViewModel.storeId, so editing and rescheduling use the store from the latest response.
     */
    private var mStoreId: String? = null
    private var pushEvent: String? = null
    private var campaign: String? = null
    private var isFromShortcuts: Boolean = false
    private var isFromViewDetails: Boolean = false
    /**
     * One-shot guard. orderDetailsResponse emits again on every refresh, and this flag lets the
     * real-time substitutions deep link navigate only on the first successful response.
     */
    private var shouldNavigateFromRealTimeSubsDeeplink = true
    private var pushNotificationMessageId: String? = null
    private var isFromOrderConfirmationFlow = false
    /**
     * Defaults to true when the argument is missing. A false value suppresses the screen-load
     * analytics call after a successful fetch.
     */
    private var shouldLogAnalytics = true
    /**
     * Filled by initMap from the child fragment manager. The accessibility helpers look inside its
     * view hierarchy.
     */
    var mapFragment: SupportMapFragment? = null
    /**
     * Built on first access in initialDataSetup. A tap on any preview icon reaches
     * PreviewAdapterClickHandler and opens the order items.
     */
    private val mCartAdapter: IconPreviewAdapter by lazy {
        return@lazy IconPreviewAdapter(IconPreviewAdapter.BagType.OrderDetailsCartItems, PreviewAdapterClickHandler())
    }
    /**
     * Cleared after the check-in action and after the DUG arrival flow starts. Later arrival or
     * edit flows from this screen then no longer count as coming from a deep link.
     */
    private var isFromOrderDetailsDeepLink: Boolean = false

    /**
     * Scoped to this fragment through ViewModelProvider(this). The factory needs requireContext(),
     * so the first access must come after attach; onCreate is the earliest use. NONE skips locking
     * because it is only touched on the main thread.
     */
    internal val orderViewModel: OrderDetailsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this, OrderDetailsViewModelFactory(
                requireContext()
            )
        ).get(OrderDetailsViewModel::class.java)
    }

    /**
     * Assigned only in onMapReady. Every drawing helper below reads it directly; drawStoresOnMap
     * returns early until onMapReady has run.
     */
    lateinit var map: GoogleMap

    /**
     * Argument keys shared with the screens this fragment opens or is opened from.
     * ARG_ORDER_DETAIL_OBJECT carries the whole parcelable order response.
     */
    companion object {
        const val ARG_ORDER_NUMBER = "order_number"
        const val ARG_ORDER_DETAIL_OBJECT = "orderDetailsObject"
        const val ARG_STORE_ID = "order_store_number"
        const val ARG_SERVICE_TYPE = "service_type"
        const val ARG_ORDER_EVENT = "order_event"
        const val ARG_REVIEW_SUB_NAV = "reviewSubNav"
        const val ARG_ITEM_DETAIL_NAV = "itemDetailsNav"
        const val ARG_FROM_HOME_PAGE = "from_home_page"
        const val ARG_SHOW_REVIEW_SUBS = "showReviewSubs"
        const val ARG_REVIEW_ITEM = "reviewItems"
        const val PURCHASE_HISTORY_FLOW = "purchase_history_flow"
        const val ARG_SHOULD_LOG_ANALYTICS = "shouldLogAnalytics"
        const val IS_FROM_VIEW_ORDER_DETAILS = "IS_FROM_VIEW_ORDER_DETAILS"
    }

    /**
     * Runs before the view exists, so the flags that the observers in onViewCreated depend on are
     * already set. Some arguments go into fragment fields and others straight into the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments every field keeps its default, and orderId stays null, so no fetch
        // will happen.
        arguments?.let {
            orderId = it.getString(ARG_ORDER_NUMBER)
            mStoreId = it.getString(ARG_STORE_ID)
            serviceType = it.getString(ARG_SERVICE_TYPE)
            // pushEvent and campaign use literal keys. They may be absent, which leaves them null.
            pushEvent = it.getString("pushEvent", null)
            campaign = it.getString("campaign", null)
            orderViewModel.isFromHome = it.getBoolean(ARG_FROM_HOME_PAGE, false)
            orderViewModel.autoDisplayReviewSubs = it.getBoolean(ARG_SHOW_REVIEW_SUBS, false)
            isFromShortcuts = it.getBoolean("IS_FROM_SHORTCUTS", false)
            isFromViewDetails = it.getBoolean(IS_FROM_VIEW_ORDER_DETAILS, false)
            isFromOrderConfirmationFlow = it.getBoolean("IS_FROM_ORDER_CONFIRMATION_FLOW", false)
            isFromOrderDetailsDeepLink =
                it.getBoolean("ARG_IS_FROM_ORDER_DETAILS_DEEPLINK", false)
            orderViewModel.PHFlow = it.getBoolean(PURCHASE_HISTORY_FLOW, false)
            shouldLogAnalytics = it.getBoolean(ARG_SHOULD_LOG_ANALYTICS, true)
        }

        // Reset on every creation so a pick instruction action from an earlier instance does not
        // carry over.
        orderViewModel.pickInstructionActionPerformed = false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is already inflated by BaseFragment from the layout id. Here it is only
        // bound, not inflated again.
        binding = DataBindingUtil.bind(view)
        binding?.apply {
            // Without a lifecycle owner the LiveData expressions in the layout would not update.
            lifecycleOwner = viewLifecycleOwner
            viewModel = orderViewModel
            tbOrderDetail.setNavigationContentDescription(com.dornerel.andztp.R.string.back)
            focusToBackButton()
            tbOrderDetail.setNavigationOnClickListener { gotoPreviousScreen() }
            val swipeRefreshLayout = swipeRefreshLayout
            setIconForSwipeRefresh(swipeRefreshLayout)
            // Pull to refresh starts disabled. The isApiSuccess observer enables it once the first
            // result arrives, so a second fetch cannot start before then.
            swipeRefreshLayout.isEnabled = false
            // A "reviewSubs" push event, matched without regard to case, turns on the auto display
            // of review substitutions even when the argument did not.
            if (pushEvent?.compareTo("reviewSubs", true) == 0)
                orderViewModel.autoDisplayReviewSubs = true

            // Sets the view model's pull-to-refresh indicator before fetching.
            // fetchOrderDetailsData then disables the layout again until the result arrives.
            swipeRefreshLayout.setOnRefreshListener {
                orderViewModel.showPullToRefreshView.set(true)
                fetchOrderDetailsData()
            }
        }
        // Observers are registered here, before any fetch. The first fetch runs in onResume, after
        // onViewCreated.
        addObservers()
        addObserversForDugArrivalFlow(isFromOrderDetailsDeepLink)
        initialDataSetup()

        arguments?.let {
            // When the chat flow opened this screen, a stale "back from chat" flag is removed
            // first so the chat observer does not fire on it. The screen then jumps to review
            // substitutions or item details.
            if (it.getBoolean("TWO_WAY_CHAT_FLOW")) {
                val navController = Navigation.findNavController(view)
                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                    "BACK_PRESS_FROM_CHAT_ORDER_DETAILS"
                )
                // Uses whatever response the view model already holds. On a fresh view model that
                // value is null, and shouldShowCas decides with null.
                if (orderViewModel.shouldShowCas(orderViewModel.orderDetailsResponse.value?.data)) {
                    launchReviewSubstitutionFragment(null, orderViewModel.isFromHome)
                } else {
                    // Only the order number is passed here, wrapped in an otherwise empty
                    // OrderDetailsObject.
                    navigateSafely(
                        this,
                        action = R.id.action_orderDetailsFragment_to_itemDetailsFragment,
                        bundle = bundleOf(
                            ARG_ORDER_DETAIL_OBJECT to OrderDetailsObject(
                                ossClient = OrderDetailsObject.OSSClient(
                                    orderNumber = orderId
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * Most LiveData here has its observers removed before it is observed again. A new view can
     * then call this again without stacking duplicate callbacks.
     */
    private fun addObservers() {
        orderViewModel.isApiSuccess.removeObservers(viewLifecycleOwner)
        // Fires once per fetch result, success or failure.
        orderViewModel.isApiSuccess.observe(viewLifecycleOwner) { isSuccess ->
            binding?.swipeRefreshLayout?.apply {
                isEnabled = true
                isRefreshing = false
            }
            if (isSuccess) {
                orderViewModel.initProofOfDeliveryV2()
                // The map is requested only when the order shows a map or proof-of-delivery
                // coordinates exist. A request on every successful fetch makes onMapReady redraw
                // each time.
                if (orderViewModel.toShowMap || orderViewModel.isProofOfDeliveryCoordinatesAvailable) {
                    initMap()
                }
                orderViewModel.notifyVariablesChanged()
                mStoreId = orderViewModel.storeId
                orderViewModel.showUI.set(true)
                // A NAV argument is used once and then removed from the arguments, so refreshes do
                // not report it again. Without it, a pending alternate pickup save adds its own
                // NAV and toast values and clears the global flag.
                orderViewModel.navArgumentsForAnalytics = HashMap<DataKeys, Any>().apply {
                    arguments?.get("NAV")?.let {
                        put(DataKeys.NAV, it)
                        arguments?.remove("NAV")
                    } ?: run {
                        if (savedAltPickUpFrom) {
                            put(DataKeys.NAV, "cta:dug-notifications:alternate-pickup-person|button|save")
                            put(DataKeys.USER_MESSAGES, "toast-message")
                            savedAltPickUpFrom = false
                        }
                    }
                }

                // Screen analytics are skipped while the proof-of-delivery image is shown, or when
                // the caller set shouldLogAnalytics to false.
                if (!orderViewModel.showProofOfDeliveryImage && shouldLogAnalytics)
                    orderViewModel.callAnalytics(
                        args = orderViewModel.navArgumentsForAnalytics
                    )
                checkForPickupReadyInitialOrderState()
                // Listens for the chat screen's "back pressed" result on this back stack entry. A
                // true value is removed at once so it is handled a single time and then passed to
                // handleBackPressFromChat.
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) {
                    this.view?.let {
                        val navController = Navigation.findNavController(it)
                        navController.currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                            val navigationKey = "BACK_PRESS_FROM_CHAT_ORDER_DETAILS"
                            val argumentLiveData =
                                savedStateHandle.getLiveData<Boolean>(navigationKey)
                            argumentLiveData.removeObservers(viewLifecycleOwner)
                            argumentLiveData.observe(
                                viewLifecycleOwner
                            ) { value ->
                                if (value == true) {
                                    savedStateHandle.remove<Boolean>(
                                        navigationKey
                                    )
                                    orderViewModel.handleBackPressFromChat()

                                }
                            }
                        }
                    }
                }
            } else {
                // A failed fetch goes to showApiErrorAlertDialog, which may offer a retry.
                showApiErrorAlertDialog()
            }
        }

        orderViewModel.cancelOrderLiveData.removeObservers(viewLifecycleOwner)
        // mCancelOrderObserver, declared at the end of the class, handles the cancel result.
        orderViewModel.cancelOrderLiveData.observe(viewLifecycleOwner, mCancelOrderObserver)

        orderViewModel.navigateToBuyItAgainFragment.removeObservers(viewLifecycleOwner)
        orderViewModel.navigateToBuyItAgainFragment.observe(viewLifecycleOwner) {
            navToPastPurchase()
        }

        // Known action codes run local helpers. Any other code is taken as a nav action id and
        // passed to navigateSafely together with extraData.
        orderViewModel.screenNavigationLiveDataObserver.observe(viewLifecycleOwner) { screenNavigation ->
            view?.let {
                when (screenNavigation.screenNavigationAction) {
                    3059 -> {
                        // With more than one shipment the list screen opens. Otherwise the view
                        // model builds a web view navigation to the single tracking URL.
                        if (orderViewModel.trackingOrderListMoreThanOne()) {
                            openTrackOrderListFragment()
                        } else {
                            orderViewModel.getWebViewScreenNavigation(
                                orderViewModel.trackOrderButtonUrl(),
                                getString(R.string.shipment_tracker)
                            )
                        }
                    }

                    3033 -> {
                        moveToItemDetails(screenNavigation.extraData)
                    }

                    3047 -> {
                        callDriver()
                    }

                    3077 -> {
                        openPharmacyApp()
                    }

                    3068 -> {
                        launchReviewSubstitutionFragment(
                            screenNavigation.extraData,
                            orderViewModel.isFromHome
                        )
                    }

                    3066 -> {
                        openMoreOptionListFragment()
                    }

                    // Both of these codes open the alternate pickup person form.
                    3064 -> {
                        navigateToAlternatePickupPersonForm()
                    }

                    3065 -> {
                        navigateToAlternatePickupPersonForm()
                    }

                    3053 -> {
                        showCancelDialog()
                    }

                    3054 -> {
                        openChat()
                    }

                    3024 -> {
                        moveToEditOrder()
                    }

                    3025 -> {
                        // Missing ids are sent as blank strings, not skipped.
                        fetchReScheduleOrderDetails(orderId ?: "", mStoreId ?: "")
                    }

                    3026 -> {
                        orderViewModel.checkInNowAction()
                        // The deep link flag is cleared after check-in, so a later arrival flow is
                        // not treated as coming from a deep link.
                        isFromOrderDetailsDeepLink = false
                    }

                    3057 -> {
                        navigateToUpdatePayment(orderViewModel.updatePaymentUrl)
                    }

                    3058 -> {
                        launchCartFragment()
                    }

                    else -> {
                        navigateSafely(
                            it,
                            screenNavigation.screenNavigationAction,
                            screenNavigation.extraData
                        )
                    }
                }
            }
        }

        orderViewModel.isReorderAddItemsToCartResponseSuccess.removeObservers(viewLifecycleOwner)
        // Result of adding a past order's items to the cart.
        orderViewModel.isReorderAddItemsToCartResponseSuccess.observe(viewLifecycleOwner) { isApiSuccess ->
            if (isApiSuccess) {
                // On success nothing happens unless this fragment sits inside
                // OrderDetailContainerFragment.
                if (parentFragment is OrderDetailContainerFragment) {
                    (activity as? MainActivity)?.updateCartQuantityForUMA()
                    // Falls back to 0 when the response data is null or not a
                    // ReorderCartItemsResponse. That count goes to the home shortcut status or the
                    // toast text.
                    val itemsAdded =
                        (orderViewModel.reorderAddItemsToCartResponse.data as ReorderCartItemsResponse?)?.countItemAdded
                            ?: 0
                    // A shortcut launch returns home with the count. Otherwise the container shows
                    // a toast built from the count.
                    if (isFromShortcuts) {
                        navigateToHome(itemsAdded)
                    } else if (!isFromShortcuts) {
                        (parentFragment as OrderDetailContainerFragment).showReorderAddItemToast(
                            orderViewModel.getReorderViewCartToastMessage(
                                itemsAdded
                            )
                        )
                    }
                }
            } else {
                // The retry button repeats the whole reorder request for the same orderId.
                displayError(getString(R.string.service_problem_title),
                    getPopUpErrorString(
                        orderViewModel.reorderAddItemsToCartResponse.message,
                        orderViewModel.reorderAddItemsToCartResponse.errorCode
                    ),
                    { _, _ -> initiateReorderAddItemsToCart() },
                    { dialog, _ -> run { dialog.dismiss() } },
                    Gravity.CENTER
                )
            }
        }

        // The more-options screen reports the chosen row as a string. "chat-with-us" and "refund"
        // act, and any other value is ignored.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>(
            "navigation_key_order_details_more_option"
        )?.observe(viewLifecycleOwner) { navigation ->
            when (navigation) {
                "chat-with-us" -> {
                    openChat()
                }

                "refund" -> {
                    orderViewModel.navigateToRefundOrderDetails()
                }

                else -> {
                    //do nothing
                }
            }
        }

        // A review opened from this screen has its result set to null once handled, so a new view
        // does not get it again; over Your order, that screen clears it.
        val reviewResults = findNavController().currentBackStackEntry?.savedStateHandle
        reviewResults?.getLiveData<UpdateSubstitutionResponse>(
            "STATUS_ITEM_SUBSTITUTION_SUCCESS"
        )?.observe(viewLifecycleOwner) { data ->

            data?.let { data ->
                orderViewModel.approvedSubstitutionResponse = data
                // A null count skips both the toast and the refetch. Any non-null count, 0
                // included, refetches. For example, with 2 approved and isCCT false while visible,
                // the cct_false text is shown and then the order is fetched.
                data.noOfApprovedSubs?.let { noOfApprovedSubs ->
                    if (noOfApprovedSubs > 0 && isOrderDetailsVisible()) {
                        // isCCT is a nullable Boolean, so both null and false take the second
                        // text.
                        if (orderViewModel.isCCT == true) {
                            showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_true))
                        } else {
                            showSubstitutedItemToast(getString(R.string.approved_substitution_count_cct_false))
                        }
                    }
                    fetchOrderDetailsData()
                }
                if (isOrderDetailsVisible()) reviewResults?.set<UpdateSubstitutionResponse>("STATUS_ITEM_SUBSTITUTION_SUCCESS", null)
            }
        }

        // Same pattern for pickup substitutions, except that the order is always refetched. The
        // DUG auto display is requested only while this screen is the visible child.
        reviewResults?.getLiveData<UpdateSubstitutionResponse>(
            "STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS"
        )?.observe(viewLifecycleOwner) { data ->
            data?.let { data ->
                if (isOrderDetailsVisible()) {
                    orderViewModel.autoDisplayDUG = true
                }
                orderViewModel.approvedSubstitutionResponse = data
                fetchOrderDetailsData()
                if (isOrderDetailsVisible()) reviewResults?.set<UpdateSubstitutionResponse>("STATUS_ITEM_PICKUP_SUBSTITUTION_SUCCESS", null)
            }
        }

        orderViewModel.ctaTrackActionValueObserver.removeObservers(viewLifecycleOwner)
        // Any non-null value triggers handleAutoDisplays; the value itself is not read.
        orderViewModel.ctaTrackActionValueObserver.observe(viewLifecycleOwner) {
            it?.let {
                orderViewModel.handleAutoDisplays()
            }
        }
        addObserverForProofOfDelivery()
        orderViewModel.pickupInstructionAnnouncementObserver.removeObservers(viewLifecycleOwner)
        // Announces the pickup instructions heading as expanded or collapsed for screen readers.
        orderViewModel.pickupInstructionAnnouncementObserver.observe(viewLifecycleOwner) { isShowing ->
            view?.let {
                it.announceForAccessibility(getString(if (isShowing) R.string.pickup_ins_expand_heading else R.string.pickup_ins_collapse_heading))
            }
        }

        // For a real-time substitutions deep link, matched without regard to case, navigation
        // waits for the first successful response. Any other launch sends the push analytics right
        // away.
        if (isFromOrderDetailsDeepLink && pushEvent
                ?.compareTo("reviewRealTimeSubs", ignoreCase = true) == 0
        ) {
            orderViewModel.orderDetailsResponse.observe(viewLifecycleOwner) {
                if (it.isSuccess && shouldNavigateFromRealTimeSubsDeeplink) {
                    shouldNavigateFromRealTimeSubsDeeplink = false
                    orderViewModel.navigateFromRealTimeSubsDeeplink(
                        bundleOf(
                            "pushEvent" to (pushEvent ?: ""),
                            "campaign" to (campaign ?: "")
                        )
                    )
                }
            }
        } else {
            orderViewModel.trackPushAnalytics(campaign, orderId)
        }

        // The BYOB compose content is set again on every successful response while the view model
        // asks for the banner.
        orderViewModel.orderDetailsResponse.observe(viewLifecycleOwner) {
            if (it.isSuccess && orderViewModel.shouldShowBYOBBanner) {
                createBagPreferenceLayout()
            }
        }

        // The flag is read once, when observers are registered. Live updates then redraw the map
        // through drawStoresOnMap, which does nothing until onMapReady has run.
        if (UtilFeatureFlagRetriever.isLiveMapUpdateEnabled()) {
            orderViewModel.liveTrackingOrderDetailsResponse.observe(viewLifecycleOwner) {
                val activity = getActivity() as BaseActivity?
                val currentFragment = com.gg.uma.api.util.Utils.getCurrentDisplayingUMAFragment(activity)
                // Stop live tracking while another screen is shown in the order details container
                if (currentFragment is OrderDetailContainerFragment && currentFragment.getCurrentFragment() !is OrderDetailsFragment) {
                    orderViewModel.liveTrackingJob?.cancel()
                    return@observe
                }
                val coordinatesData =
                    orderViewModel.mapLiveOrderDetailsToCoordinates(it.liveOrderDetails)
                drawStoresOnMap(coordinatesData)
            }
        }

        // Only a false result is applied. It is also written back into the arguments so the value
        // survives this view being rebuilt.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>(
            ARG_FROM_HOME_PAGE
        )?.apply { removeObservers(viewLifecycleOwner) }?.observe(viewLifecycleOwner) {
            if (it == false) {
                arguments?.putBoolean(ARG_FROM_HOME_PAGE, it)
                orderViewModel.isFromHome = it
            }
        }
    }

    /**
     * True only when the container's current child is an OrderDetailsFragment. The substitution
     * observers use it to decide on toasts and on clearing their results.
     */
    private fun isOrderDetailsVisible(): Boolean {
        val currentFragment =
            (parentFragment as OrderDetailContainerFragment).getCurrentFragment()
        // Check if currentFragment is not null and an instance of OrderDetailsFragment
        return currentFragment is OrderDetailsFragment
    }

    /**
     * Records a SHOP_PAST_PURCHASES shortcut status with the added item count on the activity's
     * view model, then clears sub screens and opens home. Nothing happens when the host is not
     * MainActivity.
     */
    fun navigateToHome(count: Int) {
        val activity = activity as? MainActivity
        activity?.let { event ->
            event.viewModel.shortcutTaskStatus = (
                ShortcutTaskStatus(
                    shortcutID = "SHOP_PAST_PURCHASES",
                    openAppOnCompletion = true,
                    totalItems = count
                )
            )
            event.clearAllSubScreensTillHome()
            event.launchHomeFragment()
        }
    }

    /**
     * When accessibility is on, after a 100 ms delay it focuses the view two levels inside the map
     * fragment's view: the first child of its first child. A missing level at any point ends the
     * attempt quietly.
     */
    private fun announcementForProofOfDeliveryMap() {
        contextWithNullCheck {
            if (run { Utils.isAccessibilityEnabled(it) }) {
                binding?.layoutOrderDetailsNewUi?.layoutMapStatus?.newOrderStatusMapLayout?.apply {
                    postDelayed({
                        mapFragment?.view?.apply {
                            if (this is ViewGroup && childCount > 0) {
                                val googleMapRelativeLayout: View? = getChildAt(0)
                                googleMapRelativeLayout?.apply {
                                    if (this is ViewGroup && childCount > 0) {
                                        val mapView = getChildAt(0)
                                        mapView?.apply {
                                            sendAccessibilityEvent(
                                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                                            )
                                            requestFocus()
                                        }
                                    }
                                }
                            }
                        }
                    }, 100)
                }
            }
        }
    }

    /**
     * Same delayed focus as for the map, aimed at the proof-of-delivery image instead.
     */
    private fun announcementForProofOfDeliveryImage() {
        contextWithNullCheck {
            if (run { Utils.isAccessibilityEnabled(it) }) {
                binding?.layoutOrderDetailsNewUi?.podImage?.apply {
                    postDelayed({
                        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        requestFocus()
                    }, 100)
                }
            }
        }
    }

    private fun addObserverForProofOfDelivery() {
        orderViewModel.proofOfDeliveryV2MapZoomEffect.removeObservers(viewLifecycleOwner)
        // True means the map version of proof of delivery: the pins are redrawn and the map
        // announced. False focuses the image instead.
        orderViewModel.proofOfDeliveryV2MapZoomEffect.observe(viewLifecycleOwner) {
            if (it) {
                drawLocationPinsOnMap()
                announcementForProofOfDeliveryMap()
            } else {
                announcementForProofOfDeliveryImage()
            }
        }
    }

    /**
     * Opens the pharmacy pickup section through the deep link router. The view model's Rx bundle
     * goes under "extraBundle".
     */
    private fun openPharmacyApp() {
        DeepLinkMap.deepLinkNavigation(
            pushSection = "pharmacyDug",
            view = view,
            curFragment = this,
            dashBoardFragment = null,
            bundleData = mapOf("extraBundle" to orderViewModel.bundleForRxDug)
        )
    }

    /**
     * The snackbar is moved to the top with a 100 dp top margin. The same text fills both the
     * description and the link text.
     */
    private fun showSubstitutedItemToast(buttonTxt: String) {
        CustomSnackbar.Companion.make(
            view = requireActivity().findViewById(android.R.id.content),
            description = SpannableStringBuilder().append(buttonTxt),
            type = CustomSnackbar.Type.CHECK,
            actionTextResource = com.dornerel.andztp.R.drawable.ic_close_without_circle_outline,
            marginTop = requireActivity().resources.getDimensionPixelOffset(com.dornerel.andztp.R.dimen.margin_8),
            linkTermsAndConditions = SpannableStringBuilder().append(buttonTxt),
        )?.apply {
            // This assumes the snackbar view sits in a FrameLayout, since its layout params are
            // cast to FrameLayout.LayoutParams.
            val params = this.view?.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.TOP
            params.topMargin = Utils.dpToPx(100)
            this.view.layoutParams = params
            show()
        }
    }

    /**
     * Every argument, and the handleReviewSubNav call, depends on the loaded order data. Without
     * data it navigates with an empty bundle.
     */
    private fun launchReviewSubstitutionFragment(bundle: Bundle?, fromHome: Boolean?) {
        navigateSafely(
            this,
            action = R.id.action_orderDetailsFragment_to_reviewSubstitutionsFragment,
            bundle = bundleOf().apply {

                orderViewModel.orderDetailsResponse.value?.data?.let { data ->
                    putParcelable(
                        ARG_ORDER_DETAIL_OBJECT,
                        data
                    )
                    fromHome?.let { putBoolean(ARG_FROM_HOME_PAGE, it) }
                    putParcelable(
                        "UpdateSubstitutionResponse",
                        orderViewModel.approvedSubstitutionResponse
                    )
                    putString("ARG_PUSH_EVENT", pushEvent)
                    putString(ARG_ORDER_NUMBER, orderId)
                    // ARG_REVIEW_ITEM is copied only when the caller passed a bundle. A null
                    // bundle leaves the key unset.
                    if (bundle != null) {
                        putBoolean(
                            ARG_REVIEW_ITEM,
                            bundle.getBoolean(ARG_REVIEW_ITEM)
                        )
                    }
                    putString("ARG_CAMPAIGN", campaign)
                    putString("ARG_PUSH_NOTIFICATION_MESSAGE_ID", pushNotificationMessageId)
                    orderViewModel.handleReviewSubNav(bundle, fromHome)
                }
            }
        )
    }

    private fun navigateToAlternatePickupPersonForm() {
        orderViewModel.orderDetailsResponse.value?.data?.let {
            // MainActivity's arrival flow takes (showError, isDeliveryOnTheWay, store, order, fulfillment
            // order, isFromHome, isFlashOrder, isComingFromDeepLinking, isFromReviewSubstitutionFlow).
            (activity as MainActivity?)?.startDugArrivalFlow(
                false, true,
                it.ossClient?.storeNumber ?: "",
                it.ossClient?.orderNumber ?: "",
                it.ossClient?.fulfillmentOrderNumber ?: "",
                false,
                orderViewModel.checkFlashOrder,
                false,
                false
            )
            // After starting the arrival flow, it posts the form data built from the order's
            // ossClient to the shared navigateToAlternatePickupForm LiveData.
            navigateToAlternatePickupForm.postValue(orderViewModel.getAlternatePickupFormData(it.ossClient))
        }
    }

    /**
     * Called with no args from an icon tap, in which case only the order object is passed on.
     */
    private fun moveToItemDetails(args: Bundle? = null) {
        val bundle = bundleOf()
        orderViewModel.orderDetailsResponse?.value?.data?.let {
            bundle.putParcelable(
                ARG_ORDER_DETAIL_OBJECT,
                it
            )
        }
        args?.apply {
            // The NAV analytics value is forwarded only when the caller asks for it and the stored
            // value is a String.
            if (getBoolean(ARG_ITEM_DETAIL_NAV)) {
                val navArgument = orderViewModel.navArgumentsForAnalytics[DataKeys.NAV]
                navArgument?.let {
                    if (it is String) {
                        bundle.putString(ARG_ITEM_DETAIL_NAV, it)
                    }
                }
            }
        }
        args?.let {
            it.getString("pushEvent")?.let { pushEvent ->
                bundle.putString("pushEvent", pushEvent)
            }
        }
        args?.let {
            it.getString("campaign")?.let { campaign ->
                bundle.putString("campaign", campaign)
            }
        }

        // The real-time flag picks the destination: your order screen when on, item details when
        // off. Both receive the same bundle.
        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
            navigateSafely(
                this,
                action = R.id.action_orderDetailsFragment_to_yourOrderFragment,
                bundle = bundle
            )
        } else {
            navigateSafely(
                this,
                action = R.id.action_orderDetailsFragment_to_itemDetailsFragment,
                bundle = bundle
            )
        }
    }

    /**
     * Asks the activity's view model for reschedule data and observes the returned LiveData.
     * Success opens the reschedule screen with the returned orders, and failure offers a retry
     * that calls this method again. The progress indicator is hidden in both branches.
     */
    private fun fetchReScheduleOrderDetails(orderId: String, storeId: String) {
        val mainActivity = requireActivity() as? MainActivity
        showProgress()
        mainActivity?.apply {
            viewModel?.fetchReScheduleOrderDetails(orderId, storeId)
                ?.observe(viewLifecycleOwner) { rescheduleDetailsResponse ->
                    if (rescheduleDetailsResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS) {
                        this@OrderDetailsFragment.hideProgress()
                        this@OrderDetailsFragment.launchNewOrderRescheduleFragment(
                            this@OrderDetailsFragment as BaseFragment,
                            getString(R.string.save_changes),
                            orderId,
                            storeId,
                            isModifyOrder = false,
                            orders = rescheduleDetailsResponse.data
                        )
                    } else {
                        this@OrderDetailsFragment.hideProgress()
                        this@OrderDetailsFragment.displayError(
                            title = getString(R.string.service_problem_title),
                            description = this@OrderDetailsFragment.getPopUpErrorString(
                                rescheduleDetailsResponse.message,
                                rescheduleDetailsResponse.errorCode
                            ),
                            positiveButtonListener = { _, _ ->
                                this@OrderDetailsFragment.fetchReScheduleOrderDetails(
                                    orderId,
                                    storeId
                                )
                            },
                            negativeButtonListener = { dialog, _ -> run { dialog.dismiss() } },
                            alertType = Gravity.CENTER
                        )
                    }
                }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches each time the screen resumes, so returning from another screen shows the
        // current order state.
        fetchOrderDetailsData()
    }

    override fun onPause() {
        super.onPause()
        // Stops live map tracking while the screen is not in the foreground.
        orderViewModel.liveTrackingJob?.cancel()
    }

    private fun initMap() {
        // getMapAsync answers later through onMapReady. Until then map is not initialised.
        mapFragment = childFragmentManager
            .findFragmentById(R.id.newMapView) as SupportMapFragment?
        mapFragment?.getMapAsync(this)
    }

    private fun initialDataSetup() {
        binding?.apply {
            layoutOrderDetailsNewUi.layoutOrderDetailsCartItems.recyclerViewOrderDetailsItems.adapter = mCartAdapter
        }
    }

    private fun checkForPickupReadyInitialOrderState() {
        orderViewModel.checkForPickupReadyInitialOrderState(isFromOrderDetailsDeepLink)
    }

    /**
     * A null or false isCorrectBanner counts as a mismatch and shows the cross-banner popup. A
     * matching banner enters edit mode and opens checkout.
     */
    private fun moveToEditOrder() {
        if (orderViewModel.isCorrectBanner == true) {
            (activity as MainActivity?)?.apply {
                val orderToEdit = OrderObject().apply {
                    // A non-numeric or missing order number becomes 0.
                    orderNumber = this@OrderDetailsFragment.orderId?.toIntOrNull() ?: 0
                    storeId = this@OrderDetailsFragment.mStoreId ?: ""
                }
                orderViewModel.enterEditOrderMode(orderObject = orderToEdit, true)
                val bundle = bundleOf().apply {
                    putString("CHECKOUT_DETAILS_STORE_ID", this@OrderDetailsFragment.mStoreId)
                    putString("CHECKOUT_DETAILS_ORDER_ID", this@OrderDetailsFragment.orderId)
                    putString("CHECKOUT_DETAILS_SERVICE_TYPE", this@OrderDetailsFragment.serviceType)
                    putBoolean(IS_FROM_VIEW_ORDER_DETAILS, isFromViewDetails)
                    putBoolean("ARG_IS_PHARMACY_RESCHEDULE", orderViewModel.isPharmacyReschedule)
                    putBoolean(
                        "ARG_IS_FROM_ORDER_DETAILS_DEEPLINK",
                        this@OrderDetailsFragment.isFromOrderDetailsDeepLink
                    )
                    putBoolean("ARG_IS_FROM_ORDER_DETAILS", true)
                }
                // The modify-order view is set from isInModifyOrderMode after enterEditOrderMode
                // has run.
                this.showModiyOrderView(this@OrderDetailsFragment.isInModifyOrderMode())
                this@OrderDetailsFragment.launchCheckoutFragmentWithBunde(bundle)
            }
        } else {
            initiateCrossBannerEditPopUp()
        }
    }

    private fun initiateCrossBannerEditPopUp() {
        // Nothing is shown when the loaded order has no banner. Confirming hands the banner to the
        // activity for the edit-order flow, and the dialog cannot be cancelled.
        contextWithNullCheck { availableContext ->
            orderViewModel.orderDetailsResponse.value?.data?.ossClient?.banner?.let { ossBannerName ->
                Banners.Companion.findByBannerName(availableContext, ossBannerName).let { currentBanner ->
                    showTwoButtonAlertDialog(
                        getBannerMismatchAlertData(
                            context = availableContext,
                            bannerName = getString(currentBanner.bannerName),
                            positiveButtonClick = { _ ->
                                (activity as? MainActivity)?.unknownPopupConfirmBanner(
                                    availableContext,
                                    currentBanner,
                                    CrossBannerHandler.FlowType.EDIT_ORDER_FLOW
                                )
                            },
                            negativeButtonClick = { },
                            isCancelable = false,
                            flowType = CrossBannerHandler.FlowType.EDIT_ORDER_FLOW
                        )
                    )
                }
            }
        }
    }

    /**
     * The parameter is captured when the observer is registered in onViewCreated. Later changes to
     * the field do not reach this observer.
     */
    private fun addObserversForDugArrivalFlow(isFromOrderDetailsDeepLink: Boolean = false) {
        orderViewModel.navigateToDugArrivalFlow.removeObservers(viewLifecycleOwner)
        orderViewModel.navigateToDugArrivalFlow.observe(viewLifecycleOwner) {
            // All four conditions must hold: a true emission, service type "DUG" matched without
            // regard to case, a matching banner, and shouldTakeActionDuringGeo.
            orderViewModel.orderDetailsResponse.value?.data?.ossClient?.serviceType?.let { serviceType ->
                if (it && serviceType.equals(
                        "DUG",
                        ignoreCase = true
                    ) && orderViewModel.isCorrectBanner == true && orderViewModel.shouldTakeActionDuringGeo
                ) {
                    startDugArrivalFlowForUMA(
                        orderViewModel.showErrorStateInDugArrivalFlow,
                        orderViewModel.showErrorDirectlyInDugArrivalFlow,
                        isFromOrderDetailsDeepLink
                    )
                }
            }
        }
    }

    /**
     * Starts the activity's DUG arrival flow for the loaded order. It then clears the deep link
     * and review substitution flags so they apply to this one start only.
     */
    private fun startDugArrivalFlowForUMA(
        showError: Boolean = false,
        isDeliveryOnTheWay: Boolean = true,
        isFromOrderDetailDeeplinkSection: Boolean = false
    ) {
        orderViewModel.orderDetailsResponse.value?.data?.ossClient?.let {
            (requireActivity() as MainActivity).startDugArrivalFlow(
                showError,
                isDeliveryOnTheWay,
                it.storeNumber,
                it.orderNumber,
                orderViewModel.fulfillmentOrderNumber,
                false,
                orderViewModel.checkFlashOrder,
                isFromOrderDetailDeeplinkSection,
                orderViewModel.isFromReviewSubstitutionFlow
            )
            this.isFromOrderDetailsDeepLink = false
            orderViewModel.isFromReviewSubstitutionFlow = false
        }
    }

    private fun showCancelDialog() {
        // Confirming shows progress and asks the view model to cancel. mCancelOrderObserver
        // handles the result.
        showTwoButtonAlertDialog(
            TwoButtonAlertData(
                title = getString(R.string.dialog_title),
                message = getString(R.string.dialog_body),
                positiveButtonStr = getString(R.string.dialog_positive_btn),
                positiveClickListener = {
                    orderViewModel.showProgressView.set(true)
                    orderViewModel.cancelOrder(orderId)
                },
                negativeButtonStr = getString(R.string.dialog_neg_btn),
                negativeButtonVisibility = 0
            ).apply {
                // Both buttons report the same track action string. Only the data built for the
                // primary or secondary button differs.
                setScreenLoadAnalyticsTrackStateData(
                    screenName = AnalyticsScreen.VIEW_ORDER_DETAILS_CANCEL_MODAL,
                    AnalyticsScreenData = orderViewModel.cancelOrderTrackScreenAnalyticsData,
                )
                setTrackActionAnalyticsForPrimaryButton(
                    trackAction = "cta:order-details|cancel-modal",
                    AnalyticsActionData = orderViewModel.getCancelOrderTrackActionAnalyticsDataForModalButton(),
                )
                setTrackActionAnalyticsForSecondaryButton(
                    trackAction = "cta:order-details|cancel-modal",
                    AnalyticsActionData = orderViewModel.getCancelOrderTrackActionAnalyticsDataForModalButton(
                        isPrimaryButton = false
                    ),
                )
            }
        )
    }

    /**
     * Can arrive after the view is destroyed, so it returns early without a view. Setting map here
     * is what makes the drawing helpers usable.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        if (view == null) return
        map = googleMap
        map.uiSettings.isMapToolbarEnabled = false
        disableGoogleMapClickActionForADA()
        drawLocationPinsOnMap()
    }

    /**
     * When accessibility is on, the inner map view, the first child of the first child, is made
     * non-clickable. Screen-reader taps then do not trigger map actions.
     */
    private fun disableGoogleMapClickActionForADA() {
        contextWithNullCheck {
            if (run { Utils.isAccessibilityEnabled(it) }) {
                mapFragment?.view?.apply {
                    if (this is ViewGroup && childCount > 0) {
                        val googleMapRelativeLayout: View? = getChildAt(0)
                        googleMapRelativeLayout?.apply {
                            if (this is ViewGroup && childCount > 0) {
                                val mapView = getChildAt(0)
                                mapView?.apply {
                                    isClickable = false
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private fun drawLocationPinsOnMap() {
        // Nothing is drawn while the view model has no coordinates.
        orderViewModel.coordinatesData?.let { drawStoresOnMap(it) }
    }

    /**
     * Every call clears all markers and draws again. Proof of delivery shows only the drop pin;
     * otherwise the customer, store and driver pins are drawn and the camera is fitted to them.
     */
    private fun drawStoresOnMap(coordinates: Coordinates) {
        if (!::map.isInitialized) return
        val builder = LatLngBounds.Builder()
        // A local copy of map. The callbacks below keep the instance from this call even if
        // onMapReady later sets a new one.
        val map = map
        clearMapMarkers()
        if (orderViewModel.isProofOfDeliveryMapNeedsToBeLoaded) {
            // Camera first jumps to zoom 15.9. After the map loads it animates to zoom 16 over 200
            // ms, and 300 ms later the drop pin is added with its drop animation.
            orderViewModel.proofOfDeliveryCoordinates?.let { proofOfDeliveryLatLng ->
                moveMapCamera(
                    proofOfDeliveryLatLng.latitude, proofOfDeliveryLatLng.longitude,
                    15.9f
                )
                map.setOnMapLoadedCallback {
                    this@OrderDetailsFragment.map.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(proofOfDeliveryLatLng, 16f),
                        200, null
                    )
                    binding?.root?.apply {
                        postDelayed({
                            addMarkers(
                                proofOfDeliveryLatLng, builder,
                                R.drawable.ic_proof_of_delivery_drop_location,
                                this@OrderDetailsFragment.context?.getString(R.string.drop_of_location)
                                    ?: "", true
                            )
                            //to disable default click action of google map on marker
                            map.setOnMarkerClickListener { true }
                        }, 300)
                    }
                }
            }
        } else {
            // Each pin is added only when the view model returns a position for that type, so 0 to
            // 3 pins may appear.
            orderViewModel.getLatLngValues(
                coordinates, OrderDetailsViewModel.LatLngType.CUSTOMER
            )?.let {
                addMarkers(
                    it, builder, R.drawable.ic_home_marker,
                    getString(R.string.home_address)
                )
            }
            orderViewModel.getLatLngValues(
                coordinates, OrderDetailsViewModel.LatLngType.STORE
            )?.let {
                addMarkers(
                    it, builder, R.drawable.ic_store_marker,
                    getString(R.string.store_address)
                )
            }
            orderViewModel.getLatLngValues(
                coordinates, OrderDetailsViewModel.LatLngType.DRIVER
            )?.let {
                addMarkers(
                    it, builder, orderViewModel.carrierType(),
                    getString(R.string.driver_address)
                )
            }

            // addMarkers sets this flag to true. Once any pin has been added, the camera fits all
            // included points with 100 px padding after the map loads.
            if (orderViewModel.isCoordinatesAvailable) {
                map.setOnMapLoadedCallback {
                    map.moveCamera(
                        CameraUpdateFactory.newLatLngBounds(builder.build(), 100)
                    )
                }
            } else {
                // With no coordinates available, the camera shows a fixed position at zoom 4.
                moveMapCamera(36.3411666, -112.3374289, 4.0f)
            }
        }
    }

    /**
     * Adds the point to the bounds builder used for camera fitting. It marks coordinates as
     * available and places a centre-anchored marker titled with the address.
     */
    private fun addMarkers(
        latLng: LatLng, bound: LatLngBounds.Builder, icHomeMarker: Int,
        address: String, animateMapZoom: Boolean = false
    ) {
        bound.include(latLng)
        orderViewModel.isCoordinatesAvailable = true
        val map = map
        val markerOptions = MarkerOptions()
            .title(address)
            .position(latLng)
        // The icon is set only when a context exists; otherwise the marker keeps the default icon.
        context?.let { markerOptions.icon(it, icHomeMarker) }
        val marker = map.addMarker(markerOptions)
        marker?.setAnchor(0.5f, 0.5f)
        // Only the proof-of-delivery drop pin asks for the drop animation.
        if (animateMapZoom && marker != null) {
            MapUtils.startDropMarkerAnimation(map, marker)
        }
    }

    /**
     * Moves instantly, with no animation. It reads map directly, so it must only run after
     * onMapReady.
     */
    private fun moveMapCamera(mapLat: Double, mapLng: Double, mapZoom: Float) {
        val map = map
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(mapLat, mapLng),
                mapZoom
            )
        )
    }

    private fun clearMapMarkers() {
        // Removes every marker on the map.
        map.clear()
    }

    /**
     * Does nothing without a view. It turns off the swipe spinner and disables pull to refresh
     * until the isApiSuccess observer turns it back on. When orderId is null no request is made,
     * and the swipe stays disabled.
     */
    fun fetchOrderDetailsData() {
        if (view == null)
            return

        binding?.swipeRefreshLayout?.apply {
            isRefreshing = false
            isEnabled = false
        }

        orderId?.also {
            orderViewModel.fetchOrderDetails(it)
        }
    }

    private fun showApiErrorAlertDialog() {
        // The view model turns the error into a title, message and retry flag. When it returns
        // null no dialog is shown.
        val apiMessageDetail = orderViewModel.getOSSErrorMessageDetails(
            getPopUpErrorString(
                orderViewModel.orderDetailsErrorResponse?.message,
                orderViewModel.orderDetailsErrorResponse?.errorCode
            )
        )
        apiMessageDetail?.apply {
            displayError(
                first, second,
                when (third) {
                    true -> DialogInterface.OnClickListener { _, _ -> fetchOrderDetailsData() }
                    false -> null
                },
                negativeButtonListener = { dialog, _ ->
                    dialog.dismiss()
                    if (!orderViewModel.isDataLoadedToUi)
                        gotoPreviousScreen()
                },
                alertType = Gravity.CENTER
            )
        }
    }

    override fun onDestroyView() {
        // Cleared before super so nothing below reaches the old view's binding.
        binding = null
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only becoming visible matters. It removes a stale "back from chat" flag, moves focus to
        // back, and refetches.
        if (!hidden) {
            view?.let {
                val navController = Navigation.findNavController(it)
                navController.currentBackStackEntry?.savedStateHandle?.remove<Boolean>(
                    "BACK_PRESS_FROM_CHAT_ITEM_DETAILS"
                )
            }
            focusToBackButton()
            fetchOrderDetailsData()
        }
    }

    /**
     * Uses the application context from Settings, so it works even when this fragment has no
     * context. It focuses the toolbar's first child after a post, and any exception is swallowed.
     */
    private fun focusToBackButton() {
        val context = Settings.GetSingltone().appContext
        context?.let {
            if (Utils.isAccessibilityEnabled(it)) {
                try {
                    val toolbarTitle = binding?.tbOrderDetail?.getChildAt(0)
                    toolbarTitle?.apply {
                        // Posted to the view's handler so focus is requested after the current
                        // layout pass.
                        handler.post {
                            requestFocus()
                            performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS,
                                null)
                        }
                    }
                } catch (exception: Exception) {
                    // do nothing
                }
            }
        }
    }

    private fun gotoPreviousScreen() {
        (requireActivity() as MainActivity).onBackPressed()
    }

    private fun callDriver() {
        context?.let {
            // Opens the dialer with the driver's number from the view model. Nothing happens
            // without a context.
            Util.openDefaultCallDialer(it, orderViewModel.driverPhoneNumber)
        }
    }

    private fun navigateToUpdatePayment(pollingUrl: String) {
        // Opens the update payment web view with the view model's polling URL.
        contextWithNullCheck {
            (activity as MainActivity?)?.navigateToWebview(
                it.getString(R.string.updatePayment),
                UPDATE_PAYMENT,
                true,
                pollingUrl,
                true
            )
        }
    }

    private fun initiateReorderAddItemsToCart() {
        orderId?.also { orderViewModel.reorderAddItemsToCart(it) }
    }

    private fun openChat() {
        (activity as MainActivity?)?.supportFragmentManager?.apply {
            // The chat bot is loaded into the activity's fragment_container, not into this
            // fragment.
            loadChatBot(this, R.id.fragment_container)
        }
    }

    private fun navToPastPurchase() {
        // Looks three levels up: parent, grandparent, then the required parent of that. Only a
        // DashBoardFragment there sets the static selectBuyItAgain and switches to the My Items
        // tab.
        parentFragment?.parentFragment?.requireParentFragment()?.let { parentFragment ->
            if (parentFragment is DashBoardFragment) {
                MyItemsFragment.selectBuyItAgain = true
                parentFragment.setBottomNavigationViewTab(R.id.myItemsContainerFragment)
            }
        }
    }

    private fun openTrackOrderListFragment() {
        orderViewModel.trackTrackOrderAction()
        // The tracking list is passed as an array. The seller id is added only when it is not
        // empty.
        orderViewModel.trackingOrderList().also { trackingOrderList ->
            navigateSafely(
                this,
                action = R.id.actionNavigateToTrackOrdersScreen,
                bundle = bundleOf(
                    "TRACKING_ORDERS_LIST" to trackingOrderList.toTypedArray()
                ).apply {
                    if (orderViewModel.sellerId.length > 0) {
                        putString("TRACK_ORDER_SELLER_ID", orderViewModel.sellerId)
                    }
                }
            )
        }
    }

    /**
     * For BYOB Feature
     * Sets the compose content of the bag preference and BYOB tile layouts.
     */
    private fun createBagPreferenceLayout() {
        binding?.layoutOrderDetailsNewUi?.layoutBagPreference?.setContent {
            BYOBPreference()
        }
        binding?.layoutOrderDetailsNewUi?.layoutBYOBTile?.setContent {
            BYOBTile()
        }
    }

    private fun openMoreOptionListFragment() {
        // An empty list means nothing is opened.
        if (orderViewModel.moreSectionItemList().isEmpty()) return
        orderViewModel.moreSectionItemList().also { moreOptionList ->
            navigateSafely(
                this,
                action = R.id.actionNavigateToMoreOptionScreen,
                bundle = bundleOf(
                    "ORDER_DETAILS_MORE_OPTION_LIST" to moreOptionList.toTypedArray()
                )
            )
        }
    }

    override fun getModalCancelValue(): String = ""

    override fun getModalClickAction(): String = ""

    override fun getModalDownloadValue(): String = ""

    override fun getModalOpenValue(): String = ""

    override fun getModalViewAction(): String = ""

    override fun getModalViewValue(): String = ""

    /** A tap on an item's picture opens the order's items. */
    inner class PreviewAdapterClickHandler : IconPreviewAdapter.OnIconClickListener {
        /**
         * Position and URL are ignored; any icon opens the order items with no extra arguments.
         */
        override fun onIconClick(position: Int, imageUrl: String) = moveToItemDetails()
    }

    /**
     * Hides progress first. Success sets the global refresh flag and leaves the screen; failure
     * shows the error code as title and message, with a retry that cancels again.
     */
    private val mCancelOrderObserver = Observer<DataWrapper<Boolean>> {
        orderViewModel.showProgressView.set(false)
        if (it.status == DataWrapper.STATUS.SUCCESS) {
            ArgumentConstants.ARG_NEED_REFRESH = true
            (requireActivity() as MainActivity).onBackPressed()
        } else {
            displayError(it.errorCode, it.message,
                { _, _ ->
                    orderViewModel.showProgressView.set(true)
                    orderViewModel.cancelOrder(orderId)
                }, { dialog, _ -> dialog.dismiss() },
                Gravity.CENTER
            )
        }
    }

}
