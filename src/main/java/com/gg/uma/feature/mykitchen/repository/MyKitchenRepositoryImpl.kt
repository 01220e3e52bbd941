/*
 * Turns the callback-based HandleMyKitchen request into a suspending call. The coroutine waits
 * until the delegate reports success or error, and that report becomes a success or an error
 * Resource.
 */
package com.gg.uma.feature.mykitchen.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.mykitchen.handler.HandleMyKitchen
import com.gg.uma.feature.mykitchen.model.MyKitchenResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MyKitchenRepositoryImpl : MyKitchenRepository {

    override suspend fun fetchMyKitchenData(storeId: String): Resource<MyKitchenResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleMyKitchen(storeId, object : NWHandlerBaseNetworkModule.Delegate<MyKitchenResponse> {
                override fun onSuccess(response: MyKitchenResponse) {
                    // The isActive check skips resuming once the caller is cancelled or the call
                    // has already resumed.
                    if (continuation.isActive) continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        // Keeps the error text and HTTP status, and wraps the cause in a new
                        // Throwable.
                        continuation.resume(
                            Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                        )
                    }
                }
            }).startNwConnection(false)
        }
}
