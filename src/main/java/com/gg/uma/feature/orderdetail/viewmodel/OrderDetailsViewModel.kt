package com.gg.uma.feature.orderdetail.viewmodel

import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.common.model.WebviewData
import com.gg.uma.feature.orderdetail.model.Coordinates
import com.gg.uma.feature.orderdetail.model.OrderDetailsCTA
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.gg.uma.feature.orderhistory.model.Tracking
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.AnalyticsReporter
import com.dornerel.mcommerce.android.util.AnalyticsScreen
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * The order details screen's state: the order as last read (from the OSS order service), where
 * its customer, store and driver are, and the links the order pages offer.
 */
class OrderDetailsViewModel(
    private val orderDetailsUseCase: OrderDetailsUseCase,
    private val orderRepository: OrderRepository = OrderRepository()
) : BaseViewModel() {

    /** The labels the order service gives its order page links. */
    enum class OrderPageLinkText(val text: String) {
        TRACK_ORDER("Track order"),
        UPDATE_PAYMENT("Update payment")
    }

    /** Whose position a map marker shows. */
    enum class LatLngType {
        CUSTOMER,
        STORE,
        DRIVER
    }

    /** The last read of the order (success or failure). */
    val orderDetailsResponse = MutableLiveData<DataWrapper<OrderDetailsObject>>()

    /** The last failed read, for the error shown with a retry. */
    var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
        private set

    /** The screen was opened from the home page. */
    var isFromHome: Boolean = false

    /** The review-substitutions screen opens by itself once the order is shown. */
    var autoDisplayReviewSubs: Boolean = false

    /** The order's content is shown (after the first successful read). */
    val showUI = ObservableBoolean(false)

    /** A call (a read or a cancellation) runs. */
    val showProgressView = ObservableBoolean(false)

    /** The store of the order shown. */
    var storeId: String? = null
        private set

    /** The fulfilment system's number of the order shown. */
    var fulfillmentOrderNumber: String? = null
        private set

    /** Where the customer, the store and the driver of the order shown are. */
    var coordinatesData: Coordinates? = null
        private set

    /** The map has drawn the markers of [coordinatesData]. */
    var isCoordinatesAvailable: Boolean = false

    /** Reads the order [orderNumber]; the outcome goes to [orderDetailsResponse]. */
    fun fetchOrderDetails(orderNumber: String) {
        showProgressView.set(true)
        viewModelScope.launch {
            val result = orderDetailsUseCase.getOrderDetails(orderNumber)
            val order = result.data
            if (result.status == DataWrapper.STATUS.SUCCESS && order != null) {
                orderDetailsErrorResponse = null
                val client = order.ossClient
                storeId = client?.storeNumber
                fulfillmentOrderNumber = client?.fulfillmentOrderNumber
                coordinatesData = client?.coordinates
                lastOrderNumber = orderNumber
                showUI.set(true)
            } else {
                orderDetailsErrorResponse = result
            }
            showProgressView.set(false)
            showPullToRefreshView.set(false)
            orderDetailsResponse.value = result
            val success = result.status == DataWrapper.STATUS.SUCCESS && order != null
            if (success) isDataLoadedToUi = true
            isApiSuccess.value = success
            if (success) startLiveTracking(orderNumber)
        }
    }

    /** The position of [type] in [coordinates]; null while either of its values is missing. */
    fun getLatLngValues(coordinates: Coordinates?, type: LatLngType): LatLng? {
        val (latitude, longitude) = when (type) {
            LatLngType.CUSTOMER -> coordinates?.customerLatitude to coordinates?.customerLongitude
            LatLngType.STORE -> coordinates?.storeLatitude to coordinates?.storeLongitude
            LatLngType.DRIVER -> coordinates?.driverLatitude to coordinates?.driverLongitude
        }
        return if (latitude != null && longitude != null) LatLng(latitude, longitude) else null
    }

    /** The address of the order's "Track order" link; empty without one. */
    fun trackOrderButtonUrl(): String = orderPageLink(OrderPageLinkText.TRACK_ORDER)

    /** The address of the order's "Update payment" link; empty without one. */
    val updatePaymentUrl: String
        get() = orderPageLink(OrderPageLinkText.UPDATE_PAYMENT)

    private fun orderPageLink(linkText: OrderPageLinkText): String =
        orderDetailsResponse.value?.data?.ossClient?.ordersPageLinks
            ?.firstOrNull { it.text == linkText.text }?.url.orEmpty()

    /** The number of the order last read successfully (for re-reads the view model starts itself). */
    private var lastOrderNumber: String? = null

    /** True after each successful read of the order, false after a failed one. */
    val isApiSuccess = MutableLiveData<Boolean>()

    /** Some order has been shown since the screen opened (a failure then keeps the screen open). */
    var isDataLoadedToUi: Boolean = false
        private set

    /** The swipe-to-refresh spinner runs. */
    val showPullToRefreshView = ObservableBoolean(false)

    /** The screen was opened from the purchase history. */
    var PHFlow: Boolean = false

    /** The user has opened or closed the pickup instructions on this screen. */
    var pickInstructionActionPerformed: Boolean = false

    /** Whether the pickup instructions are open; each change is announced for accessibility. */
    val pickupInstructionAnnouncementObserver = MutableLiveData<Boolean>()

    /** The review of substitutions opens by itself once the DUG arrival is shown. */
    var autoDisplayDUG: Boolean = false

    /** The last answer of the review-substitutions screen. */
    var approvedSubstitutionResponse: UpdateSubstitutionResponse? = null

    /** The arrival flow was started from the review of substitutions. */
    var isFromReviewSubstitutionFlow: Boolean = false

    /** The order is rescheduled from the pharmacy. */
    var isPharmacyReschedule: Boolean = false

    /** Analytics values the screen's next state report carries (e.g. the NAV it was opened from). */
    var navArgumentsForAnalytics: HashMap<DataKeys, Any> = HashMap()

    /** The status action reported with the screen's state; each report lets the auto displays run. */
    val ctaTrackActionValueObserver = MutableLiveData<String?>()

    /** Opens the "buy it again" list. */
    val navigateToBuyItAgainFragment: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }

    /** The outcome of a cancellation (data true once the order is cancelled). */
    val cancelOrderLiveData = MutableLiveData<DataWrapper<Boolean>>()

    /** True when the last reorder put the order's items into the cart. */
    val isReorderAddItemsToCartResponseSuccess = MutableLiveData<Boolean>()

    /** The last reorder's answer. */
    var reorderAddItemsToCartResponse =
        com.dornerel.core.component.data.DataWrapper<ReorderCartItemsResponse>()

    /** Starts the DUG arrival flow (true) for a pickup order. */
    val navigateToDugArrivalFlow = MutableLiveData<Boolean>()

    /** The arrival flow may act now (the customer checked in, or the order is ready). */
    var shouldTakeActionDuringGeo: Boolean = false

    /** The arrival flow opens in its error state. */
    var showErrorStateInDugArrivalFlow: Boolean = false

    /** The arrival flow opens directly on its error. */
    var showErrorDirectlyInDugArrivalFlow: Boolean = true

    /** The live positions of the order being delivered (polled while the screen is shown). */
    val liveTrackingOrderDetailsResponse = MutableLiveData<LiveTrackingOrderDetails>()

    /** The polling of [liveTrackingOrderDetailsResponse]; the screen cancels it when it pauses. */
    var liveTrackingJob: Job? = null

    /** Zooms the map to the drop point (true) or focuses the proof-of-delivery image (false). */
    val proofOfDeliveryV2MapZoomEffect = MutableLiveData<Boolean>()

    /** Where a delivered order was dropped off: the driver's last position. */
    var proofOfDeliveryCoordinates: LatLng? = null
        private set

    /** The map shows the drop point instead of the customer, store and driver. */
    var isProofOfDeliveryMapNeedsToBeLoaded: Boolean = false
        private set

    /** The order service sends no proof-of-delivery photo, so none is shown. */
    val showProofOfDeliveryImage: Boolean = false

    /** A drop point is known for the order. */
    val isProofOfDeliveryCoordinatesAvailable: Boolean
        get() = proofOfDeliveryCoordinates != null

    private val ossClient: OrderDetailsObject.OSSClient?
        get() = orderDetailsResponse.value?.data?.ossClient

    /** The order page shows its map (the service embeds one and positions are known). */
    val toShowMap: Boolean
        get() = ossClient?.isMapEmbedded == true && coordinatesData != null

    /** The order is one of the substitutions-reviewed ("CCT") orders; null before a read. */
    val isCCT: Boolean?
        get() = ossClient?.isCCT

    /** The order belongs to the banner the app runs as; null before a read. */
    val isCorrectBanner: Boolean?
        get() = ossClient?.banner?.lowercase()?.let { BannerUtils.isSameBanner(it) }

    /** The order has a flash (express) slot. */
    val checkFlashOrder: Boolean
        get() = ossClient?.serviceLevel == EliteSlotType.FLASH.toString()

    /** The bag preference tiles are shown while the order can still be changed. */
    val shouldShowBYOBBanner: Boolean
        get() = ossClient?.isEditEligible == true

    /** The driver's phone number; empty without a driver. */
    val driverPhoneNumber: String
        get() = ossClient?.driverDetails?.phone.orEmpty()

    /** The marketplace seller of the order; empty for the store's own orders. */
    val sellerId: String
        get() = ossClient?.sellerID.orEmpty()

    /** The arguments the pharmacy screen opens with for an order picked up with a prescription. */
    val bundleForRxDug: Bundle
        get() = Bundle().apply {
            putString("storeId", ossClient?.storeNumber)
            putString("orderId", ossClient?.orderNumber)
        }

    /** The cancel modal's screen analytics. */
    val cancelOrderTrackScreenAnalyticsData: HashMap<DataKeys, Any>
        get() = hashMapOf<DataKeys, Any>().apply {
            ossClient?.orderNumber?.let { put(DataKeys.ORDER_ID, it) }
            ossClient?.storeNumber?.let { put(DataKeys.STORE_NUMBER, it) }
        }

    /** The cancel modal's button analytics: "yes" for the primary button, "no" for the other. */
    fun getCancelOrderTrackActionAnalyticsDataForModalButton(isPrimaryButton: Boolean = true): HashMap<DataKeys, Any> =
        cancelOrderTrackScreenAnalyticsData.apply {
            put(DataKeys.MODAL_LINK, if (isPrimaryButton) "order-details|cancel-modal|yes" else "order-details|cancel-modal|no")
        }

    /** Data-binding fields read the new order. */
    fun notifyVariablesChanged() {
        notifyChange()
    }

    /** The drop point of a delivered order; the map zooms to it once known. */
    fun initProofOfDeliveryV2() {
        val delivered = ossClient?.event == OrderDetailsObject.Event.DELIVERED
        proofOfDeliveryCoordinates =
            if (delivered) getLatLngValues(coordinatesData, LatLngType.DRIVER) else null
        isProofOfDeliveryMapNeedsToBeLoaded = proofOfDeliveryCoordinates != null
        if (isProofOfDeliveryMapNeedsToBeLoaded) proofOfDeliveryV2MapZoomEffect.value = true
    }

    /** Reports the screen's state with [args], then its status action (see [ctaTrackActionValueObserver]). */
    fun callAnalytics(args: HashMap<DataKeys, Any> = navArgumentsForAnalytics) {
        val data = HashMap<DataKeys, Any?>(args)
        ossClient?.orderNumber?.let { data[DataKeys.ORDER_ID] = it }
        AnalyticsReporter.trackState(AnalyticsScreen.VIEW_ORDER_DETAILS_SCREEN_LANDING, data)
        ctaTrackActionValueObserver.value = ossClient?.event?.subSection3Value.orEmpty()
    }

    /** Opens what the order was opened for: the review of substitutions, then the DUG arrival flow. */
    fun handleAutoDisplays() {
        val order = orderDetailsResponse.value?.data ?: return
        if (autoDisplayReviewSubs && order.ossClient?.isApprovedSubsEnabled == true) {
            autoDisplayReviewSubs = false
            screenNavigationLiveData.value = ScreenNavigation(SCREEN_REVIEW_SUBSTITUTIONS, null)
        } else if (autoDisplayDUG) {
            autoDisplayDUG = false
            shouldTakeActionDuringGeo = true
            navigateToDugArrivalFlow.value = true
        }
    }

    /** Back from the chat: the order is read again (the chat may have changed substitutions). */
    fun handleBackPressFromChat() {
        lastOrderNumber?.let { fetchOrderDetails(it) }
    }

    /** Whether the customer must answer substitutions ("CAS") before the items are shown. */
    fun shouldShowCas(orderDetails: OrderDetailsObject?): Boolean {
        if (!UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) return false
        val event = orderDetails?.ossClient?.event
        if (event != OrderDetailsObject.Event.PACKED && event != OrderDetailsObject.Event.PICKUP_READY &&
            event != OrderDetailsObject.Event.DRIVER_DELAY_ALERT
        ) return false
        val isReplaceRequested = orderDetails?.replacedItems?.any {
            it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
        } == true
        val isOOSRequested = orderDetails?.outOfStockItems?.any {
            it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
        } == true
        return isReplaceRequested || isOOSRequested
    }

    /** Notes that the review of substitutions was opened (with [bundle]) for the arrival flow after it. */
    fun handleReviewSubNav(bundle: Bundle?, fromHome: Boolean?) {
        isFromReviewSubstitutionFlow = true
        fromHome?.let { isFromHome = it }
        AdobeAnalytics.trackAction(
            "cta:order-details|review-substitutions",
            AnalyticsReporter.mapWith(DataKeys.ORDER_ID, ossClient?.orderNumber)
        )
    }

    /** A push of real-time substitutions opens their review with the push's [bundle]. */
    fun navigateFromRealTimeSubsDeeplink(bundle: Bundle) {
        screenNavigationLiveData.value = ScreenNavigation(SCREEN_REVIEW_SUBSTITUTIONS, bundle)
    }

    /** Reports the opening of the screen from the push [campaign] for [orderId]. */
    fun trackPushAnalytics(campaign: String?, orderId: String?) {
        if (campaign.isNullOrEmpty()) return
        AdobeAnalytics.trackAction(
            "pushNotificationOpen",
            hashMapOf(DataKeys.PUSH_CAMPAIGN to campaign, DataKeys.ORDER_ID to orderId)
        )
    }

    /** The customer checked in for the pickup: the arrival flow starts. */
    fun checkInNowAction() {
        shouldTakeActionDuringGeo = true
        showErrorStateInDugArrivalFlow = false
        navigateToDugArrivalFlow.value = true
    }

    /** A pickup order that is ready, opened from its deep link, starts the arrival flow. */
    fun checkForPickupReadyInitialOrderState(isFromOrderDetailsDeepLink: Boolean) {
        val client = ossClient ?: return
        if (isFromOrderDetailsDeepLink && client.event == OrderDetailsObject.Event.PICKUP_READY &&
            client.isDUGArrivalEnabled == true
        ) {
            shouldTakeActionDuringGeo = true
            navigateToDugArrivalFlow.value = true
        }
    }

    /** The arguments the alternate pickup person form opens with, for the order [client]. */
    fun getAlternatePickupFormData(client: OrderDetailsObject.OSSClient?): Bundle = Bundle().apply {
        putString("storeId", client?.storeNumber)
        putString("orderId", client?.orderNumber)
        putString("fulfillmentOrderNumber", client?.fulfillmentOrderNumber)
        putParcelable("altPickUpPerson", client?.altPickUpPerson)
    }

    /** Marks [orderObject] as the order being changed. */
    fun enterEditOrderMode(orderObject: OrderObject, modifyMode: Boolean = true) {
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject, modifyMode)
    }

    /** Cancels the order [orderId]; the outcome goes to [cancelOrderLiveData]. */
    fun cancelOrder(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            cancelOrderLiveData.value = DataWrapper(false, DataWrapper.STATUS.FAILED)
            return
        }
        viewModelScope.launch {
            cancelOrderLiveData.value = orderRepository.cancelOrder(orderId)
        }
    }

    /** Puts the items of the order [orderNumber] into the cart again. */
    fun reorderAddItemsToCart(orderNumber: String) {
        viewModelScope.launch {
            reorderAddItemsToCartResponse = orderDetailsUseCase.reorderAddItemsToCart(orderNumber)
                ?: com.dornerel.core.component.data.DataWrapper()
            isReorderAddItemsToCartResponseSuccess.postValue(
                reorderAddItemsToCartResponse.status == com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS
            )
        }
    }

    /** "[itemCount] items added", with a link to the cart. */
    fun getReorderViewCartToastMessage(itemCount: Int): SpannableStringBuilder =
        Settings.GetSingltone().appContext?.run {
            Util.getReorderViewCartToastMessage(itemCount).asClickableSpan(getString(R.string.view_cart)) {
                screenNavigationLiveData.value = ScreenNavigation(R.id.action_FavoritesFragment_to_Check_Out)
            }
        } ?: SpannableStringBuilder("")

    /** Opens the report of an issue with the order (a refund). */
    fun navigateToRefundOrderDetails() {
        val client = ossClient ?: return
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_orderDetailsFragment_to_newRefundOrderDetailsFragment,
            Bundle().apply {
                putString("arg_order_number", client.orderNumber)
                putString("arg_order_type", client.serviceType)
                putString("arg_order_date", client.deliveryDate)
                putString("arg_banner", client.banner)
                putBoolean("arg_contact_us_flow", false)
            }
        )
    }

    /** Opens [url] in the app's web view under [title]. */
    fun getWebViewScreenNavigation(url: String?, title: String?) {
        screenNavigationLiveData.value = ScreenNavigation(
            R.id.umaWebview,
            Bundle().apply { putParcelable("url", WebviewData(url = url, title = title)) }
        )
    }

    /** The order's shipment trackings. */
    fun trackingOrderList(): List<Tracking> = ossClient?.tracking.orEmpty()

    /** The order has several shipments, each with its own tracking. */
    fun trackingOrderListMoreThanOne(): Boolean = trackingOrderList().size > 1

    /** Reports the tap on "Track order". */
    fun trackTrackOrderAction() {
        val data = HashMap<DataKeys, Any?>()
        data[DataKeys.MODAL_LINK] = "order-details|track-order"
        if (sellerId.isNotEmpty()) data[DataKeys.SELLER_ID] = sellerId
        AdobeAnalytics.trackAction("modalClick", data)
    }

    /** The actions of the order's "More" drawer: chat when the order has one, refund when eligible. */
    fun moreSectionItemList(): List<OrderDetailsCTA> {
        val order = orderDetailsResponse.value?.data ?: return emptyList()
        return buildList {
            if (order.isChatEnabled == true) add(OrderDetailsCTA.CHAT)
            if (order.isRefundEligible == true || order.ossClient?.isRefundEligible == true) add(OrderDetailsCTA.REFUND)
        }
    }

    /** The driver marker's icon. */
    fun carrierType(): Int = R.drawable.ic_driver_marker

    /** The dialog for the last failed read: (title, message, retry allowed); null without one. */
    fun getOSSErrorMessageDetails(basicErrorMessage: String?): Triple<String?, String?, Boolean>? =
        orderDetailsErrorResponse?.run { getOSSErrorMessage(customErrorObject, errorCode, message, basicErrorMessage) }

    /** The positions in the live order [liveOrderDetails]; the last known ones where it has none. */
    fun mapLiveOrderDetailsToCoordinates(liveOrderDetails: OrderDetailsObject?): Coordinates {
        val coordinates = liveOrderDetails?.ossClient?.coordinates ?: coordinatesData ?: Coordinates()
        coordinatesData = coordinates
        return coordinates
    }

    /** Polls the live positions of an order on its way while live map updates are on. */
    private fun startLiveTracking(orderNumber: String) {
        if (!UtilFeatureFlagRetriever.isLiveMapUpdateEnabled() ||
            ossClient?.event != OrderDetailsObject.Event.DELIVERY_ON_THE_WAY
        ) return
        liveTrackingJob?.cancel()
        liveTrackingJob = viewModelScope.launch {
            while (isActive) {
                val result = orderDetailsUseCase.getLiveTrackingOrderDetails(orderNumber)
                if (result.status == Status.SUCCESS) result.data?.let { liveTrackingOrderDetailsResponse.value = it }
                delay(LIVE_TRACKING_INTERVAL_MS)
            }
        }
    }

    // region the fields the order page's layouts bind

    private fun text(resId: Int, vararg args: Any?): String =
        Settings.GetSingltone().appContext?.getString(resId, *args).orEmpty()

    /** The order's number. */
    val orderNumber: String
        get() = ossClient?.orderNumber.orEmpty()

    /** "order #<number>". */
    val orderNumberWithTitle: String
        get() = text(R.string.order_number, orderNumber)

    val orderNumberContentDescription: String
        get() = orderNumberWithTitle

    /** The order's total as the service shows it. */
    val orderTotal: String
        get() = ossClient?.orderTotalDisplay ?: ossClient?.orderTotal.orEmpty()

    /** "Estimated total: <total>". */
    val estimatedTotalWithTitle: String
        get() = text(R.string.order_details_estimated_total, orderTotal)

    val estimatedTotalContentDescription: String
        get() = estimatedTotalWithTitle

    /** The note that the final total may differ, while the total is an estimate. */
    val differenceText: String
        get() = if (ossClient?.event?.estimatedTotalValue == true) text(R.string.order_details_total_difference) else ""

    /**
     * The pictures of the order's items. The order service sends no picture addresses with an
     * order's items, so the preview has none to show.
     */
    val cartItemsImageList: List<String>
        get() = emptyList()

    /** The number of items in the order. */
    val itemsCount: String
        get() = orderDetailsResponse.value?.data?.itemCount ?: orderDetailsResponse.value?.data?.summary?.itemCount?.toString().orEmpty()

    val orderDate: String
        get() = ossClient?.orderDate.orEmpty()

    /** The delivery address (or the store's, for a pickup) on one line. */
    val address: String
        get() = orderDetailsResponse.value?.data?.address?.run {
            listOfNotNull(addressLine1, addressLine2, city, state, zipCode).filter { it.isNotBlank() }.joinToString(", ")
        }.orEmpty()

    /** "DUG" (pickup) or the delivery's type, as the service names it. */
    val addressType: String
        get() = ossClient?.serviceType.orEmpty()

    val fullFillMethod: String
        get() = ossClient?.fulfillmentMethod.orEmpty()

    /** The slot of the order: its start and end. */
    val deliveryWindow: String
        get() = listOfNotNull(ossClient?.slotStartTimeOnly, ossClient?.slotEndTimeOnly).joinToString(" - ")

    val deliveryWindowType: String
        get() = ossClient?.deliveryDate.orEmpty()

    /** The customer's instructions for the order. */
    val notes: String
        get() = ossClient?.instructions.orEmpty()

    val driverName: String
        get() = ossClient?.driverDetails?.name.orEmpty()

    val vehicleInformation: String
        get() = ossClient?.driverDetails?.vehicle.orEmpty()

    /** The driver is shown while the service says so. */
    val showDriverInfo: Boolean
        get() = ossClient?.showDriver == true

    val driverPhoneNumberVisibility: Boolean
        get() = driverPhoneNumber.isNotEmpty()

    /** The edit button is shown while the order can be changed. */
    val buttonVisibility: Boolean?
        get() = ossClient?.isEditEligible

    val cancelOrderButtonVisibility: Boolean
        get() = ossClient?.eligibleForCancel == true

    val editOrderButtonText: String
        get() = text(R.string.edit_order)

    /** The order's progress bar is shown for orders not cancelled. */
    val showLayoutProgress: Boolean
        get() = ossClient != null && ossClient?.isCancelledOrder() != true

    /** The old layout's progress state. */
    val progressModelData = androidx.databinding.ObservableField<com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel>()

    /** Opens the order's items. */
    fun navigateToItemDetails() {
        screenNavigationLiveData.value = ScreenNavigation(SCREEN_ITEM_DETAILS, null)
    }

    /** Calls the driver. */
    fun navigateToCallDialer() {
        screenNavigationLiveData.value = ScreenNavigation(SCREEN_CALL_DRIVER, null)
    }

    /** Opens the change of the order. */
    fun onEditButtonClicked() {
        screenNavigationLiveData.value = ScreenNavigation(SCREEN_EDIT_ORDER, null)
    }

    // endregion

    companion object {
        /** The screen code of the review of substitutions. */
        const val SCREEN_REVIEW_SUBSTITUTIONS = 3068
        const val SCREEN_ITEM_DETAILS = 3033
        const val SCREEN_CALL_DRIVER = 3047
        const val SCREEN_EDIT_ORDER = 3024

        private const val LIVE_TRACKING_INTERVAL_MS = 30_000L
    }
}
