/*
 * Builds the order-history screen's list from one fetched order-history result and turns taps on
 * its rows into navigation events. fetchOrderHistory stores a successful result in
 * orderHistoryLiveData, or keeps the failed wrapper for getErrorMessage. It then clears the
 * progress flags and posts isApiSuccess. getOrders, getInProgressOrderItems and getPastOrderItems
 * rebuild their models from orderHistoryLiveData on every call, so the view must call notifyOrders
 * after a fetch to refresh the bound list. onClickAction emits ScreenNavigation values or collapse
 * events for observers, and getBundle also writes edit-order state into the order preferences.
 */
package com.gg.uma.feature.orderhistory.viewmodel

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.gg.uma.base.BaseUiModel
import com.gg.uma.base.listener.OnClickAction
import com.gg.uma.common.ScreenNavigation
import com.gg.uma.feature.orderdetail.model.OrderProgressDetailsModel
import com.gg.uma.feature.orderhistory.model.OrderHistoryItemDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import com.gg.uma.feature.orderhistory.uimodel.ChatBotModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryHeaderItemModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryInProgressOrdersModel
import com.gg.uma.feature.orderhistory.uimodel.OrderHistoryPastOrderModel
import com.gg.uma.feature.orderhistory.usecase.OrderHistoryUseCaseImpl
import com.dornerel.coreui.util.Banners
import com.dornerel.mcommerce.android.BR
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.model.OrderObject
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.BannerDisclaimerPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.dornerel.mcommerce.android.repository.OrderRepository
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.viewmodel.BaseObservableViewModel
import kotlinx.coroutines.launch

class NewOrderHistoryViewModel(
    private val userPreferences: UserPreferences,
    val orderRepository: OrderRepository,
    private val orderHistoryUseCaseImpl: OrderHistoryUseCaseImpl,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val bannerDisclaimerPreferences: BannerDisclaimerPreferences
): BaseObservableViewModel(), OnClickAction<Any> {

    private var orders: List<BaseUiModel> = emptyList()
    /**
     * Set only when a fetch does not return SUCCESS; getErrorMessage reads its message.
     */
    var orderHistoryErrorResponse: DataWrapper<OrderHistoryObject>? = null
    /**
     * Single source for every item-building method; nothing is built until a successful fetch sets
     * it.
     */
    val orderHistoryLiveData = MutableLiveData<OrderHistoryObject>()
    /**
     * Shown only for fetches not started by pull-to-refresh; both flags are cleared when a fetch
     * completes, whatever its status.
     */
    var showProgressView = ObservableBoolean(false)
    var showPullToRefreshView = ObservableBoolean(false)
    /**
     * Posted after every fetch with the wrapper's isSuccess, on both the success and the error
     * branch.
     */
    var isApiSuccess = MutableLiveData<Boolean>()

    companion object {
        // Compared with fulfillmentType ignoring case, so "delivery" and "Delivery" also pick the
        // delivery progress drawable.
        const val FULFILMENT_METHOD_TYPE_DELIVERY = "DELIVERY"
    }

    /**
     * Handeling of the screen navigation
     */
    protected val screenNavigationLiveData: MutableLiveData<ScreenNavigation> =
        MutableLiveData<ScreenNavigation>()

    fun getScreenNavigationLiveDataObserver(): LiveData<ScreenNavigation> {
        return screenNavigationLiveData
    }

    /**
     * Emits the in-progress model whose expand control was tapped.
     */
    protected val positionCollapseItemChange: MutableLiveData<OrderHistoryInProgressOrdersModel> =
        MutableLiveData<OrderHistoryInProgressOrdersModel>()

    fun getPositionCollapseItemChangeDataObserver(): LiveData<OrderHistoryInProgressOrdersModel> {
        return positionCollapseItemChange
    }

    fun setOrders(orders: List<BaseUiModel>) {
        this.orders = orders
    }

    /**
     * Sections come in a fixed order: the in-progress header and items, the past header and items,
     * then a chat row when sHowChat is set. An empty section gets no header. For example, 2
     * in-progress orders, no past orders and chat on give [header, item, item, chat]. Re-evaluated
     * through BR.orders when notifyOrders runs.
     */
    @Bindable
    fun getOrders(): List<BaseUiModel> {
        val list = mutableListOf<BaseUiModel>()
        getInProgressOrderItems().takeIf { it?.isNotEmpty() == true }?.let {
            list.add(OrderHistoryHeaderItemModel(getString(com.dornerel.andztp.R.string.in_progress)))
            list.addAll(it)
        }
        getPastOrderItems().takeIf { it?.isNotEmpty() == true }?.let {
            list.add(OrderHistoryHeaderItemModel(getString(R.string.past_order)))
            list.addAll(it)
        }
        if (aemSupportPreferences.sHowChat)
            list.add(ChatBotModel())
        return list.toList()
    }

    fun getInProgressOrderItems(): List<OrderHistoryInProgressOrdersModel>? {
        // Keeps only orders whose isPastOrder is exactly false. An order with a null isPastOrder
        // is left out here and in getPastOrderItems.
        orderHistoryLiveData.value?.orders?.filter { it.isPastOrder == false }
            ?.takeIf { it.isNotEmpty() }?.let { orders ->
                return orders.map { order ->
                    OrderHistoryInProgressOrdersModel(order.orderDate,
                        order.orderNumber,
                        order.fulfillmentOrderNumber,
                        order.storeNumber,
                        order.serviceType,
                        order.orderTotal?.toDouble() ?: 0.0,
                        true,
                        getOrderStatusModelData(order),
                        order.fulfillmentType,
                        order.banner,
                        order.slotStartTimeOnly,
                        order.slotEndTimeOnly,
                        order.eventValue == OrderHistoryObject.Event.CREATED && order.isSnapV2 == false && order.isEditEligible == true && order.isPastOrder == false,
                        isMapDelivery = if (order.isMapEmbedded == true) {
                            // The map shows only when the map is embedded, fulfillment is delivery
                            // (case ignored) and the order is not past.
                            order.fulfillmentType?.equals(
                                "delivery",
                                ignoreCase = true
                            ) == true && order.isPastOrder == false
                        } else {
                            false
                        },
                        coordinate = order.coordinates,
                        displayStatus = order.displayStatus,
                        buttonTitle = getResCheckButtonTitle(order),
                        showResCheckInLayout = !isDugArrivalFlowActive(order),
                        isMarketPlaceOrder = order.isMarketPlace,
                        seller = order.seller)
                }.also {
                    // Flags only the final in-progress row so it can be drawn as the section's
                    // end.
                    it.lastOrNull()?.lastItem = true
                }.takeIf { it.isNotEmpty() }
            }
        // Null when there is no loaded result or no in-progress order.
        return null
    }

    private fun navigateToChatBot() {
        // The chat row's layout id serves as the navigation target.
        screenNavigationLiveData.value = ScreenNavigation(R.layout.chat_bot_row)
    }

    private fun navigateToOrderDetails(
        orderNumber: String?,
        storeNumber: String?,
        fulfillmentType: String? = null
    ) {
        // Null order and store numbers become empty strings, but service_type stays null when not
        // given.
        screenNavigationLiveData.value =
            ScreenNavigation(
                R.id.orderDetailContainer, bundleOf(
                    "order_number" to orderNumber.orEmpty(),
                    "order_store_number" to storeNumber.orEmpty(),
                    "service_type" to fulfillmentType
                )
            )
    }

    /**
     * fetch order history with safe custumer ID
     */
    fun fetchOrderHistory() {
        // Pull-to-refresh has its own indicator, so the full progress view is shown only when that
        // one is not.
        showProgressView.set(!showPullToRefreshView.get())
        viewModelScope.launch {
            // A missing customer id is sent as an empty string.
            orderHistoryUseCaseImpl.getOrderHistory(userPreferences.safeCustGuID.orEmpty()).let {
                if (it.status == DataWrapper.STATUS.SUCCESS) {
                    orderHistoryLiveData.value = it.data
                } else {
                    orderHistoryErrorResponse = it
                }
                isApiSuccess.postValue(it.isSuccess)
                showProgressView.set(false)
                showPullToRefreshView.set(false)
            }
        }
    }

    /**
     * Inside with(order), the bare names refer to the order's properties.
     */
    private fun getOrderStatusModelData(order: OrderHistoryItemDetails): OrderProgressDetailsModel = with(order) {
        val bannerName = banner.orEmpty()
        OrderProgressDetailsModel(
            progressBar = when {
                // Any fulfillment type other than delivery, including null, falls back to the DUG
                // progress bar.
                fulfillmentType?.equals(FULFILMENT_METHOD_TYPE_DELIVERY, ignoreCase = true) == true -> {
                    eventValue.deliveryProgressBar?.let {
                        // Drawables are resolved with the application context from the Settings
                        // singleton.
                        AppCompatResources.getDrawable(Settings.GetSingltone().appContext, it)
                    }
                }
                else -> {
                    eventValue.dugProgressBar?.let {
                        AppCompatResources.getDrawable(Settings.GetSingltone().appContext, it)
                    }
                }
            },
            progressDesc = eventValue.progressDescription?.let { getString(it) },
            progressError = eventValue.progressError,
            orderMsg = getOrderMessage(0),
            orderSubText = subText,
            isUnknownMessage = isUnknownEvent,
            isSnap2Order = isSnapEbt2Order,
            snap2Message = orderRepository.getFormatedSnap2WebTextAndUrl(
                bannerDisclaimerPreferences.snapv2OssMessage, true, bannerName
            ),
            snap2Url = orderRepository.getFormatedSnap2WebTextAndUrl(
                bannerDisclaimerPreferences.snapv2OssUrl, false, bannerName
            ),
            isFinchPay = paymentUrl.isNotEmpty(),
            userPreferencesPaymentUrl = paymentUrl,
            bannerName = bannerName
        )
    }

    fun notifyOrders() {
        // Makes data binding call getOrders again, so the list reflects the latest
        // orderHistoryLiveData.
        notifyPropertyChanged(BR.orders)
    }

    /**
     * Falls back to the generic technical-difficulties text when no error is stored or it has no
     * message.
     */
    fun getErrorMessage(): String = orderHistoryErrorResponse?.message
            ?: getString(R.string.sub_txt_technical_difficulties)

    private fun enterEditOrderMode(orderObject: OrderObject,modifyMode:Boolean = true) {
        // Clears the stored order state first, so no earlier modify-order data is left beside the
        // new one.
        orderRepository.orderPreferences().clear(true)
        orderRepository.orderPreferences().setModifyOrder(orderObject,modifyMode)
    }

    private fun getOrderObject(order: OrderHistoryInProgressOrdersModel): OrderObject {
        val orderObject = OrderObject()
        // A null or non-numeric order number becomes 0.
        orderObject.orderNumber = order.orderNumber?.toIntOrNull() ?: 0
        orderObject.storeId = order.storeNumber ?: ""
        orderObject.price = order.orderTotal
        orderObject.serviceType = order.serviceType
        orderObject.deliveryType = order.fulfillmentType
        return orderObject
    }

    /**
     * Besides building the bundle, this puts the order preferences into modify mode for the order.
     * ORDER_COUNT counts every loaded order, past and in-progress, and is 0 when nothing is
     * loaded.
     */
    fun getBundle(order: OrderHistoryInProgressOrdersModel): Bundle {
        val orderObject = getOrderObject(order)
        enterEditOrderMode(orderObject,true)
        return Bundle().apply {
            putString("CHECKOUT_DETAILS_STORE_ID", order.storeNumber)
            putString("CHECKOUT_DETAILS_ORDER_ID", order.orderNumber)
            putString("CHECKOUT_DETAILS_SERVICE_TYPE", order.fulfillmentType)
            putInt("ORDER_COUNT", orderHistoryLiveData.value?.orders?.size ?: 0)
            putSerializable(
                "EDIT_ORDER_ARG",
               orderObject
            )
        }
    }

    // Sorts the items in descending order of the value returned by the selector
    private fun <T, R : Comparable<R>> Iterable<T>.sortedByDescending(selector: (T) -> R?): List<T> =
        sortedWith(compareByDescending(selector))

    /**
     * Keeps only orders whose isPastOrder is exactly true.
     */
    fun getPastOrderItems(): List<OrderHistoryPastOrderModel>? {
        orderHistoryLiveData.value?.orders?.filter { it.isPastOrder == true }
            ?.takeIf { it.isNotEmpty() }?.let { orders -> return orders.map { order -> OrderHistoryPastOrderModel(order.orderDate, order.orderNumber, order.storeNumber, order.banner, order.deliveryDate, order.fulfillmentMethod, order.event, order.displayStatus, order.isMarketPlace, order.seller) } }
        return null
    }

    /**
     * @param model
     * @return true, if [OrderHistoryItemDetails] has the DUG-arrival flag enabled and Event is PICKUP_READY and fulfillment type is DUG, else false
     */
    private fun isDugArrivalFlowActive(model: OrderHistoryItemDetails): Boolean {
        // fulfillmentType must equal "DUG" exactly, case included, unlike the delivery checks,
        // which ignore case.
        return model.isDUGArrivalEnabled == true && model.event == OrderHistoryObject.Event.PICKUP_READY && model.fulfillmentType == "DUG"
    }

    /**
     * Check-in wins over reschedule. A PICKUP_READY DUG order with arrival enabled gets "check in
     * now", a PENDING_RESCHEDULE order gets "reschedule", and anything else gets null.
     */
    fun getResCheckButtonTitle(model: OrderHistoryItemDetails): String? {
        return when {
            isDugArrivalFlowActive(model) -> {
                getString(R.string.check_in_now)
            }
            model.event == OrderHistoryObject.Event.PENDING_RESCHEDULE -> {
                getString(R.string.reschedule_order)
            }
            else -> null
        }
    }
    /**
     * Checked in order: chat row, in-progress row by tag, past row. A null or unknown tag, or any
     * other model type, does nothing beyond the super call.
     */
    override fun onClickAction(model: Any, tag: String?) {
        super.onClickAction(model, tag)

        if (model is ChatBotModel) {
            navigateToChatBot()
            return
        }
        if (model is OrderHistoryInProgressOrdersModel) {
            tag?.also { tagValue ->
                when (tagValue) {
                    "ORDER_HISTORY_IN_PROGRESS_RES_CHECK_ORDER" -> {
                        screenNavigationLiveData.value = ScreenNavigation(
                            R.id.selectDateAndTimeFragment, bundleOf(
                                "order_number" to model.orderNumber.orEmpty(),
                                "order_store_number" to model.storeNumber.orEmpty()
                            )
                        )
                    }

                    "ORDER_HISTORY_IN_PROGRESS_CHECK_IN_NOW" -> {
                        screenNavigationLiveData.value = ScreenNavigation(
                            R.id.orderDeliveryCheckInFragment, bundleOf(
                                "order_number" to model.orderNumber.orEmpty(),
                                "fulfillment_order_number" to model.fulfillmentOrderNumber.orEmpty(),
                                "order_store_number" to model.storeNumber.orEmpty()
                            )
                        )
                    }

                    "ORDER_HISTORY_IN_PROGRESS_VIEW_DETAILS" -> {
                        navigateToOrderDetails(model.orderNumber, model.storeNumber, model.fulfillmentType)
                        return
                    }
                    "ORDER_HISTORY_IN_PROGRESS_ITEM_EXPAND" -> {
                        // postValue delivers the change on the main thread after this call
                        // returns.
                        positionCollapseItemChange.postValue(model)
                    }
                    "ORDER_HISTORY_EDIT_ORDER" -> {
                        // bundleOf accepts the model only if it is Parcelable or Serializable and
                        // throws at run time otherwise.
                        screenNavigationLiveData.value = ScreenNavigation(
                            R.id.editOrderFragment,
                            bundleOf(
                                "data_model" to (model)
                            )
                        )
                    }
                }
            }
            return
        }

        if (model is OrderHistoryPastOrderModel) {
            // No fulfillment type is passed for past orders, so service_type is null in the
            // bundle.
            navigateToOrderDetails(model.orderNumber, model.storeNumber)
            return
        }
    }

    // Checks whether the order belongs to the same banner
    fun isSameBanner(model: OrderHistoryInProgressOrdersModel): Boolean {
        // Orders with no banner count as a different banner.
        return model.banner?.let {
            BannerUtils.isSameBanner(it)
        } ?: false
    }

    /**
     * This method generate a Orders Deep Link based on banner name.
     * @param banner
     */
    fun getOrdersDeepLinkUrlSchema(banner: Banners?): Uri? {
        // Without a banner no link can be built, so the result is null.
        if (banner == null) return null
        // The scheme comes from a formatted string resource filled with the banner's alternative
        // name. The pushSection query parameter takes the orders string.
        val uriBuilder = Uri.Builder().apply {
            scheme(
                getString(
                    R.string.deeplink_banner_url_scheme,
                    getString(banner.alternativeBannerName)
                )
            )
            appendQueryParameter(
                "pushSection", getString(R.string.orders)
            )
        }
        return uriBuilder.build()
    }
}
