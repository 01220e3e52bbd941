/*
 * Drives the order-tracking screen: it loads order details, routes pull-to-refresh results to a
 * CAS or DUG arrival flow, opens a server-sent-events stream for the order, and turns list-item
 * clicks into substitution approvals, declines, product pages or two-way chat. Item clicks enter
 * through onClickAction, which dispatches on the model type to a handler that switches on a string
 * tag. Approve and decline requests come back through handleReviewSubApproveDeclineResponse. That
 * method uses the showConfirmSubLiveData and approvedSub values set during the click to record
 * each item's new status in approveSubsSuccessMap. Tooltip state is shared across instances
 * through a companion flag that onCleared resets.
 */
package com.gg.uma.feature.yourorder.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.common.Status
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCase
import com.gg.uma.feature.itemdetails.viewmodel.ItemDetailsViewModel
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.feature.yourorder.model.ApprovedSubstitutionModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.OutOfStockItemModel
import com.gg.uma.feature.yourorder.model.ShoppedItemModel
import com.gg.uma.feature.yourorder.model.ShoppingInProgressItemModel
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel
import com.gg.uma.feature.yourorder.model.ToolTipListener
import com.gg.uma.feature.yourorder.model.ToolTipModel
import com.gg.uma.feature.yourorder.model.YourOrderPrivacyPolicyModel
import com.gg.uma.feature.yourorder.sse.SSEHandler
import com.gg.uma.feature.yourorder.sse.client.YourOrderSSEClient
import com.launchdarkly.eventsource.MessageEvent
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.SubstitutionStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class YourOrderViewModel(
    private val itemDetailsUseCase: ItemDetailsUseCase,
    private val reviewSubstitutionUseCase: ReviewSubstitutionUseCase,
    private val orderDetailsUseCase: OrderDetailsUseCase
) : ItemDetailsViewModel(
    itemDetailsUseCase,
    reviewSubstitutionUseCase,
    orderDetailsUseCase
), ToolTipListener {

    /**
     * These public vars are set from outside and are not read anywhere in this class.
     */
    var pushEvent: String? = null
    var approvedSubstitutionResponse: UpdateSubstitutionResponse? = null
    var pushNotificationMessageId: String? = null
    var autoDisplayDUG: Boolean = false
    var campaign: String? = null

    /**
     * Created on an IO coroutine in initiateSSEClient and closed by disconnectSSE, both on stream
     * close and in onCleared; it stays null while the feature flag is off.
     */
    private var sseClient: YourOrderSSEClient? = null

    /**
     * Posts true only when the reorder wrapper status is SUCCESS; it posts false otherwise.
     */
    val isReorderAddItemsToCartResponseSuccess = MutableLiveData<Boolean>()
    var reorderAddItemsToCartResponse = DataWrapper<ReorderCartItemsResponse>()
    /**
     * Compose state, so writing it on the main coroutine recomposes any pull-to-refresh indicator
     * that reads it.
     */
    var isRefreshing = mutableStateOf(false)
    var navigateToDugArrivalFlow = MutableLiveData<Boolean>()
    var showToolTipOverlay = MutableLiveData<ToolTipModel?>()
    var navigateToToolTipVideo = MutableLiveData<Boolean>()
    var navigateToCasFlow = MutableLiveData<Boolean>()
    /**
     * Compose snapshot map from an original item id, which may be null, to the status confirmed by
     * the server. It is written only after a successful approve or decline.
     */
    val approveSubsSuccessMap = mutableStateMapOf<String?, SubstitutionStatus>()

    init {
        // Starting the stream from init means every instance tries to connect, after a delay, as
        // soon as it is created.
        initiateSSE()
    }

    fun refreshData() {
        // The refresh flags are raised first and lowered last, so the view shows refreshing for at
        // least the 2500 ms wait. Routing reads orderDetailsResponse only after that wait.
        viewModelScope.launch {
            isRefreshing.value = true
            showPullToRefreshView.set(true)
            fetchOrderDetails()
            delay(2500L)
            // With the phase-2 flag off, a refresh only reloads data and never navigates.
            if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()) {
                // Exactly one of the two flows is posted: CAS when shouldShowCas holds, DUG
                // arrival otherwise.
                if (shouldShowCas(orderDetailsResponse)) {
                    navigateToCasFlow.postValue(true)
                } else {
                    navigateToDugArrivalFlow.postValue(true)
                }
            }
            showPullToRefreshView.set(false)
            isRefreshing.value = false
        }
    }

    fun isCCT(): Boolean {
        // A missing response or client counts as not CCT.
        return orderDetailsResponse?.ossClient?.isCCT ?: false
    }

    internal fun isCorrectBanner(): Boolean {
        // The banner is lowercased before it is compared; a null banner gives false.
        return orderDetailsResponse?.ossClient?.banner?.lowercase()?.let {
            BannerUtils.isSameBanner(it)
        } ?: false
    }

    internal fun isFlashOrder(): Boolean =
        orderDetailsResponse?.ossClient?.serviceLevel == EliteSlotType.FLASH.toString()

    private fun initiateSSE() {
        viewModelScope.launch(Dispatchers.IO) {
            // The 2000 ms wait happens before the order number is read as the stream path.
            delay(2000)
            initiateSSEClient()
        }
    }

    private fun initiateSSEClient() {
        // The flag is checked only once, at start; enabling it later opens no stream for this
        // instance.
        if (UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdateEnabled()) {
            viewModelScope.launch(Dispatchers.IO) {
                // The path is the current order number, or an empty string if the details are not
                // loaded yet.
                sseClient = YourOrderSSEClient(
                    baseUrl = "https://sse.example/acceptancepub/osos/onlineshopprogress/api/v1/shoppingupdates/stream/",
                    path = orderDetailsResponse?.ossClient?.orderNumber ?: ""
                )
                sseClient?.initiateSSEClient(object : SSEHandler {
                    override fun onSSEConnectionOpen() {
                        logToast("Connection OPEN")
                    }

                    override fun onSSEConnectionClosed() {
                        // A server-side close also releases the client here, so no reconnection is
                        // tried by this class.
                        disconnectSSE()
                        logToast("Connection CLOSED")
                    }

                    override fun onSSEEventReceived(event: String?, messageEvent: MessageEvent?) {
                        logToast("EVENT Message : ${messageEvent?.data}")
                    }

                    override fun onErrorReceived(throwable: Throwable) {
                        logToast("ERROR : $throwable")
                    }

                    override fun onCommentReceived(comment: String) {
                        logToast("COMMENT : $comment")
                    }
                })
            }
        }
    }

    fun logToast(text: String) {
    }

    fun disconnectSSE() {
        // Safe to call repeatedly or before a client exists, thanks to the null-safe call.
        sseClient?.disconnectSSE()
    }


    fun shouldShowCas(orderDetails: OrderDetailsObject?): Boolean {
        // The post-beta flag gates everything: with it off, CAS is never shown.
        if (!UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()) return false

        val event = orderDetails?.ossClient?.event
        // Only packed, pickup-ready or driver-delay events qualify. Any other event, or a null
        // one, stops the check before the items are examined.
        val isEventValid = event == OrderDetailsObject.Event.PACKED ||
                event == OrderDetailsObject.Event.PICKUP_READY ||
                event == OrderDetailsObject.Event.DRIVER_DELAY_ALERT

        if (!isEventValid) return false

        // A null list gives null, and "== true" turns that into false.
        val isReplaceRequested = orderDetails?.replacedItems?.any {
            it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
        } == true

        val isOOSRequested = orderDetails?.outOfStockItems?.any {
            it.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
        } == true

        // For example, event PACKED with one replaced item REQUESTED and no out-of-stock items
        // gives true; the same order at another event gives false.
        return isReplaceRequested || isOOSRequested
    }

    override fun onClickAction(model: Any, tag: String?) {
        // Models of any other type are ignored. Substitution and approved-substitution models go
        // to two overloads of the same handler.
        when (model) {
            is ShoppingInProgressItemModel -> {
                handleShoppingInProgressItemClickActions(model, tag)
            }

            is ShoppedItemModel -> {
                handleShoppedItemClickActions(model, tag)
            }

            is OutOfStockItemModel -> {
                handleOOSClickActions(model, tag)
            }

            is SubstitutionItemModel -> {
                handleSubstitutionsClickActions(model, tag)
            }

            is ApprovedSubstitutionModel -> {
                handleSubstitutionsClickActions(model, tag)
            }

            is ReplacementItemUiModel -> {
                handleReplacementItemClickActions(model, tag)
            }

            is YourOrderPrivacyPolicyModel -> {
                handlePrivacyPolicyClickAction()
            }
        }
    }

    private fun handleReplacementItemClickActions(
        model: ReplacementItemUiModel, tag: String?
    ) {
        // Only the product-click tag is handled for replacement items; other tags do nothing.
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> {
                openProductDetailsScreen(model.itemId)
            }
        }
    }

    private fun handleSubstitutionsClickActions(
        model: ApprovedSubstitutionModel, tag: String?
    ) {
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.approvedSubstitutionModel.id)
        }
    }

    override suspend fun handleReviewSubApproveDeclineResponse(request: UpdateSubstitutionRequest) {
        // The call is made on the caller's coroutine; the progress flag is switched off on the UI
        // thread whether the call succeeded or not.
        val responseWrapper =
            reviewSubstitutionUseCase.updateSubstitutions(request = request)
        doInUI {
            reviewSubApproveDeclineResponseUi()
        }
        // Success needs two checks: the wrapper status is SUCCESS, and the response body's own
        // status equals "success" in any letter case. Failing either posts FAILED.
        if (responseWrapper.status == Status.SUCCESS) {
            // Success
            if ((responseWrapper.data as UpdateSubstitutionResponse?)?.status.equals(
                    "success", ignoreCase = true
                )
            ) {
                // The key comes from the state set during the click: the confirm item for a
                // confirmed decline, approvedSub for an approve. Other button values record
                // nothing.
                when (buttonPressed.value) {
                    // Record the new status of the original item
                    "ITEM_DETAILS_SUB_DECLINE_CONFIRM" -> {
                        approveSubsSuccessMap.put(
                            showConfirmSubLiveData.value?.originalItemId,
                            SubstitutionStatus.REJECTED
                        )
                    }

                    "ITEM_DETAILS_SUB_APPROVE" -> {
                        approveSubsSuccessMap.put(
                            approvedSub?.originalItemId, SubstitutionStatus.APPROVED
                        )
                    }
                }

                // Success is posted before the chat update is built, so observers of the
                // substitution result react first.
                postValueToUpdateSubstitution(
                    responseWrapper.data as UpdateSubstitutionResponse?,
                    DataWrapper.STATUS.SUCCESS
                )

                val orderId = request.orderNumber

                // For example, with two substitutions the first one's orderedItemId is used; with
                // a null or empty list the size counts as 0 and the request's own orderedItemId is
                // used.
                val orderItemId = if ((request.substitutions?.size
                        ?: 0) > 0
                ) request.substitutions?.get(0)?.orderedItemId
                else request.orderedItemId

                val replacementItemIds =
                    request.substitutions?.map { it.substitutedItemDescription }

                // True if any substitution is approved; null when the request carries no
                // substitution list.
                val isApproved =
                    request.substitutions?.any { it.subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED.value }

                val updateSubstitutionRequest = com.dornerel.twowaycomm.model.UpdateSubstitutionRequest(
                    orderId = orderId,
                    itemId = orderItemId,
                    replacementItemIds = replacementItemIds,
                    approved = isApproved
                )

                // Hands the two-way communication model to an observer, which forwards it to the
                // chat service.
                updateTwilioLiveData.postValue(updateSubstitutionRequest)
            } else {
                postValueToUpdateSubstitution(
                    responseWrapper.data as UpdateSubstitutionResponse?,
                    DataWrapper.STATUS.FAILED
                )
            }
        } else {
            // error
            postValueToUpdateSubstitution(
                responseWrapper.data as UpdateSubstitutionResponse?,
                DataWrapper.STATUS.FAILED
            )
        }
    }

    private fun handleSubstitutionsClickActions(
        modelItem: SubstitutionItemModel, tag: String?
    ) {
        val model = modelItem.substitutionModel
        // Clearing both values first keeps a stale item from being used as the map key when the
        // response arrives.
        showConfirmSubLiveData.postValue(null)
        approvedSub = null

        when (tag) {
            "ITEM_DETAILS_SUB_APPROVE" -> {
                // An approve is sent right away, with no confirm step, unlike the non-CAS decline
                // below.
                approveSubstitution(model)

                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath("shop", "orders", "order-details", "item-details")
                )
                /*************** ANALYTICS - Approve Replacement Item  :START: ****************/
                val adobeMap = hashMapOf<DataKeys, String?>()
                adobeMap[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                // The product string combines the model id with the id of the first replacement
                // item, taken as a ReplacementItemUiModel.
                adobeMap[DataKeys.PRODUCTS] = ";[" +
                        model.id +
                        "];;;;eVar194=[" +
                        (model.replacementItems?.get(0) as com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel).model?.itemId + "][{eVar96=[substitution-substitute-01#01]}]}"
                // The order id is added only when an order number is known.
                orderDetailsResponse?.ossClient?.orderNumber?.let {
                    adobeMap[DataKeys.ORDER_ID] = it
                }

                OrdersAnalytics.trackActionOrders(
                    "items-to-review|substitutions-approve",
                    adobeMap
                )
                /*************** ANALYTICS :END: ****************/
            }

            "ITEM_DETAILS_SUB_DECLINE" -> {
                // A non-CAS decline opens a confirm view first; the decline request is sent only
                // after confirmation.
                navigateToShowConfirmSubLiveData(model)
            }

            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.id)
            "ITEM_DETAILS_TWO_WAY_CHAT" -> {
                // When shopping for this order is already complete, a bottom sheet is posted and
                // the chat is not opened.
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                    val isShoppingComplete = itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(
                        orderId = orderDetailsResponse?.ossClient?.orderNumber
                    )
                    if(isShoppingComplete) {
                        showShoppingCompleteBottomSheet.postValue(true)
                        return
                    }
                }

                // The original item counts as out of stock when its id matches an item code in the
                // order's out-of-stock list.
                val isOos = orderDetailsResponse?.outOfStockItems?.any { it.itemCode == model.originalItemId } == true
                // An out-of-stock item whose substitution is already approved is chatted about as
                // a substitution, not as out of stock.
                if (isOos && model.substitutionStatus?.subApprovalStatus != Constants.SubstitutionItemStatus.APPROVED.value) {
                    val outOfStockItemModel = OrderItemsOosNoSubsUiModel(
                        productName = model.originalItemDescription,
                        productItemCount = model.originalItemQty,
                        productImgUrl = model.originalImageUrl,
                        itemId = model.originalItemId,
                        productItemTotalPrice = (model.originalItemTotal ?: "0.0").toDouble(),
                        displayType = model.displayType,
                        orderedWeight = model.orderedWeight,
                        fulfilledWeight = model.fulfilledWeight
                    )
                    navigateToRealTimeTwoWayChat(MessageSubType.OOS, outOfStockItemModel)
                } else {
                    //For SUB case
                    navigateToRealTimeTwoWayChat(MessageSubType.SUB, model)
                }
            }

            "ITEM_DETAILS_SUB_APPROVE_CAS" -> {
                // The CAS approve matches the non-CAS approve, but it reports under a CAS-prefixed
                // action name.
                approveSubstitution(model)
                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath("shop", "orders", "order-details", "item-details")
                )
                /*************** ANALYTICS - Approve Replacement Item  :START: ****************/
                val adobeMap = hashMapOf<DataKeys, String?>()
                adobeMap[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                adobeMap[DataKeys.PRODUCTS] = ";[" +
                        model.id +
                        "];;;;eVar194=[" +
                        (model.replacementItems?.get(0) as com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel).model?.itemId + "][{eVar96=[substitution-substitute-01#01]}]}"
                orderDetailsResponse?.ossClient?.orderNumber?.let {
                    adobeMap[DataKeys.ORDER_ID] = it
                }

                OrdersAnalytics.trackActionOrders(
                    "cas-items-to-review|substitutions-approve",
                    adobeMap
                )
                /*************** ANALYTICS :END: ****************/
            }

            "ITEM_DETAILS_SUB_DECLINE_CAS" -> {
                // The CAS decline skips the confirm view and sends the decline at once.
                declineSubstitution(model)
                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath("shop", "orders", "order-details", "item-details")
                )
                /*************** ANALYTICS - Decline Replacement Item  :START: ****************/
                val adobeMap = hashMapOf<DataKeys, String?>()
                adobeMap[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                adobeMap[DataKeys.PRODUCTS] = ";[" +
                        model.id +
                        "];;;;eVar194=[" +
                        (model.replacementItems?.get(0) as com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel).model?.itemId + "][{eVar96=[substitution-substitute-01#01]}]}"
                orderDetailsResponse?.ossClient?.orderNumber?.let {
                    adobeMap[DataKeys.ORDER_ID] = it
                }

                OrdersAnalytics.trackActionOrders(
                    "cas-items-to-review|substitutions-decline",
                    adobeMap
                )
                /*************** ANALYTICS :END: ****************/
            }
        }
    }

    private fun handleOOSClickActions(model: OutOfStockItemModel, tag: String?) {
        // The same shopping-complete check as in the substitution chat runs here before an
        // out-of-stock chat opens.
        when (tag) {
            "ITEM_DETAILS_TWO_WAY_CHAT" -> {
                if (UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled()) {
                    val isShoppingComplete = itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(
                        orderId = orderDetailsResponse?.ossClient?.orderNumber
                    )
                    if(isShoppingComplete) {
                        showShoppingCompleteBottomSheet.postValue(true)
                        return
                    }
                }

                //For OOS case
                navigateToRealTimeTwoWayChat(MessageSubType.OOS, model.oosItem)
            }

            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.oosItem.itemId)
        }
    }

    private fun handleShoppingInProgressItemClickActions(
        model: ShoppingInProgressItemModel, tag: String?
    ) {
        // Only the product-click tag is acted on for in-progress items.
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.shoppingInProgressModel.id)
        }
    }

    private fun handleShoppedItemClickActions(model: ShoppedItemModel, tag: String?) {
        // Only the product-click tag is acted on for shopped items.
        when (tag) {
            "ITEM_DETAILS_PRODUCT_CLICK" -> openProductDetailsScreen(model.shoppedModel.id)
        }
    }

    /** The answer to an approve or decline came back: the progress shown while it was sent ends. */
    private fun reviewSubApproveDeclineResponseUi() {
        showProgress = false
    }

    private fun handlePrivacyPolicyClickAction() {
        // The dismissal is stored for each order number, so other orders still show the policy.
        itemDetailsUseCase.getTwoWayPreferences().setIsPrivacyPolicyDismissed(
            orderId = orderDetailsResponse?.ossClient?.orderNumber,
            dismissed = true
        )

        //Recreate the list with data after click
        fetchItemDetailsData(isLatestDataRequired = false)
    }

    fun reorderAddItemsToCart(orderNumber: String) {
        viewModelScope.launch {
            // A null result is replaced by a fresh DataWrapper, so the field is never null after
            // the call.
            reorderAddItemsToCartResponse = orderDetailsUseCase.reorderAddItemsToCart(orderNumber) ?: DataWrapper()
            isReorderAddItemsToCartResponseSuccess.postValue(reorderAddItemsToCartResponse.status == DataWrapper.STATUS.SUCCESS)
        }
    }

    fun showPostTillingOrderViewData(): Boolean {
        // The decision is delegated to the use case, using the current order details.
        return itemDetailsUseCase.showPostTillingOrderView(orderDetailsResponse)
    }


    /* Start: Tool Tip Overlay */
    companion object {
        /**
         * Shared by every instance, since it sits in the companion; it is reset in onCleared so
         * the next screen starts fresh.
         */
        var IS_TOOL_TIP_WINDOW_1_SHOWN = false
    }

    override fun loadToolTipOverlay(toolTipModel: ToolTipModel) {
        // Uses setValue, so callers must be on the main thread.
        showToolTipOverlay.value = toolTipModel
    }

    override fun dismissToolTipOverlay() {
        showToolTipOverlay.value = null
    }

    override fun isToolTipWindowOneShown(): Boolean {
        return IS_TOOL_TIP_WINDOW_1_SHOWN
    }

    override fun setToolTipWindowOneShown(status: Boolean) {
        IS_TOOL_TIP_WINDOW_1_SHOWN = status
    }

    override fun onClickToolTipNext() {
        // Next closes the overlay and asks for the tooltip video in one step.
        showToolTipOverlay.value = null
        navigateToToolTipVideo.value = true
    }

    override fun checkForToolTipVisibility(model: BaseItemModel): Boolean {
        // Shown only on the matching item, when neither the stored preference nor this session's
        // flag marks the tooltip as seen.
        return isFirstItem(model) && !isToolTipShown() && !isToolTipWindowOneShown()
    }

    override fun isFirstItem(model: BaseItemModel): Boolean {
        // -1 stays when no item matches, which gives false.
        var itemPosition = -1
        when (model) {
            is SubstitutionItemModel -> {
                // Matches by type and uniqueId, so an equal id on an item of another type is
                // ignored.
                itemPosition = liveOrderItemList.indexOfFirst { item ->
                    item is SubstitutionItemModel && item.uniqueId == model.uniqueId
                }
            }
            is OutOfStockItemModel -> {
                itemPosition = liveOrderItemList.indexOfFirst { item ->
                    item is OutOfStockItemModel && item.uniqueId == model.uniqueId
                }
            }
            else -> return false
        }
        // True only when the match sits at index 1 of liveOrderItemList; a match at index 0 or any
        // later index gives false.
        return itemPosition == 1
    }

    override fun isToolTipShown(): Boolean {
        // With the tooltip flag off this reports shown, which keeps the tooltip hidden.
        return if (UtilFeatureFlagRetriever.isTwoWayCommunicationTooltipEnabled()) {
            val preference = UserPreferences(Settings.GetSingltone().getAppContext())
            // A null preference counts as not shown.
            preference.hasTwoWayChatToolTipShown?:false
        } else {
            true
        }
    }

    override fun onCleared() {
        // The stream is closed and the shared tooltip flag is reset before the parent clears its
        // own state.
        disconnectSSE()
        IS_TOOL_TIP_WINDOW_1_SHOWN = false
        super.onCleared()
    }

    /* End : Tool Tip Overlay */
}
