/*
 * Wraps the callback-based network module in a suspend function. It registers a delegate on the
 * factory instance, starts the email search request, and suspends until one of the two callbacks
 * resumes the coroutine. A failed call comes back as a DataWrapper with FAILED status, not as an
 * exception, so callers must check the status.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class SearchEmailRepositoryImpl : BaseRepository(), SearchEmailRepository {

    override suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest)
            : DataWrapper<CustomerEmailSearchResponse> {
        // Suspends the caller until the delegate below calls resume.
        return suspendCancellableCoroutine { continuation: CancellableContinuation<DataWrapper<CustomerEmailSearchResponse>> ->

            NetworkFactory.getUcaFactoryInstance()
                .setCallBack(object :
                    NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponse> {
                    // On success, returns the response as data with SUCCESS status.
                    override fun onSuccess(response: CustomerEmailSearchResponse) {
                        continuation.resume(DataWrapper(data = response, status = DataWrapper.STATUS.SUCCESS))
                    }

                    // Carries the error text as the message and the HTTP status as a string error
                    // code, with no data.
                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            DataWrapper(
                                status = DataWrapper.STATUS.FAILED,
                                message = error.errorString,
                                errorCode = error.httpStatus.toString()
                            )
                        )
                    }
                }).searchEmail(customerEmailSearchRequest).startNwConnection()
        }
    }
}
