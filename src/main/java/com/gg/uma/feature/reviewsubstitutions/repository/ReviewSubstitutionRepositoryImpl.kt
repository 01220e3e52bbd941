/*
 * Turns the callback-based substitution handler into a suspending call. The coroutine suspends,
 * the handler starts its network connection, and whichever delegate callback fires resumes it with
 * a success or an error Resource.
 */
package com.gg.uma.feature.reviewsubstitutions.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.reviewsubstitutions.handler.HandleUpdateSubstitutions
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionRequest
import com.gg.uma.feature.reviewsubstitutions.model.UpdateSubstitutionResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ReviewSubstitutionRepositoryImpl : ReviewSubstitutionRepository {

    override suspend fun updateSubstitutions(request: UpdateSubstitutionRequest): Resource<UpdateSubstitutionResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleUpdateSubstitutions(
                object : NWHandlerBaseNetworkModule.Delegate<UpdateSubstitutionResponse> {
                    override fun onSuccess(response: UpdateSubstitutionResponse) {
                        // The isActive check keeps a callback that arrives after cancellation, or
                        // after an earlier resume, from resuming the continuation again, which
                        // would throw.
                        if (continuation.isActive) continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        if (continuation.isActive) {
                            // The error keeps the handler's message and HTTP status, with no data,
                            // and its cause is wrapped in a new Throwable.
                            continuation.resume(
                                Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause))
                            )
                        }
                    }
                },
                request
            ).startNwConnection(false)
        }
}
