package com.dornerel.mcommerce.android.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dornerel.mcommerce.android.model.Store
import com.dornerel.mcommerce.android.model.checkout.Promotion
import com.dornerel.mcommerce.android.model.slot.EliteSlotType
import com.dornerel.mcommerce.android.model.slot.MtoRequestModel
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.model.slot.Slots
import com.dornerel.mcommerce.android.nwhandler.HandlePromiseBookSlot
import com.dornerel.mcommerce.android.nwhandler.HandlePromiseGetAvailableSlotsByDate
import com.dornerel.mcommerce.android.nwhandler.HandlePromiseGetNextAvailableSlots
import com.dornerel.mcommerce.android.nwhandler.HandleStoreERumsDetails
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.LoginPreferences
import com.dornerel.mcommerce.android.preferences.OrderPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import kotlinx.coroutines.suspendCancellableCoroutine
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.coroutines.resume

/**
 * Slot reservation ("pre-book") state of the shopping program: the first available slots of the
 * chosen store, the slot the user holds, and the times derived from it. The reservation itself is
 * kept in [DeliveryTypePreferences]; the slot calls refresh it from the promise service.
 */
class PreBookRepository : OrderInfoRepository {

    private val context get() = Settings.GetSingltone().appContext

    override fun deliveryTypePreferences() = DeliveryTypePreferences(context)

    override fun userPreferences() = UserPreferences(context)

    fun loginPreferences() = LoginPreferences(context)

    override fun orderPreferences() = OrderPreferences(context)

    /** The store the slots are asked for: the chosen pickup store for pickup, else the user's store. */
    val currentStoreId: String?
        get() {
            val delivery = deliveryTypePreferences()
            return if (delivery.isDugPreference && !delivery.selectedDugStoreNumber.isNullOrBlank()) {
                delivery.selectedDugStoreNumber
            } else {
                userPreferences().storeId
            }
        }

    /** The first-slot call is only worth making for a known store and a chosen fulfilment type. */
    fun callERumsNextAvailableSlots(): Boolean =
        !currentStoreId.isNullOrBlank() && deliveryTypePreferences().selectedDeliveryPreferenceType != -1

    private fun deliveryZip(): String? {
        val delivery = deliveryTypePreferences()
        return if (delivery.isDugPreference) null else delivery.homeAddressZipCode
    }

    /** Posts SUCCESS with whether any slot is open for the current store. */
    fun getPromiseNextAvailableSlots(liveData: MutableLiveData<DataWrapper<Boolean>>) {
        val storeId = currentStoreId
        if (storeId.isNullOrBlank()) {
            liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, "No store selected"))
            return
        }
        HandlePromiseGetNextAvailableSlots(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
            override fun onSuccess(response: NextAvailableSlotsResponse) {
                saveFlashAvailability(response)
                liveData.postValue(DataWrapper(!response.availableSlots.isNullOrEmpty(), DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, storeId, deliveryZip(), isFlashDeliveryEnabled = true).startNwConnection()
    }

    /** The same request as [getPromiseNextAvailableSlots], awaited; null store ids fail at once. */
    suspend fun getPromiseNextAvailableSlotsCancellable(storeId: String?): DataWrapper<Boolean?> {
        if (storeId.isNullOrBlank()) return DataWrapper(null, DataWrapper.STATUS.FAILED, "No store selected")
        return suspendCancellableCoroutine { continuation ->
            HandlePromiseGetNextAvailableSlots(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                override fun onSuccess(response: NextAvailableSlotsResponse) {
                    saveFlashAvailability(response)
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(!response.availableSlots.isNullOrEmpty(), DataWrapper.STATUS.SUCCESS))
                    }
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, storeId, deliveryZip(), isFlashDeliveryEnabled = true).startNwConnection()
        }
    }

    /**
     * Asks the promise service which slot the user holds at [storeId] (the current store when
     * null) and posts SUCCESS with whether one is held; the held state is saved.
     */
    @JvmOverloads
    fun getPromiseReservedSlot(liveData: MutableLiveData<DataWrapper<Boolean>>, storeId: String? = null) {
        val id = storeId ?: currentStoreId
        if (id.isNullOrBlank()) {
            liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, "No store selected"))
            return
        }
        HandlePromiseGetNextAvailableSlots(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
            override fun onSuccess(response: NextAvailableSlotsResponse) {
                val reserved = response.reservedSlot != null
                deliveryTypePreferences().isDeliverySlotSelected = reserved
                saveFlashAvailability(response)
                liveData.postValue(DataWrapper(reserved, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(false, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, id, deliveryZip()).startNwConnection()
    }

    private fun saveFlashAvailability(response: NextAvailableSlotsResponse) {
        val flash = response.isFlashStore == true
        // The first slot on offer is kept too: the slot screen opens on its day (and window).
        val first = response.availableSlots?.firstOrNull()
        if (deliveryTypePreferences().isDugPreference) {
            orderPreferences().isFLASHDUGSlotAvailable = flash
            orderPreferences().nextAvailableDugSlotStartTime = first?.displayStartTS
        } else {
            orderPreferences().isFLASHSlotAvailable = flash
            orderPreferences().nextAvailableDeliverySlotStartTime = first?.displayStartTS
            orderPreferences().nextAvailableDeliverySlotWindow = first?.slotType
        }
    }

    /**
     * Posts the promise service's slots of [slotDate] (yyyy-MM-dd) at the current store for a cart
     * of [itemCount] items and [serviceType] to [liveData], tagged with [callId]; [isReschedule]
     * asks for the range a rescheduled order may use.
     */
    fun getPromiseAvailableSlots(
        liveData: MutableLiveData<DataWrapper<Slots>>,
        slotDate: String,
        itemCount: String,
        serviceType: String,
        callId: String?,
        isReschedule: Boolean = false,
        mtoRequestModel: MtoRequestModel? = null
    ) {
        val storeId = currentStoreId
        if (storeId.isNullOrBlank()) {
            liveData.postValue(DataWrapper<Slots>(null, DataWrapper.STATUS.FAILED, "No store selected").apply { id = callId })
            return
        }
        HandlePromiseGetAvailableSlotsByDate(
            OrderInfoRepository.postingTo(liveData, callId), storeId, slotDate, itemCount, serviceType, isReschedule, mtoRequestModel
        ).startNwConnection()
    }

    /**
     * Reserves slot [slotId] ([deliveryType], flash type [selectedFlashType]) for cart [cartId] at
     * [storeId] (the current store when blank) at the promise service; posts the cart's promo
     * codes, each marked when it expires with the new slot. [isPageSourceRequired] sends the
     * prebook page source.
     */
    fun promiseReserveSlot(
        liveData: MutableLiveData<DataWrapper<List<Promotion?>>>,
        isPageSourceRequired: Boolean,
        cartId: String,
        slotId: String,
        storeId: String?,
        deliveryType: String,
        selectedFlashType: String? = null
    ) {
        val store = storeId?.takeIf { it.isNotBlank() } ?: currentStoreId.orEmpty()
        val request = OrderInfoRepository.ReserveSlotRequest(cartId, slotId, deliveryType, null, store, selectedFlashType)
        HandlePromiseBookSlot(object : NWHandlerBaseNetworkModule.Delegate<Array<Promotion?>> {
            override fun onSuccess(response: Array<Promotion?>) {
                liveData.postValue(DataWrapper(response.toList(), DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                liveData.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, store, request, isPageSourceRequired).startNwConnection()
    }

    /** Loads the store and emits its id on success (the handler saves the store's details). */
    fun fetchStoreDetails(storeId: String?): LiveData<DataWrapper<String>> {
        val result = MutableLiveData<DataWrapper<String>>()
        if (storeId.isNullOrBlank()) {
            result.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, "No store selected"))
            return result
        }
        HandleStoreERumsDetails(object : NWHandlerBaseNetworkModule.Delegate<Store?> {
            override fun onSuccess(response: Store?) {
                result.postValue(DataWrapper(storeId, DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                result.postValue(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }, storeId).startNwConnection()
        return result
    }

    fun isDeliverySlotSelected(): Boolean {
        val delivery = deliveryTypePreferences()
        return delivery.isDeliverySlotSelected && !delivery.isDugPreference
    }

    fun isDugSlotSelected(): Boolean {
        val delivery = deliveryTypePreferences()
        return delivery.isDeliverySlotSelected && delivery.isDugPreference
    }

    fun isFlashSlotSelected(): Boolean {
        val delivery = deliveryTypePreferences()
        return delivery.isDeliverySlotSelected && delivery.slotType == EliteSlotType.FLASH.name
    }

    fun isFlashDugEnabled(): Boolean = orderPreferences().isFLASHDUGSlotAvailable

    /** Time the held reservation expires, e.g. "3:30 PM"; "" without one. */
    fun getExpiryTime(): String = deliveryTypePreferences().getExpireDate()?.let { formatTime(it) } ?: ""

    /** End time of the held flash slot, e.g. "4:00 PM"; "" without one. */
    fun getFlashSlotEndTime(): String = deliveryTypePreferences().endDate?.let { formatTime(it) } ?: ""

    /**
     * Milliseconds from now until [reminderTime] units of [timeType] (a [Calendar] field, e.g.
     * [Calendar.MINUTE]) before the flash slot ends; null when that moment has passed or no slot is held.
     */
    fun getNotificationReminderDurationForFlashReserveSlot(reminderTime: Int, timeType: Int): Long? {
        val end = deliveryTypePreferences().endDate ?: return null
        val reminder = Calendar.getInstance().apply {
            time = end
            add(timeType, -reminderTime)
        }
        return (reminder.timeInMillis - System.currentTimeMillis()).takeIf { it > 0 }
    }

    /** Milliseconds from now until the reminder before [expireDate]; null when that moment has passed. */
    fun getNotificationReminderDurationForReserveSlot(expireDate: Date): Long? =
        (expireDate.time - RESERVE_SLOT_REMINDER_MS - System.currentTimeMillis()).takeIf { it > 0 }

    private fun formatTime(date: Date): String = SimpleDateFormat("h:mm a", Locale.US).format(date)

    companion object {
        /** A held reservation is reminded of this long before it expires. */
        const val RESERVE_SLOT_REMINDER_MS = 30 * 60 * 1000L
    }
}
