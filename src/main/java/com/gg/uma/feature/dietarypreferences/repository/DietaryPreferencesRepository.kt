package com.gg.uma.feature.dietarypreferences.repository

import com.gg.uma.feature.dietarypreferences.model.DietaryPreferencesResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Delegate as ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.repository.DataWrapper
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Reads and saves the customer's dietary preferences; a network error comes back as a FAILED
 * wrapper with its message and code.
 */
class DietaryPreferencesRepository {

    /** The dietary preferences of the customer [uuid] (only the opted-in ones when [selectedOnly]). */
    suspend fun fetchDietaryPreferences(uuid: String, selectedOnly: Boolean): DataWrapper<DietaryPreferencesResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(delegateFor(continuation))
                .getDietaryPreferences(uuid, selectedOnly).startNwConnection()
        }

    /** Saves [preferences] for the customer [uuid]; the answer holds the saved preferences. */
    suspend fun updateDietaryPreferences(uuid: String, preferences: DietaryPreferencesResponse): DataWrapper<DietaryPreferencesResponse> =
        suspendCancellableCoroutine { continuation ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(delegateFor(continuation))
                .updateDietaryPreferences(uuid, preferences).startNwConnection()
        }

    private fun delegateFor(
        continuation: kotlinx.coroutines.CancellableContinuation<DataWrapper<DietaryPreferencesResponse>>
    ) = object : ExternalNWDelegate<DietaryPreferencesResponse> {
        override fun onSuccess(response: DietaryPreferencesResponse) {
            if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
        }

        override fun onError(error: NetworkError) {
            if (continuation.isActive) {
                continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
            }
        }
    }
}
