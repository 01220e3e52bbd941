/*
 * Drives an order's item-details screen by holding the latest order details response, having
 * ItemDetailsUseCase turn it into a list of UI models, and mirroring that list into a Compose
 * state list of item models. A refresh goes fetchOrderDetails, then arrangeItemDetailsList, then
 * the itemDetailsList setter, which rebuilds liveOrderItemList and notifies data binding;
 * fetchItemDetailsData(false) skips the network and rebuilds from the cached response. Clicks
 * arrive through onClickAction and are routed by model type and tag to navigation LiveData,
 * product screens, two-way chat, or substitution approve and decline. Approve and decline build a
 * request on an IO coroutine, send it through ReviewSubstitutionUseCase, refetch on success and
 * post the outcome. orderDetailsResponse must already be set before any refresh, because its order
 * number is what every network call uses.
 */
package com.gg.uma.feature.itemdetails.viewmodel

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obdaria.core.analytics.analytics.model.PagePath
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.common.Status
import com.gg.uma.feature.itemdetails.model.ItemDetailsSummaryModel
import com.gg.uma.feature.itemdetails.model.PaymentMethodModel
import com.gg.uma.feature.itemdetails.model.YourOrderChatPrivacyPolicy
import com.gg.uma.feature.itemdetails.model.YourOrderPaymentsMethodModel
import com.gg.uma.feature.itemdetails.ui.ToolTipType
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsSubstitutionsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ItemDetailsTwoWayHeaderUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsOosNoSubsUiModel
import com.gg.uma.feature.itemdetails.uimodel.OrderItemsUiModel
import com.gg.uma.feature.itemdetails.uimodel.ReplacementItemUiModel
import com.gg.uma.feature.itemdetails.usecase.ItemDetailsUseCase
import com.gg.uma.feature.itemdetails.utils.TwoWayToolTipListener
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.usecase.OrderDetailsUseCase
import com.gg.uma.feature.reviewsubstitutions.model.Substitution
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.gg.uma.feature.reviewsubstitutions.usecase.ReviewSubstitutionUseCase
import com.gg.uma.feature.yourorder.model.ApprovedSubstitutionModel
import com.gg.uma.feature.yourorder.model.BaseItemModel
import com.gg.uma.feature.yourorder.model.OutOfStockItemModel
import com.gg.uma.feature.yourorder.model.ShoppedItemModel
import com.gg.uma.feature.yourorder.model.SubstitutionItemModel
import com.gg.uma.feature.yourorder.model.YourOrderItemTitleModel
import com.gg.uma.feature.yourorder.model.YourOrderPaymentSummaryModel
import com.gg.uma.feature.yourorder.model.YourOrderPrivacyPolicyModel
import com.gg.uma.feature.yourorder.model.YourOrderSummaryModel
import com.gg.uma.util.SingleLiveEvent
import com.gg.uma.util.Util
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.adapters.EstimatedTotalAdapter
import com.dornerel.mcommerce.android.model.ProductModel
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.util.AdobeAnalytics
import com.dornerel.mcommerce.android.util.Constants
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.analytics.DataKeys
import com.dornerel.mcommerce.android.util.analytics.OrdersAnalytics
import com.dornerel.mcommerce.android.util.asClickableSpan
import com.dornerel.mcommerce.android.util.doInIo
import com.dornerel.mcommerce.android.util.doInUI
import com.dornerel.pharmacy.util.isNotNullOrEmpty
import com.dornerel.twowaycomm.model.MessageSubType
import com.dornerel.twowaycomm.model.MessageType
import com.dornerel.twowaycomm.model.SelectedItem
import com.dornerel.twowaycomm.model.TwoWayCommChatMessage
import com.dornerel.twowaycomm.model.UpdateSubstitutionRequest
import com.dornerel.twowaycomm.utils.TwoWayCommHelper
import kotlinx.coroutines.launch

/**
 * Open so subclasses can override handleReviewSubApproveDeclineResponse. It is also the click,
 * estimated-total and tooltip listener that the screen's adapters call back into.
 */
open class ItemDetailsViewModel(
    private val itemDetailsUseCase: ItemDetailsUseCase,
    private val reviewSubstitutionUseCase: ReviewSubstitutionUseCase,
    private val orderDetailsUseCase: OrderDetailsUseCase
) : BaseViewModel(), OnClickAction<Any>, EstimatedTotalAdapter.Listener, TwoWayToolTipListener {

    /**
     * One-shot navigation event, created on first access and posted true only by
     * navigateToMyListBuyItAgain.
     */
    val navigateToBuyItAgainFragment: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent<Boolean>() }
    /**
     * Backing field for showInfoSheetSummarySectionDataObserver. infoOnClick posts a bundle
     * holding the sheet title and description under fixed keys.
     */
    private val showInfoSheetSummarySection = MutableLiveData<Bundle>()
    /**
     * Read by fetchOrderDetails so the progress indicator stays hidden during a pull-to-refresh.
     * It is reset to false after every order details response.
     */
    var showPullToRefreshView: ObservableBoolean = ObservableBoolean(false)
    /**
     * Passed to getItemDetailsData on every rebuild, together with the cached response and the
     * payment expansion state.
     */
    private var reviewedSubstitutionList: List<ItemDetailsSubstitutionsUiModel> = arrayListOf()
    var sellerId = ""
    /**
     * Receives a SUCCESS or FAILED wrapper from postValueToUpdateSubstitution after each approve
     * or decline call finishes.
     */
    private val _updateSubstitutions =
        MutableLiveData<com.dornerel.core.component.data.DataWrapper<UpdateSubstitutionResponse>>()
    /**
     * Receives the tag of the pressed approve or decline-confirm button before the request is
     * sent, so observers can react before the result arrives.
     */
    private val _buttonPressed = MutableLiveData<String>()
    /**
     * Cleared to null at the start of every substitution click, then given the item when a decline
     * needs confirmation.
     */
    val showConfirmSubLiveData = MutableLiveData<ItemDetailsSubstitutionsUiModel?>()
    /**
     * Carries the item id of the product screen to open. Null ids are never posted.
     */
    val showProductDetailsScreen = MutableLiveData<String>()
    /**
     * Carries the ProductModel for the app-compact product screen.
     */
    val productModelLiveData = MutableLiveData<ProductModel>()
    /**
     * Posted false for any non-success order details response, and posted the wrapper's isSuccess
     * flag otherwise.
     */
    var isOrderDetailsApiSuccess = MutableLiveData<Boolean>()
    /**
     * Posted true when chat is tapped while the post-beta-2 flag is on and preferences mark the
     * order's shopping as complete.
     */
    var showShoppingCompleteBottomSheet = MutableLiveData<Boolean>()
    /**
     * Posted after a successful substitution update with the order number, the ordered item id,
     * the substituted descriptions, and whether any substitution was approved.
     */
    val updateTwilioLiveData = MutableLiveData<UpdateSubstitutionRequest?>()
    /**
     * Posted with the caller's checkForAutomaticFlowStatus flag, and only after a successful order
     * details fetch.
     */
    var checkForAutomaticFlow = MutableLiveData<Boolean>()
    /**
     * The anchor view for the two-way chat tooltip. It is set only when the tooltip flag is on and
     * the tooltip has not been shown before.
     */
    val twoWayToolTipView = MutableLiveData<View>()


    /**
     * The item last sent for approval. It is cleared at the start of every substitution click, so
     * it only describes the newest approval.
     */
    var approvedSub: ItemDetailsSubstitutionsUiModel? = null
    /**
     * Flipped by payment section clicks and passed to getItemDetailsData, so a later rebuild keeps
     * the section expanded or collapsed.
     */
    private var isPaymentSectionExpanded: Boolean = false
    /**
     * Three-state flag. checkForNewMessageBadge treats only true as unread, so null and false both
     * mean no unread messages. Opening chat sets it to false.
     */
    var isUnReadMessagesAvailable: Boolean? = null

    /**
     * Holds the last failed order details wrapper for getOSSErrorMessageDetails. A later success
     * does not clear it.
     */
    var orderDetailsErrorResponse: DataWrapper<OrderDetailsObject>? = null
    /**
     * Shared state read by almost every method for the order number, store number and item lists.
     * fetchOrderDetails only replaces it on success, so a failed refresh keeps the previous data
     * on screen.
     */
    var orderDetailsResponse: OrderDetailsObject? = null

    /**
     * The setter also writes the Compose isLoading state, so data-binding views and Compose views
     * see the same progress value.
     */
    @get:Bindable
    var showProgress: Boolean = false
        set(value) {
            field = value
            isLoading.value = value
            notifyPropertyChanged(BR.showProgress)
        }


    @get:Bindable
    var showTwoWayChatBadge: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.showTwoWayChatBadge)
        }

    /**
     * Every assignment, even of an equal list, rebuilds liveOrderItemList before notifying
     * binding. Both the Compose list and the bound views therefore change together.
     */
    @get:Bindable
    var itemDetailsList: List<BaseUiModel> = emptyList()
        set(value) {
            field = value
            arrangeLiveOrderItemList()
            notifyPropertyChanged(BR.itemDetailsList)
        }

    /**
     * A Compose snapshot list that is cleared and refilled rather than replaced, so composables
     * keep observing the same instance.
     */
    var liveOrderItemList = mutableStateListOf<BaseItemModel>()
    var isLoading: MutableState<Boolean> = mutableStateOf(false)

    @get:Bindable
    var subtitleString: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.subtitleString)
        }
    /**
     * Starts as OOS until showToolTip supplies the type of the view that asked for the tooltip.
     */
    var twoWayToolTipType: ToolTipType = ToolTipType.OOS
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.twoWayToolTipType)
        }

    val showInfoSheetSummarySectionDataObserver: LiveData<Bundle>
        get() = showInfoSheetSummarySection

    val updateSubstitutions: LiveData<com.dornerel.core.component.data.DataWrapper<UpdateSubstitutionResponse>>
        get() = _updateSubstitutions

    val buttonPressed: LiveData<String>
        get() = _buttonPressed

    /**
     * Converts each UI model to an item model according to its layout id, keeping the original
     * order. Models with any other layout id are dropped. For example, [OUT_OF_STOCK header, oos
     * A, oos B] becomes [title with count 2, OutOfStockItemModel A, OutOfStockItemModel B], and B
     * is marked as the last item.
     */
    fun arrangeLiveOrderItemList(){
        // The new list is built completely before the live list is touched, so composables never
        // see a half-built list.
        val tempList =  mutableStateListOf<BaseItemModel>()
        itemDetailsList.forEach { baseUiModel ->
            if (baseUiModel.uiType == R.layout.item_details_two_way_header_item) {
                // Smart cast by layout id. A model whose uiType matches but whose class differs
                // throws ClassCastException here and at the other casts below.
                baseUiModel as ItemDetailsTwoWayHeaderUiModel
                if(UtilFeatureFlagRetriever.isRealTimeLiveOrderUpdatePhase2Enabled()){
                    // With the phase-2 flag on, the SUBS_TO_REVIEW and SUB_WITHOUT_REPLACEMENT
                    // headers get no title row. Every other header still gets a title row with its
                    // count.
                    if(!((baseUiModel.type == OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW) || (baseUiModel.type == OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT))) {
                        val itemCount = getItemCategoryCount(baseUiModel.type)
                        tempList.add(YourOrderItemTitleModel(baseUiModel, itemCount))
                    }
                }else{
                    val itemCount = getItemCategoryCount(baseUiModel.type)
                    tempList.add(YourOrderItemTitleModel(baseUiModel, itemCount))
                }
            } else if (baseUiModel.uiType == R.layout.layout_order_details_oos_no_sub_item) {
                tempList.add(OutOfStockItemModel(baseUiModel as OrderItemsOosNoSubsUiModel))
            } else if (baseUiModel.uiType == R.layout.item_details_two_way_substitution_item) {
                baseUiModel as ItemDetailsSubstitutionsUiModel
                // Reviewed substitutions become ApprovedSubstitutionModel rows. Substitutions not
                // yet reviewed become SubstitutionItemModel rows.
                if (!baseUiModel.isReviewedSubstitution)
                    tempList.add(SubstitutionItemModel(baseUiModel))
                else
                    tempList.add(ApprovedSubstitutionModel(baseUiModel))
            } else if (baseUiModel.uiType == R.layout.layout_order_item_details) {
                tempList.add(ShoppedItemModel(baseUiModel as OrderItemsUiModel))
            } else if (baseUiModel.uiType == R.layout.layout_item_details_summary_section) {
                val model = YourOrderSummaryModel(baseUiModel as ItemDetailsSummaryModel)
                tempList.add(model)
            } else if (baseUiModel.uiType == R.layout.layout_your_order_payment_section) {
                val model = YourOrderPaymentSummaryModel(baseUiModel as YourOrderPaymentsMethodModel)
                tempList.add(model)
            } else if (baseUiModel.uiType == R.layout.layout_your_order_privacy_policy) {
                val model = YourOrderPrivacyPolicyModel(baseUiModel as YourOrderChatPrivacyPolicy)
                tempList.add(model)
            }
        }
        // The live list is emptied only after the new list is ready, and refilled below in one
        // addAll.
        liveOrderItemList.clear()
        // Only the final out-of-stock entry in the whole list gets lastItem = true. The flag is
        // set on the wrapped UI model itself.
        val lastItem = tempList.findLast { it is OutOfStockItemModel } as OutOfStockItemModel?
        if(lastItem != null) {
            lastItem.oosItem.lastItem = true
        }
        liveOrderItemList.addAll(tempList)
    }

    /**
     * Counts across the whole itemDetailsList, not only the section under the header.
     * SUB_WITHOUT_REPLACEMENT and SUBS_TO_REVIEW both count unreviewed substitutions, so those two
     * headers show the same number. Any other type gives 0.
     */
    private fun getItemCategoryCount(type: OrderDetailsObject.OrderDetailsItemType): Int {
        return when (type) {
            OrderDetailsObject.OrderDetailsItemType.OUT_OF_STOCK -> {
                itemDetailsList.count { it is OrderItemsOosNoSubsUiModel }
            }

            OrderDetailsObject.OrderDetailsItemType.SUBSTITUTED -> {
                itemDetailsList.count { it is ItemDetailsSubstitutionsUiModel && it.isReviewedSubstitution }
            }

            OrderDetailsObject.OrderDetailsItemType.SUB_WITHOUT_REPLACEMENT,
            OrderDetailsObject.OrderDetailsItemType.SUBS_TO_REVIEW -> {
                itemDetailsList.count { it is ItemDetailsSubstitutionsUiModel && !it.isReviewedSubstitution }
            }

            OrderDetailsObject.OrderDetailsItemType.ORDER_ITEMS -> {
                itemDetailsList.count { it is OrderItemsUiModel }
            }

            else -> 0
        }
    }

    /**
     * true makes a network refresh. false only rebuilds from the cached response, as done after
     * the privacy policy is dismissed.
     */
    fun fetchItemDetailsData(isLatestDataRequired: Boolean = false) {
        if (isLatestDataRequired) {
            fetchOrderDetails()
        } else {
            viewModelScope.launch {
                arrangeItemDetailsList()
            }
        }
    }

    private suspend fun arrangeItemDetailsList() {
        // Chat icon and badge bindings are told to re-read before the rebuild, so they reflect the
        // current orderDetailsResponse.
        notifyPropertyValueChange()
        // Suspends until the use case returns. The assignment then runs the setter, which rebuilds
        // the live list and notifies binding.
        itemDetailsList = itemDetailsUseCase.getItemDetailsData(
            orderDetailsResponse,
            isPaymentSectionExpanded,
            reviewedSubstitutionList
        )
    }

    /**
     * The progress indicator is shown only when progress is not suppressed and no pull-to-refresh
     * is running. For example, hideProgress=false while pulling to refresh gives
     * showProgress=false.
     */
    fun fetchOrderDetails(hideProgress: Boolean = false, checkForAutomaticFlowStatus: Boolean = false) {
        showProgress = !hideProgress && !showPullToRefreshView.get()
        // Nothing is requested when the cached response has no order number, so the first response
        // must be seeded from outside before refreshing.
        orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
            viewModelScope.launch {
                val orderDetailsResponse =
                    orderDetailsUseCase.getOrderDetails(orderNumber)
                // A null wrapper posts nothing, and the pull-to-refresh state is left as it is.
                orderDetailsResponse?.let { dataWrapper ->
                    // Handle Error and Success Detail Status here.
                    if (dataWrapper.status != DataWrapper.STATUS.SUCCESS) {
                        // Only the error is stored. The cached response stays unchanged.
                        this@ItemDetailsViewModel.orderDetailsErrorResponse = dataWrapper
                        setItemDetailProgressApiCall(false)
                    } else {
                        // The new response is stored before rebuilding so the list is built from
                        // it. Success and the automatic-flow flag are posted only after the list
                        // is in place.
                        this@ItemDetailsViewModel.orderDetailsResponse = dataWrapper.data
                        arrangeItemDetailsList()
                        setItemDetailProgressApiCall(dataWrapper.isSuccess)
                        checkForAutomaticFlow.postValue(checkForAutomaticFlowStatus)
                    }
                }
            }
        }
    }

    private fun setItemDetailProgressApiCall(value: Boolean) {
        // The pull-to-refresh indicator is always cleared before the result is posted, whether the
        // call succeeded or failed.
        showPullToRefreshView.set(false)
        isOrderDetailsApiSuccess.postValue(value)
    }

    /**
     * Uses the given order number, or the cached one when none is given. On success the token is
     * stored in TwoWayCommHelper and returned. On failure, null is returned when showError is set;
     * otherwise the data or an empty string is returned.
     */
    suspend fun fetchTwilioToken(orderNumber: String?, showError: Boolean): String? {
        val data = itemDetailsUseCase.getTwilioToken(
            orderNumber ?: orderDetailsResponse?.ossClient?.orderNumber
        )
        if (data.status == DataWrapper.STATUS.SUCCESS) {
            TwoWayCommHelper.setTwilioToken(data.data)
        }else{
            if(showError)
                return null
        }
        return data.data ?: ""
    }

    /**
     * Missing order and store numbers fall back to the cached response, and the customer id is
     * read from UserPreferences. A failure with showError returns null, unless the error code is
     * "400" and the custom error object differs from "12"; in that case a sid or an empty string
     * is returned like the other paths.
     */
    suspend fun fetchTwilioConversation(orderNumber: String? = null, storeNumber: String? = null, showError: Boolean): String? {
        val data = itemDetailsUseCase.getTwilioConversation(
            orderNumber ?: orderDetailsResponse?.ossClient?.orderNumber,
            storeNumber ?: orderDetailsResponse?.ossClient?.storeNumber,
            UserPreferences(Settings.GetSingltone().appContext).getSafeCustUuID().toString()
        )
        if(data.status == DataWrapper.STATUS.FAILED && showError){
            return if(data.errorCode == "400" && data.customErrorObject != "12"){
                data.data?.conversationSid ?: ""
            }else{
                null
            }
        }
        return data.data?.conversationSid ?: ""
    }

    /**
     * Returns null when no failed response was stored. Otherwise the stored error fields, plus the
     * caller's fallback message, go to getOSSErrorMessage.
     */
    fun getOSSErrorMessageDetails(basicErrorMessage: String?) = orderDetailsErrorResponse?.run {
        getOSSErrorMessage(
            customErrorObject,
            errorCode,
            message,
            basicErrorMessage
        )
    }

    fun showPostTillingOrderView() = itemDetailsUseCase.showPostTillingOrderView(orderDetailsResponse)

    fun showCancelledOrderView() = itemDetailsUseCase.showCancelledOrderView(orderDetailsResponse)

    /**
     * A null response makes both comparisons false, so the result is false. The order must be
     * refund-eligible and its client must report not cancelled.
     */
    fun showReportAnIssueEnabled(): Boolean {
        return orderDetailsResponse?.isRefundEligible == true &&
                orderDetailsResponse?.ossClient?.isCancelledOrder() == false
    }

    override fun onClickAction(item: Any, tag: String?) {
        // The base handling runs first. The model is then dispatched by its runtime type, and
        // types not listed get only the base handling.
        super.onClickAction(item, tag)

        when (item) {
            is PaymentMethodModel -> {
                handlePaymentSectionClickActions(item)
            }

            is ItemDetailsSubstitutionsUiModel -> {
                handleSubstitutionsClickActions(item, tag)
            }
            is OrderItemsOosNoSubsUiModel -> handleOOSClickActions(item, tag)

            is ReplacementItemUiModel -> {
                handleReplacementItemClickActions(item, tag)
            }

            is OrderItemsUiModel -> {
                handleOtherItemClickActions(item, tag)
            }

            is YourOrderChatPrivacyPolicy -> {
                handlePrivacyPolicyClickActions()
            }
        }
    }

    private fun handleReplacementItemClickActions(
        item: ReplacementItemUiModel,
        tag: String?
    ) {
        // Tags are compared exactly, and any other tag is ignored.
        if (tag == "ITEM_DETAILS_PRODUCT_CLICK") {
            openProductDetailsScreen(item.itemId)
        }else if (tag == "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT"){
            openAppCompactProductDetailsScreen(item.convertOriginalItemToProductModel())
        }
    }

    private fun handleOtherItemClickActions(
        item: OrderItemsUiModel,
        tag: String?
    ) {
        if (tag == "ITEM_DETAILS_PRODUCT_CLICK") {
            openProductDetailsScreen(item.id)
        }
    }

    fun handlePrivacyPolicyClickActions() {
        // The dismissal is stored per order number, then the list is rebuilt from the cached
        // response without a network call.
        itemDetailsUseCase.getTwoWayPreferences().setIsPrivacyPolicyDismissed(orderDetailsResponse?.ossClient?.orderNumber, true)
        fetchItemDetailsData()
    }

    override fun infoOnClick(title: String, description: String, isInfoIconClicked: Boolean) {
        // Only info-icon taps open the sheet. Other calls to this callback post nothing.
        if(isInfoIconClicked)
            showInfoSheetSummarySection.postValue(bundleOf("BOTTOM_SHEET_TITLE" to title, "BOTTOM_SHEET_DESC" to description))
    }

    private fun handlePaymentSectionClickActions(item: PaymentMethodModel) {
        // The section expands only when expansion is enabled and it is currently collapsed. For
        // example, enabled with isExpanded=false gives true and expands; isExpanded=true gives
        // false and collapses; expansion disabled always takes the collapse path.
        isPaymentSectionExpanded = item.isExpansionEnabled && !item.isExpanded
        if (isPaymentSectionExpanded) {
            itemDetailsList = itemDetailsUseCase.expandPaymentSection(this.itemDetailsList, orderDetailsResponse)
        } else {
            itemDetailsList = itemDetailsUseCase.collapsePaymentSection(this.itemDetailsList)
        }
    }

    fun navigateToTwoWayChat(isFromTopBarIcon: Boolean) {
        // The badge and the unread flag are cleared before navigating, so the icon is clean when
        // the user returns from chat.
        showTwoWayChatBadge = false
        isUnReadMessagesAvailable = false
        val bundle = Bundle()
        bundle.putBoolean("IS_FROM_TOP_BAR_ICON", isFromTopBarIcon)
        // LiveData.value must be set on the main thread, so this method must be called from the UI
        // thread.
        screenNavigationLiveData.value =
            ScreenNavigation(R.id.twoWayChatContainerFragment, bundle)
    }

    private fun handleOOSClickActions(item: OrderItemsOosNoSubsUiModel, tag: String?) {
        when(tag){
            "ITEM_DETAILS_PRODUCT_CLICK_APP_COMPACT" -> openAppCompactProductDetailsScreen(item.convertOriginalItemToProductModel())
            "ITEM_DETAILS_TWO_WAY_CHAT" -> {
                // When shopping is already complete, a sheet is shown instead of opening chat.
                // This check applies only while the post-beta-2 flag is on.
                if(UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled() && itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(orderDetailsResponse?.ossClient?.orderNumber)){
                    showShoppingCompleteBottomSheet.postValue(true)
                }else{
                    navigateToRealTimeTwoWayChat(MessageSubType.OOS,item)
                }
            }
            "ITEM_DETAILS_PRODUCT_CLICK" -> {
                openProductDetailsScreen(item.itemId)
            }
        }
    }

     fun openProductDetailsScreen(itemId: String?) {
        // A null id posts nothing.
        itemId?.let { showProductDetailsScreen.postValue(itemId) }
    }

    private fun openAppCompactProductDetailsScreen(convertOriginalItemToProductModel: ProductModel?) {
        convertOriginalItemToProductModel?.let { productModelLiveData.postValue(convertOriginalItemToProductModel) }
    }

    fun navigateToRealTimeTwoWayChat(type: MessageSubType, item : BaseUiModel) {
        val bundle = Bundle()
        // A selected item is attached only when an order number is cached and the use case returns
        // an item. Otherwise chat opens with an empty bundle.
        getTwoWayChatSelectedItem(type, item)?.let { bundle.putParcelable("TWO_WAY_CHAT_SELECTED_ITEM", it) }
        screenNavigationLiveData.value =
            ScreenNavigation(R.id.twoWayChatContainerFragment, bundle)
    }

    private fun getTwoWayChatSelectedItem(type: MessageSubType, item: BaseUiModel) = orderDetailsResponse?.ossClient?.orderNumber?.let { itemDetailsUseCase.getTwoWayChatSelectedItem(it, type, item) }

    /**
     * Opens chat again with a SelectedItem built earlier, or with an empty bundle when it is null.
     */
    fun navigateToTwoWayChatRetry(selectedItem: SelectedItem?){
        val bundle = Bundle()
        selectedItem?.let {
            bundle.putParcelable("TWO_WAY_CHAT_SELECTED_ITEM", it)
        }
        screenNavigationLiveData.value =
            ScreenNavigation(R.id.twoWayChatContainerFragment, bundle)
    }
    private fun handleSubstitutionsClickActions(item: ItemDetailsSubstitutionsUiModel, tag: String?) {
        // Confirmation state and approvedSub are reset on every click, so an earlier dialog or
        // approval never carries over.
        showConfirmSubLiveData.postValue(null)
        approvedSub = null
        when(tag) {
            "ITEM_DETAILS_SUB_APPROVE" -> {
                // Progress is shown and the request is launched on IO. Analytics is recorded right
                // away, without waiting for the result.
                showProgress = true
                approveSubstitution(item)

                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath(
                        "shop",
                        "orders",
                        "order-details",
                        "item-details"
                    )
                )
                val data = HashMap<DataKeys, Any>()
                data[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                // Requires at least one replacement and that the first one is a
                // ReplacementItemUiModel; otherwise this throws.
                val replaced = (item.replacementItems!![0] as ReplacementItemUiModel)
                data[DataKeys.PRODUCTS] = ";[${item.id}];;;;eVar194=[substitute${replaced.model?.itemId}][{eVar96=[substitution-substitute-01#01]}]}"
                // The order id is added to the analytics data only when an order number is cached.
                item.replacementItems.let {
                    orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
                        data[DataKeys.ORDER_ID] = orderNumber
                    }
                }

                OrdersAnalytics.trackActionOrders(
                    "items-to-review|substitutions-approve",
                    data
                )



            }
            "ITEM_DETAILS_SUB_DECLINE" -> {
                navigateToShowConfirmSubLiveData(item)
            }
            "ITEM_DETAILS_TWO_WAY_CHAT" -> {
                if(UtilFeatureFlagRetriever.isTwoWayCommunicationPostBeta2Enabled() && itemDetailsUseCase.getTwoWayPreferences().getIsShoppingComplete(orderDetailsResponse?.ossClient?.orderNumber)){
                    showShoppingCompleteBottomSheet.postValue(true)
                }else {
                    // Chat from a substitution row opens as an out-of-stock conversation when the
                    // original item is in outOfStockItems and the substitution is not already
                    // approved. The row is rebuilt from the original item's fields, and the price
                    // becomes 0.0 when the total is missing.
                    if (orderDetailsResponse?.outOfStockItems?.any { it.itemCode == item.originalItemId } == true && item.substitutionStatus?.subApprovalStatus != Constants.SubstitutionItemStatus.APPROVED.value) {
                        navigateToRealTimeTwoWayChat(
                            MessageSubType.OOS,
                            OrderItemsOosNoSubsUiModel(
                                itemName = item.originalItemDescription,
                                itemQty = item.originalItemQty,
                                itemImage = item.originalImageUrl,
                                itemId = item.originalItemId,
                                itemPrice = item.originalItemTotal?.toDouble() ?: 0.0,
                                fulfilledWeight = item.fulfilledWeight,
                                displayType = item.displayType,
                                orderedWeight = item.orderedWeight
                            )
                        )
                    } else {
                        navigateToRealTimeTwoWayChat(MessageSubType.SUB, item)
                    }
                }
            }
            "ITEM_DETAILS_SUB_DECLINE_CAS" -> {
                // The CAS decline sends the rejection at once, without the confirmation step used
                // by ITEM_DETAILS_SUB_DECLINE. Its product string omits the "substitute" prefix
                // used on approval.
                showProgress = true
                declineSubstitution(item)

                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath(
                        "shop",
                        "orders",
                        "order-details",
                        "item-details"
                    )
                )
                val data = HashMap<DataKeys, Any>()
                data[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                val model = (item.replacementItems!![0] as ReplacementItemUiModel).model
                data[DataKeys.PRODUCTS] = ";[${item.id}];;;;eVar194=[${model?.itemId}][{eVar96=[substitution-substitute-01#01]}]}"
                item.replacementItems.let {
                    orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
                        data[DataKeys.ORDER_ID] = orderNumber
                    }
                }

                OrdersAnalytics.trackActionOrders(
                    "cas-items-to-review|substitutions-decline",
                    data
                )
            }
            "ITEM_DETAILS_SUB_APPROVE_CAS" -> {
                // Same request and analytics shape as the plain approve branch, under the CAS
                // action name.
                showProgress = true
                approveSubstitution(item)

                AdobeAnalytics.setCurrentTrackStatePage(
                    PagePath(
                        "shop",
                        "orders",
                        "order-details",
                        "item-details"
                    )
                )
                val data = HashMap<DataKeys, Any>()
                data[DataKeys.USER_MESSAGES] = "substitution-substitute-01#01"
                val replaced = (item.replacementItems!![0] as ReplacementItemUiModel)
                data[DataKeys.PRODUCTS] = ";[${item.id}];;;;eVar194=[substitute${replaced.model?.itemId}][{eVar96=[substitution-substitute-01#01]}]}"
                item.replacementItems.let {
                    orderDetailsResponse?.ossClient?.orderNumber?.let { orderNumber ->
                        data[DataKeys.ORDER_ID] = orderNumber
                    }
                }

                OrdersAnalytics.trackActionOrders(
                    "cas-items-to-review|substitutions-approve",
                    data
                )
            }
            "ITEM_DETAILS_PRODUCT_CLICK" -> {
                openProductDetailsScreen(item.id)
            }

        }
    }

    fun navigateToShowConfirmSubLiveData(substitutionItemUiModel: ItemDetailsSubstitutionsUiModel) {
        // Observers open the decline confirmation for this item. The decline request is sent only
        // later, through declineSubstitution.
        showConfirmSubLiveData.postValue(substitutionItemUiModel)
    }

    fun navigateToMyListBuyItAgain() {
        navigateToBuyItAgainFragment.postValue(true)
    }

    fun onReportIssueClick() {
        // Without a cached client there is no order number, so no navigation happens.
        val ossClient = orderDetailsResponse?.ossClient ?: return
        val args = Bundle().apply {
            putString("arg_order_number", ossClient.orderNumber)
            putString("arg_order_type", ossClient.serviceType)
            putString("arg_order_date", ossClient.deliveryDate)
            putString("arg_banner", ossClient.banner)
            putBoolean("arg_contact_us_flow", false)
        }

        screenNavigationLiveData.value = ScreenNavigation(
            R.id.action_orderDetailsFragment_to_newRefundOrderDetailsFragment3,
            args
        )
    }

    /**
     * Returns a toast message whose "view cart" span navigates to checkout. An empty builder is
     * returned when there is no app context.
     */
    fun getReorderViewCartToastMessage(itemCount: Int): SpannableStringBuilder {
        return Settings.GetSingltone().appContext?.run {
            Util.getReorderViewCartToastMessage(itemCount).asClickableSpan(getString(R.string.view_cart)) {
                screenNavigationLiveData.value =
                    ScreenNavigation(R.id.action_FavoritesFragment_to_Check_Out)
            }
        } ?: SpannableStringBuilder("")
    }

    /**
     * Uses the first item-details message, or an empty string when there is none.
     */
    val orderDetailsSubtitle: String get() = orderDetailsResponse?.ossClient?.itemDetailsMessage?.firstOrNull() ?: ""

    fun subtitleVisibility() = orderDetailsSubtitle.isNotNullOrEmpty()

    fun isInteractiveChatSwitchOn() = orderDetailsResponse?.interactiveChat ?: false

    @Bindable
    fun getShouldShowChatIcon(): Boolean {
        // With both two-way flags on, only chat history availability matters. With just the base
        // flag, chat must also be enabled; the elvis defaults apply before &&, so each null counts
        // as false. With the base flag off, the result is false.
        return if(UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled() && UtilFeatureFlagRetriever.isTwoWayCommunicationPostBetaEnabled()){
            orderDetailsResponse?.ossClient?.isChatHistoryAvailable ?: false
        }else if(UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
             orderDetailsResponse?.ossClient?.isChatHistoryAvailable ?: false && orderDetailsResponse?.isChatEnabled ?: false
        }else {
            false
        }
    }

    private fun notifyPropertyValueChange() {
        // These BR ids belong to getShouldShowChatIcon and showTwoWayChatBadge, whose values
        // depend on the response.
        notifyPropertyChanged(BR.shouldShowChatIcon)
        notifyPropertyChanged(BR.showTwoWayChatBadge)
    }

    private fun isHistoricalChatAvailable(value: Boolean) : Boolean{
        // Returns false when the two-way flag is off or no response is cached. It is true only
        // when history is available and isRealTimeSub equals the argument, e.g. isRealTimeSub=true
        // makes (true) succeed and (false) fail.
        return orderDetailsResponse?.let { orderDetails ->
            if (UtilFeatureFlagRetriever.isTwoWayCommunicationEnabled()) {
                orderDetails.ossClient?.isChatHistoryAvailable == true
                        && orderDetails.isRealTimeSub == value
            } else {
                false
            }
        } ?: false
    }

    /**
     * A null client returns false, so feedback counts as pending only when the client reports it
     * unsubmitted.
     */
    private fun isFeedbackSubmissionPending() = orderDetailsResponse?.ossClient?.run {
        !isFeedbackSubmitted
    } ?: false

    fun checkForNewMessageBadge() {
        // The badge needs the chat icon and no post-picking event; a null event counts as not
        // post-picking. It also needs either a real-time order with unread messages, or a
        // non-real-time order with feedback pending. For example, icon shown, picking in progress,
        // real-time, unread=true gives true.
        showTwoWayChatBadge = (getShouldShowChatIcon() && isPostPickingEvent() != true && ((isHistoricalChatAvailable(true) && isUnReadMessagesAvailable == true) || (isHistoricalChatAvailable(false) && isFeedbackSubmissionPending())))
    }

    fun approveSubstitution(item: ItemDetailsSubstitutionsUiModel)  {
        // approvedSub and the button event are set before the IO work starts. No request is sent
        // when the cached client or the replacements are missing.
        approvedSub = item
        _buttonPressed.postValue("ITEM_DETAILS_SUB_APPROVE")
        doInIo {
            createUpdateSubstitutionRequest(item, true)?.let {
                handleReviewSubApproveDeclineResponse(it)
            }
        }
    }

    fun declineSubstitution(item: ItemDetailsSubstitutionsUiModel)  {
        // Mirrors approveSubstitution with isApproved=false, but leaves approvedSub unchanged.
        _buttonPressed.postValue("ITEM_DETAILS_SUB_DECLINE_CONFIRM")
        doInIo {
            createUpdateSubstitutionRequest(item, false)?.let {
                handleReviewSubApproveDeclineResponse(it)
            }
        }
    }

    fun isSwapSubMessageReceived(message : TwoWayCommChatMessage?) : Boolean{
        // Only FORMATTED messages of SWAP or SUB subtype count. A null message or null attributes
        // give false.
        return message?.attributes?.run {
            messageType == MessageType.FORMATTED && (messageSubType == MessageSubType.SWAP
                    || messageSubType == MessageSubType.SUB)
        } ?: false
    }

    /**
     * Runs on the IO coroutine. Progress is hidden on the UI thread first, and success requires
     * Status.SUCCESS, a body, and a body status equal to "success" ignoring case. On success the
     * screen refetches, posts SUCCESS, and then posts the chat update. Otherwise FAILED is posted
     * with a body that may be null.
     */
    protected open suspend fun handleReviewSubApproveDeclineResponse(updateSubstitutionRequest: com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest) {
        val data = reviewSubstitutionUseCase.updateSubstitutions(updateSubstitutionRequest)
        doInUI { showProgress = false }
        val response = data.data
        if (data.status == Status.SUCCESS && response != null && response.status != null && response.status.equals("success",true)) {
            fetchItemDetailsData(true)
            postValueToUpdateSubstitution(response, com.dornerel.core.component.data.DataWrapper.STATUS.SUCCESS)
            // The chat update uses the first substitution's ordered item id when substitutions
            // exist, and the request's own orderedItemId otherwise. It is flagged approved when
            // any substitution carries the APPROVED value.
            updateTwilioLiveData.postValue(UpdateSubstitutionRequest(updateSubstitutionRequest.orderNumber,
                if (updateSubstitutionRequest.substitutions?.isNotEmpty() == true) {
                    updateSubstitutionRequest.substitutions?.firstOrNull()?.orderedItemId
                } else {
                    updateSubstitutionRequest.orderedItemId
                }, updateSubstitutionRequest.substitutions?.map { it.substitutedItemDescription },
                updateSubstitutionRequest.substitutions?.any { subItem ->
                    subItem.subApprovalStatus.contentEquals(Constants.SubstitutionItemStatus.APPROVED.value)
                }))
        } else {
            postValueToUpdateSubstitution(response, com.dornerel.core.component.data.DataWrapper.STATUS.FAILED)
        }
    }

    fun postValueToUpdateSubstitution(
        response: UpdateSubstitutionResponse?,
        status: com.dornerel.core.component.data.DataWrapper.STATUS
    ) {
        // Wraps a possibly null response with the given status, for observers of
        // updateSubstitutions.
        _updateSubstitutions.postValue(com.dornerel.core.component.data.DataWrapper(response, status))
    }


    /**
     * Creates a request object for updating substitution status
     *
     * @param substitutionItemUiModel The UI model containing substitution details
     * @param isApproved Whether to approve or decline the substitution
     * @return UpdateSubstitutionRequest object or null if required data is missing
     */
    private fun createUpdateSubstitutionRequest(
        substitutionItemUiModel: ItemDetailsSubstitutionsUiModel,
        isApproved: Boolean
    ): com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest? {
        // Early returns for null checks
        val ossClient = orderDetailsResponse?.ossClient ?: return null
        // A null replacement list gives no request. An empty list still yields a request with no
        // substitutions.
        val replacementItems = substitutionItemUiModel.replacementItems ?: return null

        // Determine if item is out of stock
        val isOutOfStock = orderDetailsResponse?.outOfStockItems?.any {
            // An item counts as out of stock when an entry's item code matches the original item
            // id.
            it.itemCode == substitutionItemUiModel.originalItemId
        } ?: false

        // Case 1: Out of stock item and declining substitution
        if (isOutOfStock && !isApproved) {
            // The out-of-stock decline sends the original item details flat, with no substitutions
            // list.
            return com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest(
                orderNumber = ossClient.orderNumber,
                fulfillmentOrderNumber = ossClient.fulfillmentOrderNumber,
                storeNumber = ossClient.storeNumber,
                originalUpc = substitutionItemUiModel.upc,
                originalItemId = substitutionItemUiModel.originalItemId,
                originalItemQty = substitutionItemUiModel.originalItemQty,
                originalItemDescription = substitutionItemUiModel.originalItemDescription,
                outOfStockFlag = true,
                subApprovalStatus = Constants.SubstitutionItemStatus.REJECTED.value
            )
        }

        // Case 2: Standard substitution approval/declination
        return com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest(
            orderNumber = ossClient.orderNumber,
            fulfillmentOrderNumber = ossClient.fulfillmentOrderNumber,
            storeNumber = ossClient.storeNumber,
            outOfStockFlag = true,
            substitutions = replacementItems.map { replacementItem ->
                val replacementModel = (replacementItem as ReplacementItemUiModel).model

                // One Substitution per replacement. Each repeats the original item fields, takes
                // the replacement's fields, and turns the price into a String; a replacement of
                // another type throws at the cast.
                Substitution(
                    originalItemId = substitutionItemUiModel.originalItemId,
                    originalItemDescription = substitutionItemUiModel.originalItemDescription,
                    originalItemQty = substitutionItemUiModel.originalItemQty,
                    originalItemTotal = substitutionItemUiModel.originalItemTotal,
                    upc = substitutionItemUiModel.upc,
                    substitutedItemId = replacementModel?.itemId,
                    substitutedItemDescription = replacementModel?.itemDescription,
                    substitutedItemQty = replacementModel?.quantity,
                    substitutedItemUpcId = replacementModel?.upcId,
                    substitutedItemPrice = replacementModel?.itemPrice?.toString(),
                    entryId = replacementModel?.entryId,
                    subApprovalStatus = if (isApproved) {
                        // Every substitution in one request shares the same approval status.
                        Constants.SubstitutionItemStatus.APPROVED.value
                    } else {
                        Constants.SubstitutionItemStatus.REJECTED.value
                    },
                    scannedUpc = replacementModel?.itemScanCode,
                    pickedItemUpcPk = replacementModel?.pickedItemUpcPk
                )
            }
        )
    }

    fun getTotalLabel(itemDetailsSummaryModel: ItemDetailsSummaryModel): String = with(Settings.GetSingltone().appContext){
        // The real-time label is used while an estimated total is shown, and the past-order label
        // otherwise.
        if (itemDetailsSummaryModel.showEstimatedTotal()) getString(R.string.real_time_notification_total_label)
        else getString(R.string.order_history_past_total_label)
    }

    fun getTotalLabelAnnouncement(itemDetailsSummaryModel: ItemDetailsSummaryModel): String = with(Settings.GetSingltone().appContext){
        // Spoken variant of getTotalLabel. Only the estimated case has a separate announcement
        // string.
        if (itemDetailsSummaryModel.showEstimatedTotal()) getString(R.string.real_time_notification_total_label_announcement)
        else getString(R.string.order_history_past_total_label)
    }

    fun getEstimatedTotalDisclaimer(itemDetailsSummaryModel: ItemDetailsSummaryModel): String = with(Settings.GetSingltone().appContext){
        // The pre-pick check runs before the picking check. An event that is neither, or is null,
        // gives an empty disclaimer.
        when {
            itemDetailsSummaryModel.orderEvent?.isPrePickEvent() == true -> getString(R.string.real_time_original_total_description)
            itemDetailsSummaryModel.orderEvent?.isPickingEvent() == true -> getString(R.string.real_time_original_total_description_in_progress)
            else -> ""
        }
    }

    /**
     * Returns null without a cached event. Otherwise it is true only when the event is neither
     * picking nor pre-pick.
     */
    fun isPostPickingEvent(): Boolean? = orderDetailsResponse?.ossClient?.event?.run {
        !isPickingEvent() && !isPrePickEvent()
    }

    /**
     * Builds a comma-separated list of section impression names. For example, one REJECTED
     * out-of-stock item, no refunded items, one REQUESTED replaced item and no in-review items
     * give "uma-out-of-stock-section, uma-items-to-review-section".
     */
    fun getImpressions(orderDetailsObject: OrderDetailsObject?): String {
        val impressions = mutableListOf<String>()
        orderDetailsObject?.let {
            it.outOfStockItems?.let { outOfStockItems ->
                if (outOfStockItems.isNotEmpty()) {
                    if (outOfStockItems.any { item ->
                            item.subApprovalStatus == Constants.SubstitutionItemStatus.REJECTED
                        }) {
                        impressions.add("uma-out-of-stock-section")
                    }
                }
            }
            // Any refunded item adds the reviewed section on its own. Otherwise the section needs
            // an approved replaced item.
            if (it.refundedItems.isNullOrEmpty()) {
                it.replacedItems?.let { replacedItem ->
                    if (replacedItem.any { item ->
                            item.subApprovalStatus == Constants.SubstitutionItemStatus.APPROVED
                        }) {
                        impressions.add("uma-reviewed-substitution-section")
                    }
                }
            } else {
                impressions.add("uma-reviewed-substitution-section")
            }

            // Any in-review item adds the to-review section on its own. Otherwise the section
            // needs a replaced item in REQUESTED status.
            if (it.inReviewItems.isNullOrEmpty()) {
                it.replacedItems?.let { replacedItem ->
                    if (replacedItem.any { item ->
                            item.subApprovalStatus == Constants.SubstitutionItemStatus.REQUESTED
                        }) {
                        impressions.add("uma-items-to-review-section")
                    }
                }
            } else {
                impressions.add("uma-items-to-review-section")
            }
        }



        // A null order object gives an empty string.
        return impressions.joinToString(", ")
    }

    fun trackActionForViewBottomSheet(item: ItemDetailsSubstitutionsUiModel?) {
        val data = HashMap<DataKeys, Any>()

        // A non-null item with replacements logs the items-to-review modal link. Anything else
        // logs the not-available link.
        val modalLink = if (item != null && !item.replacementItems.isNullOrEmpty()) {
            "items-to-review-don't-substitute|view"
        } else {
            "substitute-not-available-don't-substitute|view"
        }

        data[DataKeys.MODAL_LINK] = modalLink

        // The order id is sent only when an order number is cached.
        orderDetailsResponse?.ossClient?.orderNumber?.let {
            data[DataKeys.ORDER_ID] = it
        }

        OrdersAnalytics.trackActionOrders(
            "modalClick",
            data
        )
    }

    fun handleRealTimeSubPushAnalytics(bundle: Bundle) {
        val data = HashMap<DataKeys, Any?>()
        val pushEvent: String? = bundle.getString("pushEvent")

        // Only a pushEvent equal to "reviewRealTimeSubs", ignoring case, is tracked. The campaign
        // may be null, which the nullable map allows.
        if (pushEvent != null && pushEvent.compareTo("reviewRealTimeSubs", ignoreCase = true) == 0) {
            data[DataKeys.PUSH_CAMPAIGN] = bundle.getString("campaign")
            data[DataKeys.SUB_PAGE1] = "shop"
            data[DataKeys.SUB_PAGE2] = "orders"
            data[DataKeys.SUB_PAGE3] = "order-details"
            data[DataKeys.SUB_PAGE4] = "item-details"
            AdobeAnalytics.trackAction("deepLink", data)
        }
    }

    /**
     * Listener callbacks with no effect on this screen.
     */
    override fun onCOADeleted() {
    }

    override fun onPromoDeleted(promoCode: String) {
    }

    override fun showToolTip(view: View, toolTipType: ToolTipType) {
        // The tooltip is shown at most until preferences record it as shown, and only while the
        // tooltip flag is on. Setting the type before the view lets observers read a matching
        // type.
        if (UtilFeatureFlagRetriever.isTwoWayCommunicationTooltipEnabled() && UserPreferences(view.context).hasTwoWayChatToolTipShown == false) {
            twoWayToolTipType = toolTipType
            twoWayToolTipView.value = view
        }
    }

    /**
     * Stores the "got it" state per order number through the two-way preferences.
     */
    fun setIsGotItClicked(orderNumber: String?, isClicked: Boolean) = itemDetailsUseCase.getTwoWayPreferences().setIsGotItClicked(orderNumber, isClicked)

    /**
     * Maps the cached event to an analytics value. PICKED_UP becomes "ready-for-delivery" when the
     * service type is "delivery" ignoring case. Three events have fixed names, and the rest use
     * the event's subSection3Value. A null event gives null.
     */
    fun getSubSection4Value(): String? {
        val event = orderDetailsResponse?.ossClient?.event
        return when(event) {
            OrderDetailsObject.Event.PICKED_UP -> {
                if (orderDetailsResponse?.ossClient?.serviceType.contentEquals("delivery", true)) "ready-for-delivery" else event?.subSection3Value
            }
            OrderDetailsObject.Event.DELIVERY_ON_THE_WAY -> "drive-on-the-way"
            OrderDetailsObject.Event.LATE_PICK_ALERT -> "late-pick-alert"
            OrderDetailsObject.Event.DRIVER_DELAY_ALERT -> "behind-schedule"
            else -> event?.subSection3Value
        }
    }

}
