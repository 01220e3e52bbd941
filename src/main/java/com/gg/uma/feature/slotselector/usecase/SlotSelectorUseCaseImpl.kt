/*
 * Answers the slot selector's questions from two preference stores and one network call. The
 * getters only read saved values, and they turn "nothing saved" markers into null or a fallback: a
 * -1 service type, an empty pickup zip or a blank pickup store number. getAvailableSlots wraps the
 * callback-based promise handler in a suspend call. It starts the request and stays suspended
 * until onSuccess or onError resumes it with a DataWrapper, so callers never see the callbacks.
 */
package com.gg.uma.feature.slotselector.usecase

import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.nwhandler.HandlePromiseGetNextAvailableSlots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Reads the user's saved choices from [deliveryTypePreferences] and [userPreferences] and asks the
 * promise service (first slots of a store) for open slots.
 */
class SlotSelectorUseCaseImpl(
    private val deliveryTypePreferences: DeliveryTypePreferences,
    private val userPreferences: UserPreferences
) : SlotSelectorUseCase {

    /**
     * The preference stores -1 when the user made no choice; takeIf maps -1 to null and passes any
     * other code through, e.g. -1 gives null.
     */
    override suspend fun getCachedServiceType(): Int? =
        deliveryTypePreferences.selectedDeliveryPreferenceType.takeIf { it != NO_PREFERENCE }

    /**
     * An empty saved zip becomes null, so an empty string and a missing value look the same to
     * callers.
     */
    override suspend fun getCachedPickupZip(): String? =
        deliveryTypePreferences.getSelectedDugStoreZip().ifEmpty { null }

    override suspend fun getCachedDeliveryZip(): String? = deliveryTypePreferences.getHomeAddressZipCode()

    override fun getPickupAddress(): String? = deliveryTypePreferences.driveUpAndGoAddress

    override fun getDeliveryAddress(): String? = deliveryTypePreferences.deliveryHomeAddress

    /**
     * A missing or blank pickup store number falls back to userPreferences.storeId, which is also
     * what getDeliveryStoreId returns.
     */
    override fun getPickupStoreId(): String? =
        deliveryTypePreferences.selectedDugStoreNumber?.takeIf { it.isNotBlank() } ?: userPreferences.storeId

    override fun getDeliveryStoreId(): String? = userPreferences.storeId

    /**
     * A missing store detail response, store, ecomStore or flag at any step counts as not premium.
     */
    override fun isPremiumDeliveryStore(): Boolean =
        deliveryTypePreferences.getStoreDetailResponse()?.store?.ecomStore?.isPremiumStore == true

    override suspend fun getAvailableSlots(
        storeId: String?,
        deliveryZip: String?,
        includeEliteSlots: Boolean
    ): DataWrapper<NextAvailableSlotsResponse> {
        // Without a store no request is made; the caller gets FAILED with the NO_STORE message and
        // no data.
        if (storeId.isNullOrBlank()) return DataWrapper(null, DataWrapper.STATUS.FAILED, NO_STORE)
        return suspendCancellableCoroutine { continuation ->
            HandlePromiseGetNextAvailableSlots(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                override fun onSuccess(response: NextAvailableSlotsResponse) {
                    // The isActive check skips resuming when the coroutine was already cancelled
                    // or resumed, since a second resume would throw.
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        // The handler's error text and code are carried into the wrapper so the
                        // caller can show or branch on them.
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, storeId, deliveryZip, isFlashDeliveryEnabled = includeEliteSlots).startNwConnection()
        }
    }

    private companion object {
        const val NO_PREFERENCE = -1
        const val NO_STORE = "No store selected"
    }
}
