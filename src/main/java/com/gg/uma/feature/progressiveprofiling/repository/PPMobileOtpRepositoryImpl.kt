/*
 * Turns the callback-based UCA network calls for phone and e-mail codes into suspend functions.
 * Each one registers a delegate made by callback on the UCA factory, builds the request and starts
 * it. The coroutine then waits until that delegate resumes it with a DataWrapper. Success carries
 * the parsed answer; failure is logged under the tag and carries the network error's details.
 */
package com.gg.uma.feature.progressiveprofiling.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.feature.progressiveprofiling.model.CustomerPhoneNoSearchRequest
import com.gg.uma.feature.progressiveprofiling.model.EmailOtpRequest
import com.gg.uma.feature.progressiveprofiling.model.PPMobileOtpResponse
import com.gg.uma.feature.progressiveprofiling.model.PPResendOtpResponse
import com.dornerel.core.component.data.DataWrapper
import com.dornerel.mcommerce.android.nwhandler.ExternalNWDelegate
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkFactory
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Requests and resends the one-time codes that verify a phone number or e-mail address added to
 * the profile. Each call suspends until the customer service answers; a failure comes back as a
 * FAILED wrapper carrying the server's message, code and HTTP status.
 * @param tag labels the log lines of the screen that uses it
 */
class PPMobileOtpRepositoryImpl(
    private val tag: String = "Progressive_Profile"
) : BaseRepository() {

    /**
     * Suspends until the phone enrolment answers. On error, "fetchMobileOtp" marks the log line.
     */
    suspend fun fetchMobileOtp(
        customerPhoneNoSearchRequest: CustomerPhoneNoSearchRequest,
        customerId: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> = suspendCancellableCoroutine { cont ->
        NetworkFactory.getUcaFactoryInstance().setCallBack(callback<PPMobileOtpResponse>("fetchMobileOtp") { cont.resume(it) })
            .requestMobileOtp(customerPhoneNoSearchRequest, customerId, factorType).startNwConnection()
    }

    /**
     * Works the same way for an e-mail address, logged as "fetchEmailOtp".
     */
    suspend fun fetchEmailOtp(
        emailOtpRequest: EmailOtpRequest,
        customerId: String,
        factorType: String
    ): DataWrapper<PPMobileOtpResponse> = suspendCancellableCoroutine { cont ->
        NetworkFactory.getUcaFactoryInstance().setCallBack(callback<PPMobileOtpResponse>("fetchEmailOtp") { cont.resume(it) })
            .requestEmailOtp(emailOtpRequest, customerId, factorType).startNwConnection()
    }

    /**
     * Note the argument order: this function takes the factor id first, while
     * requestResendMobileOtp is given the customer id first.
     */
    suspend fun resendMobileOtp(factorId: String, customerId: String): DataWrapper<PPResendOtpResponse> =
        suspendCancellableCoroutine { cont ->
            NetworkFactory.getUcaFactoryInstance().setCallBack(callback<PPResendOtpResponse>("resendMobileOtp") { cont.resume(it) })
                .requestResendMobileOtp(customerId, factorId).startNwConnection()
        }

    /**
     * Makes a delegate that funnels both outcomes into onResult, so each suspend function resumes
     * its continuation from one place. The call argument only names the caller in the log.
     */
    private fun <T> callback(
        call: String,
        onResult: (DataWrapper<T>) -> Unit
    ): NWHandlerBaseNetworkModule.Delegate<T> =
        object : NWHandlerBaseNetworkModule.Delegate<T>, ExternalNWDelegate {
            override fun onSuccess(response: T) {
                // The parsed answer is wrapped as SUCCESS data.
                onResult(DataWrapper(data = response, status = DataWrapper.STATUS.SUCCESS))
            }

            override fun onError(error: NetworkError) {
                // Only the error code is logged, not the server message.
                LogAdapter.debug(tag, "$call: onError ${error.errorCode}")
                // Wraps a FAILED result with the server message, the error code, the error itself
                // and its HTTP status as text, e.g. 404 becomes "404". If the coroutine was
                // cancelled first, this late resume is ignored by the continuation.
                onResult(
                    DataWrapper(
                        status = DataWrapper.STATUS.FAILED,
                        message = error.serverErrorMessage,
                        errorCode = error.errorCode,
                        customErrorObject = error,
                        httpStatusCode = error.httpStatus.toString()
                    )
                )
            }
        }
}
