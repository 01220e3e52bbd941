package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.MutableLiveData
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.order.RescheduleOrderDetails
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_ERUMS
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.CartPreferences
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.core.component.data.DataWrapper as CoreDataWrapper

/**
 * What the order-info (date and time slot) screen needs from the repository of the flow it runs
 * in (prebook: [PreBookRepository], checkout: CheckoutRepository, edit order: [OrderRepository]):
 * the saved fulfilment state, the slots of a day, reserving a slot and moving an order to a slot.
 * The calls go to the slot service (eRums) unless a repository answers them its own way.
 */
interface OrderInfoRepository {

    fun deliveryTypePreferences(): DeliveryTypePreferences = DeliveryTypePreferences(Settings.GetSingltone().appContext)

    fun userPreferences(): UserPreferences = UserPreferences(Settings.GetSingltone().appContext)

    fun orderPreferences(): OrderPreferences = OrderPreferences(Settings.GetSingltone().appContext)

    fun cartPreferences(): CartPreferences = CartPreferences(Settings.GetSingltone().appContext)

    /** The user's area is served by pickup only (no delivery to choose). */
    fun isDUGOnly(): Boolean = deliveryTypePreferences().isOnlyDUG

    /** The chosen pickup store has walk-up pickup spots, so pickup shows their instructions. */
    fun isWugEnabled(): Boolean = deliveryTypePreferences().isWUGStore

    /** The store offers flash (fastest) slots for the chosen fulfilment type. */
    fun isFlashDeliveryEnabled(): Boolean = orderPreferences().let {
        if (deliveryTypePreferences().isDugPreference) it.isFLASHDUGSlotAvailable else it.isFLASHSlotAvailable
    }

    /** The store offers premium delivery slots; pickup has none. */
    fun isPremiumDeliveryEnabled(isDelivery: Boolean): Boolean =
        isDelivery && deliveryTypePreferences().getStoreDetailResponse()?.store?.ecomStore?.isPremiumStore == true

    /**
     * Posts the slots of [slotDate] (yyyy-MM-dd) at [storeId] to [liveData], tagged with [callId]
     * so the screen can tell the answer to its latest request. [slotPlan] is STANDARD or PREMIUM;
     * [twoWeeks] asks for the longer range a rescheduled order may use.
     */
    fun getAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Slots>>,
        slotDate: String,
        serviceType: String,
        deliveryType: String,
        slotPlan: String,
        callId: String? = null,
        orderId: String? = null,
        storeId: String? = null,
        twoWeeks: String? = null,
        cartId: String? = null
    ) {
        val store = storeId.orEmpty()
        val query = mutableListOf(
            "storeId" to store, "slotDate" to slotDate, "slotPlan" to slotPlan,
            "serviceType" to serviceType, "deliveryType" to deliveryType
        )
        orderId?.takeIf { it.isNotBlank() }?.let { query.add("orderId" to it) }
        cartId?.takeIf { it.isNotBlank() }?.let { query.add("cartId" to it) }
        twoWeeks?.let { query.add("twoWeeks" to it) }
        HandleRepositoryCall(
            postingTo(liveData, callId), SERVICE_ERUMS, "/slots/availableSlots/$store", Slots::class.java,
            queryParameters = query
        ).startNwConnection()
    }

    /**
     * Reserves slot [slotId] for cart [cartId] (or order [orderId] being edited) at [storeId];
     * posts the cart's promo codes, each marked when it expires with the new slot.
     */
    fun reserveSlot(
        liveData: MutableLiveData<DataWrapper<List<Promotion?>>>,
        cartId: String,
        slotId: String,
        deliveryType: String,
        orderId: String? = null,
        storeId: String? = null,
        selectedFlashType: String? = null
    ) {
        val body = ReserveSlotRequest(cartId, slotId, deliveryType, orderId?.takeIf { it.isNotBlank() }, storeId, selectedFlashType)
        HandleRepositoryCall.start(
            SERVICE_ERUMS, "/slots/reserveSlot/${storeId.orEmpty()}", Array<Promotion?>::class.java,
            NetworkModuleHttpMethods.POST, body
        ) { result ->
            liveData.postValue(DataWrapper(result.data?.toList(), result.status, result.message, result.errorCode))
        }
    }

    /** Moves order [orderId] at [storeId] to slot [slotId]; the answer is the order as moved. */
    suspend fun confirmReScheduleOrder(orderId: String, slotId: String, storeId: String): CoreDataWrapper<RescheduleOrderDetails> {
        val result = HandleRepositoryCall.await(
            SERVICE_ERUMS, "/orders/$storeId/$orderId/reschedule", RescheduleOrderDetails::class.java,
            NetworkModuleHttpMethods.PUT, mapOf("slotId" to slotId)
        )
        return if (result.status == DataWrapper.STATUS.SUCCESS) {
            CoreDataWrapper(result.data, CoreDataWrapper.STATUS.SUCCESS)
        } else {
            CoreDataWrapper(null, CoreDataWrapper.STATUS.FAILED, result.message, result.errorCode)
        }
    }

    /** The body of a slot reservation. */
    data class ReserveSlotRequest(
        val cartId: String,
        val slotId: String,
        val deliveryType: String,
        val orderId: String?,
        val storeId: String?,
        val slotType: String?
    )

    companion object {
        /** A delegate that posts the answer (or the error) to [liveData] with [callId] as its id. */
        fun <T> postingTo(liveData: MutableLiveData<DataWrapper<T>>, callId: String?) =
            object : NWHandlerBaseNetworkModule.Delegate<T> {
                override fun onSuccess(response: T) {
                    liveData.postValue(DataWrapper(response, DataWrapper.STATUS.SUCCESS).apply { id = callId })
                }

                override fun onError(error: NetworkError) {
                    liveData.postValue(
                        DataWrapper<T>(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode).apply { id = callId }
                    )
                }
            }
    }
}
