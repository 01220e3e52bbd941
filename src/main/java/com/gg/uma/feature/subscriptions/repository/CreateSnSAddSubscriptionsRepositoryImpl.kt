/*
 * The caller suspends until the HandleCreateSnSAddSubscriptionsV2 delegate reports success or
 * error. Either outcome is resumed as an ApiNetworkResult, so an HTTP failure arrives as a value
 * rather than an exception. No cancellation hook is registered, so cancelling the caller leaves
 * the request running and its later callback is dropped.
 */
package com.gg.uma.feature.subscriptions.repository

import com.gg.uma.feature.subscriptions.handler.HandleCreateSnSAddSubscriptionsV2
import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** Wraps the subscribe-and-save add call as a suspend function. */
class CreateSnSAddSubscriptionsRepositoryImpl : CreateSnSAddSubscriptionsRepository {

    override suspend fun createSnSAddSubscriptions(
        udID: String,
        request: CreateSnsAddSubscriptionRequest
    ): ApiNetworkResult<SnSAllSubscriptionsRes> =
        suspendCancellableCoroutine { continuation ->
            HandleCreateSnSAddSubscriptionsV2(
                udID,
                request,
                object : NWHandlerBaseNetworkModule.Delegate<SnSAllSubscriptionsRes> {
                    override fun onSuccess(response: SnSAllSubscriptionsRes) {
                        // Resumes at most once: isActive is false after a resume or a
                        // cancellation, and resuming twice would throw.
                        if (continuation.isActive) continuation.resume(ApiNetworkResult.Success(response))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // The handler's HTTP status and message are carried into the Error
                            // result unchanged.
                            continuation.resume(ApiNetworkResult.Error(error.httpStatus, error.errorString))
                        }
                    }
                }
            ).startNwConnection(false)
        }
}
