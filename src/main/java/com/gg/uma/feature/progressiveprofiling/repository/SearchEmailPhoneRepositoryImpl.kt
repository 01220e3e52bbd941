/*
 * Turns callback-based network searches into suspend functions. Each method builds an anonymous
 * delegate inside suspendCancellableCoroutine, registers it on the instance from
 * getUcaFactoryInstance with setCallBack, queues the matching search and starts the connection.
 * The coroutine stays suspended until onSuccess or onError resumes it. A success becomes a SUCCESS
 * DataWrapper holding the response. An error becomes a FAILED DataWrapper carrying the server
 * message, the error code and the HTTP status as text. Only the phone search logs, under the tag
 * passed to the constructor.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponse
import com.gg.uma.feature.progressiveprofiling.model.CustomerEmailSearchResponseV2
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * tag defaults to "Progressive_Profile" and is read only by the log calls in fetchPhoneNoSearch.
 */
class SearchEmailPhoneRepositoryImpl(
    private val tag: String = "Progressive_Profile"
) : BaseRepository(), SearchEmailPhoneRepository {

    /**
     * Returns once the email search delegate fires; a server error comes back as a FAILED wrapper,
     * not as the response.
     */
    override suspend fun fetchEmailSearch(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponse> {
        return suspendCancellableCoroutine { cont ->
            val callback =
                object : NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponse>,
                    ExternalNWDelegate {
                    override fun onSuccess(response: CustomerEmailSearchResponse) {

                        // On success the wrapper holds the response and SUCCESS status, and the
                        // error fields are not set here.
                        cont.resume(
                            DataWrapper(
                                data = response, status = DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {

                        // On failure the wrapper holds no data and has FAILED status; httpStatus
                        // is converted with toString, so the wrapper carries it as text.
                        cont.resume(
                            DataWrapper(
                                status = DataWrapper.STATUS.FAILED,
                                message = error.serverErrorMessage,
                                errorCode = error.errorCode,
                                httpStatusCode = error.httpStatus.toString()
                            )
                        )
                    }
                }
            // The callback must be set before startNwConnection, because the delegate is the only
            // path in this method that resumes cont; without it the coroutine would stay
            // suspended.
            NetworkFactory.getUcaFactoryInstance().setCallBack(callback)
                .searchEmail(customerEmailSearchRequest).startNwConnection()
        }
    }

    /**
     * This works the same way as fetchEmailSearch and takes the same request type, but it calls
     * searchEmailV2 and resumes with the V2 response shape.
     */
    override suspend fun fetchEmailSearchV2(customerEmailSearchRequest: CustomerEmailSearchRequest): DataWrapper<CustomerEmailSearchResponseV2> {
        return suspendCancellableCoroutine { cont ->
            val callback =
                object : NWHandlerBaseNetworkModule.Delegate<CustomerEmailSearchResponseV2>,
                    ExternalNWDelegate {
                    override fun onSuccess(response: CustomerEmailSearchResponseV2) {

                        cont.resume(
                            DataWrapper(
                                data = response, status = DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {

                        cont.resume(
                            DataWrapper(
                                status = DataWrapper.STATUS.FAILED,
                                message = error.serverErrorMessage,
                                errorCode = error.errorCode,
                                httpStatusCode = error.httpStatus.toString()
                            )
                        )
                    }
                }
            NetworkFactory.getUcaFactoryInstance().setCallBack(callback)
                .searchEmailV2(customerEmailSearchRequest).startNwConnection()
        }
    }
    /**
     * Phone-number lookup using the same callback-to-coroutine bridge, with debug logging on both
     * outcomes.
     */
    override suspend fun fetchPhoneNoSearch(customerPhoneNoSearchRequest:CustomerPhoneNoSearchRequest ): DataWrapper<CustomerPhoneNoSearchResponse> {
        return suspendCancellableCoroutine { cont ->
            val callback =
                object : NWHandlerBaseNetworkModule.Delegate<CustomerPhoneNoSearchResponse>,
                    ExternalNWDelegate {
                    override fun onSuccess(response: CustomerPhoneNoSearchResponse) {
                        // Logs the response's customers field under tag before resuming, so the
                        // log line comes before the caller sees the result.
                        ucaLogger.d(
                            tag,
                            "fetchPhoneNoSearch: onSuccess ${response.customers}"
                        )
                        cont.resume(
                            DataWrapper(
                                data = response, status = DataWrapper.STATUS.SUCCESS
                            )
                        )
                    }

                    override fun onError(error: NetworkError) {
                        // Only the error code is logged; the server message goes into the wrapper.
                        ucaLogger.d(
                            tag,
                            "fetchPhoneNoSearch: onError ${error.errorCode}"
                        )
                        cont.resume(
                            DataWrapper(
                                status = DataWrapper.STATUS.FAILED,
                                message = error.serverErrorMessage,
                                errorCode = error.errorCode,
                                httpStatusCode = error.httpStatus.toString()
                            )
                        )
                    }
                }
            // Registers the delegate, then queues searchPhoneNo and starts the connection, in the
            // same order as the email methods.
            NetworkFactory.getUcaFactoryInstance().setCallBack(callback)
                .searchPhoneNo(customerPhoneNoSearchRequest).startNwConnection()
        }
    }
}
