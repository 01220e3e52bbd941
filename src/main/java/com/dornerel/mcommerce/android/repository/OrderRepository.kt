package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.RefundOrder
import com.dornerel.mcommerce.android.model.checkout.Checkout
import com.dornerel.mcommerce.android.model.checkout.savesubscriptionapi.SaveSubscriptionRequest
import com.dornerel.mcommerce.android.model.order.OrderHistoryResponse
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.order.status.OrderStatusDetails
import com.dornerel.mcommerce.android.nwhandler.HandleGetLastCustomerEvent
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_CART
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_ERUMS
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_UCA
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.OSSHandlerBase
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.common.Resource
import com.gg.uma.feature.orderdetail.model.OrderDetailsObject
import com.gg.uma.feature.orderdetail.model.ReorderCartItemsResponse
import com.gg.uma.feature.orderhistory.handler.NewHandleGetOrderHistory
import com.gg.uma.feature.orderhistory.model.LiveTrackingOrderDetails
import com.gg.uma.feature.orderhistory.model.OrderHistoryObject
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * The user's orders: history, status and details, changing (modify mode) and rescheduling an
 * order, refunds, re-ordering, and the delivery subscription chosen at checkout.
 */
class OrderRepository : OrderInfoRepository {

    private val context get() = Settings.GetSingltone().appContext

    override fun orderPreferences() = OrderPreferences(context)

    override fun userPreferences() = UserPreferences(context)

    private fun customerId(): String = userPreferences().getSafeCustUuID().orEmpty()

    /** Whether an order placed earlier is being changed (its items/slot go to that order). */
    @get:JvmName("isInModifyOrderModeValue")
    val isInModifyOrderMode: Boolean
        get() = orderPreferences().isInModifyOrderMode

    fun isInModifyOrderMode(): Boolean = isInModifyOrderMode

    fun isFlashSlotSelected(): Boolean = PreBookRepository().isFlashSlotSelected()

    /** The first-slot data is synced for a known store, unless an order is being changed. */
    fun shouldSyncFirstApiData(): Boolean =
        !userPreferences().storeId.isNullOrBlank() && !isInModifyOrderMode

    fun setPastOrderCount(count: Int) {
        userPreferences().orderCount = count.toString()
    }

    /**
     * The SNAP/EBT web page for [banner]: the "{banner}" placeholder of [url] is filled in, or the
     * banner is added as a query parameter when the URL has none. A missing URL gives "".
     */
    fun getFormatedSnap2WebTextAndUrl(url: String?, banner: String): String {
        if (url.isNullOrBlank()) return ""
        return when {
            url.contains(BANNER_PLACEHOLDER) -> url.replace(BANNER_PLACEHOLDER, banner)
            banner.isEmpty() -> url
            url.contains("?") -> "$url&banner=$banner"
            else -> "$url?banner=$banner"
        }
    }

    /** The SNAP/EBT message with its banner filled in ([isText]), else the web page as above. */
    fun getFormatedSnap2WebTextAndUrl(value: String?, isText: Boolean, banner: String): String =
        if (isText) value.orEmpty().replace(BANNER_PLACEHOLDER, banner) else getFormatedSnap2WebTextAndUrl(value, banner)

    /** Posts the user's current and past orders. */
    fun getOrderHistory(liveData: MutableLiveData<DataWrapper<OrderHistoryResponse>>) {
        HandleRepositoryCall.start(
            SERVICE_ERUMS, "/orders/customer/${customerId()}", OrderHistoryResponse::class.java
        ) { liveData.postValue(it) }
    }

    suspend fun getOrderHistorySuspend(customerGuid: String): DataWrapper<OrderHistoryObject> =
        suspendCancellableCoroutine { continuation ->
            NewHandleGetOrderHistory(object : NWHandlerBaseNetworkModule.Delegate<OrderHistoryObject> {
                override fun onSuccess(response: OrderHistoryObject) {
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, customerGuid = customerGuid).startNwConnection()
        }

    /** Posts the latest event of the user's most recent order. */
    fun getLatestOrderStatus(liveData: MutableLiveData<DataWrapper<OrderStatusDetails>>) {
        HandleGetLastCustomerEvent(object : NWHandlerBaseNetworkModule.Delegate<OrderStatusDetails> {
            override fun onSuccess(response: OrderStatusDetails) {
                liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, customerId()).startNwConnection()
    }

    /** The latest event of order [orderId] (placed at [storeId]). */
    suspend fun fetchOrderLatestEventStatus(orderId: String, storeId: String): CoreDataWrapper<OrderStatusDetails> =
        suspendCancellableCoroutine { continuation ->
            HandleGetLastCustomerEvent(object : NWHandlerBaseNetworkModule.Delegate<OrderStatusDetails> {
                override fun onSuccess(response: OrderStatusDetails) {
                    if (continuation.isActive) {
                        continuation.resume(CoreDataWrapper(response, CoreDataWrapper.STATUS.SUCCESS).apply { id = storeId })
                    }
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, customerId(), orderId).startNwConnection()
        }

    suspend fun getOrderDetailsSuspend(orderNumber: String): DataWrapper<OrderDetailsObject> =
        awaitOss("/orderspage/order/$orderNumber", OrderDetailsObject::class.java)

    suspend fun getLiveTrackingOrderDetails(orderNumber: String): Resource<LiveTrackingOrderDetails> {
        val result = awaitOss("/orderspage/order/$orderNumber/tracking", LiveTrackingOrderDetails::class.java)
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            Resource.success(result.data)
        } else {
            Resource.error(result.message, result.errorCode, null, null)
        }
    }

    /** Cancels the order [orderNumber] at the order service; data true once it is cancelled. */
    suspend fun cancelOrder(orderNumber: String): DataWrapper<Boolean> {
        val result = HandleRepositoryCall.await(
            0, OSSHandlerBase.OSS_PATH + "/orderspage/order/$orderNumber/cancel", Any::class.java,
            NetworkModuleHttpMethods.POST
        )
        return DataWrapper(result.status == DataWrapper.STATUS.SUCCESS, result.status, result.message, result.errorCode)
    }

    /** The order [orderId] at [storeId] with the slot and address it can be moved from. */
    suspend fun fetchReScheduleOrderDetails(orderId: String, storeId: String): CoreDataWrapper<RescheduleOrderDetails> {
        val result = HandleRepositoryCall.await(SERVICE_ERUMS, "/orders/$storeId/$orderId/reschedule", RescheduleOrderDetails::class.java)
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            CoreDataWrapper(result.data, CoreDataWrapper.STATUS.SUCCESS)
        } else {
            CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
    }

    /** The user's orders a refund can be asked for. */
    suspend fun fetchRefundOrdersSuspend(): DataWrapper<MutableList<RefundOrder>> {
        val result = HandleRepositoryCall.await(
            SERVICE_UCA, "/customers/${customerId()}/refund-orders", Array<RefundOrder>::class.java
        )
        return DataWrapper(result.data?.toMutableList(), result.status, result.message, result.errorCode)
    }

    /** Puts the items of the earlier order [orderNumber] into the cart. */
    suspend fun reorderAddItemsToCart(orderNumber: String): CoreDataWrapper<ReorderCartItemsResponse> {
        val result = HandleRepositoryCall.await(
            SERVICE_CART, "/orders/$orderNumber/reorder", ReorderCartItemsResponse::class.java,
            NetworkModuleHttpMethods.POST
        )
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            CoreDataWrapper(result.data, CoreDataWrapper.STATUS.SUCCESS)
        } else {
            CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
    }

    /** Adds the chosen delivery subscription plan to checkout [cartId]. */
    suspend fun saveSubscription(cartId: String?, saveSubscriptionRequest: SaveSubscriptionRequest): DataWrapper<Checkout> =
        HandleRepositoryCall.await(
            SERVICE_CART, "/checkout/$cartId/subscription", Checkout::class.java,
            NetworkModuleHttpMethods.POST, saveSubscriptionRequest
        )

    /** Takes the delivery subscription plan off checkout [cartId]. */
    suspend fun removeSubscription(cartId: String?): DataWrapper<Checkout> =
        HandleRepositoryCall.await(
            SERVICE_CART, "/checkout/$cartId/subscription", Checkout::class.java,
            NetworkModuleHttpMethods.DELETE
        )

    private suspend fun <T> awaitOss(endPoint: String, type: Class<T>): DataWrapper<T> =
        HandleRepositoryCall.await(0, OSSHandlerBase.OSS_PATH + endPoint, type)

    companion object {
        const val BANNER_PLACEHOLDER = "{banner}"
    }
}
