/*
 * Turns the callback-based next-available-slots network request into a suspending call that
 * returns a Resource. A null or blank store id returns an error at once, with no request made.
 * Otherwise the request starts with the store id, and the coroutine resumes either with success,
 * holding the slots and the reserved slot, or with the network error's text and code.
 */
package com.gg.uma.feature.scheduleSlotSelector.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector
import com.dornerel.mcommerce.android.model.slot.NextAvailableSlotsResponse
import com.dornerel.mcommerce.android.nwhandler.HandlePromiseGetNextAvailableSlots
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Asks the promise service for the first open slots of the store (the same call as the slot
 * selector's); no store gives an error without a call.
 */
class ScheduleSlotSelectorRepositoryImpl : ScheduleSlotSelectorRepository {

    override suspend fun getAvailableSlots(storeId: String?, usertype: String?): Resource<out ScheduleSlotSelector> {
        // Returns the NO_STORE message as the error.
        if (storeId.isNullOrBlank()) return Resource.error(NO_STORE, null, null, null)
        return suspendCancellableCoroutine { continuation ->
            HandlePromiseGetNextAvailableSlots(object : NWHandlerBaseNetworkModule.Delegate<NextAvailableSlotsResponse> {
                // A missing slot list becomes empty, matching ScheduleSlotSelector's default, and
                // the store id and user type asked for are copied into the result.
                override fun onSuccess(response: NextAvailableSlotsResponse) {
                    // Resumes only while the coroutine is still waiting, so a cancelled call or a
                    // second callback never resumes it twice, which would throw.
                    if (continuation.isActive) {
                        continuation.resume(
                            Resource.success(
                                ScheduleSlotSelector(storeId, usertype, response.availableSlots.orEmpty(), response.reservedSlot)
                            )
                        )
                    }
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) continuation.resume(Resource.error(error.errorString, error.errorCode, null, null))
                }
            }, storeId).startNwConnection()
        }
    }

    private companion object {
        const val NO_STORE = "No store selected"
    }
}
