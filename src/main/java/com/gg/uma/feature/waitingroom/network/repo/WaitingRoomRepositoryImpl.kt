/*
 * The caller suspends until HandleWaitingRoom reports back, and success wraps the response in
 * Resource.success. No cancellation hook is set, so a cancelled fetch still runs and its result is
 * discarded.
 */
package com.gg.uma.feature.waitingroom.network.repo

import com.gg.uma.common.Resource
import com.gg.uma.feature.waitingroom.network.handler.HandleWaitingRoom
import com.gg.uma.feature.waitingroom.network.model.WaitingRoomResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Fetches the waiting-room state as a suspend call; a failure comes back as Resource.error. */
class WaitingRoomRepositoryImpl : WaitingRoomRepository {

    override suspend fun fetchWaitingRoomResponse(): Resource<WaitingRoomResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleWaitingRoom(object : NWHandlerBaseNetworkModule.Delegate<WaitingRoomResponse> {
                override fun onSuccess(response: WaitingRoomResponse) {
                    // Guarded by isActive, so a late or repeated callback cannot resume the
                    // continuation twice.
                    if (continuation.isActive) continuation.resume(Resource.success(response))
                }

                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        // Message and status come from NetworkError and the data is null.
                        // error.cause is wrapped as the cause of a new Throwable.
                        continuation.resume(
                            Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                        )
                    }
                }
            }).startNwConnection(false)
        }
}
