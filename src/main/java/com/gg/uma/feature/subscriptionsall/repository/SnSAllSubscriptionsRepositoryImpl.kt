/*
 * Suspends the caller until HandleSnSAllSubscriptionsV2 reports back through its delegate. Success
 * and error both become ApiNetworkResult values, so nothing is thrown for an HTTP failure.
 * Cancelling the coroutine does not stop the request, because no cancellation hook is set.
 */
package com.gg.uma.feature.subscriptionsall.repository

import com.gg.uma.feature.subscriptionsall.handler.HandleSnSAllSubscriptionsV2
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Wraps the subscribe-and-save list call as a suspend function. */
class SnSAllSubscriptionsRepositoryImpl : SnSAllSubscriptionsRepository {

    override suspend fun fetchSnSAllSubscriptionList(udID: String): ApiNetworkResult<SnSAllSubscriptionsRes> =
        suspendCancellableCoroutine { continuation ->
            HandleSnSAllSubscriptionsV2(
                udID,
                object : NWHandlerBaseNetworkModule.Delegate<SnSAllSubscriptionsRes> {
                    override fun onSuccess(response: SnSAllSubscriptionsRes) {
                        // The isActive check drops a callback that arrives after cancellation, and
                        // also a second callback, which would otherwise throw on a repeat resume.
                        if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // Status and message are copied from NetworkError as they are.
                            continuation.resume(ApiNetworkResult.Error(error.httpStatus, error.errorString))
                        }
                    }
                }
            ).startNwConnection(false)
        }
}
