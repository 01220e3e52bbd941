/*
 * Turns callback-based network handlers into coroutine calls, so each repository method suspends
 * until its handler reports back. Every method builds one handler and gives it a delegate whose
 * onSuccess and onError resume the same continuation. It then starts the connection, and the value
 * the continuation is resumed with becomes the returned Resource. Most handlers get the signed-in
 * customer id, read at call time from UserPreferences on the app context of the Settings
 * singleton, while fetchSnsPToken gets its id from the caller. The earlier methods write their
 * delegates inline, and the last two share resumeWith, which maps results the same way.
 */
package com.gg.uma.feature.subscriptions.repository

import com.gg.uma.base.repository.BaseRepository
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationRequest
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.feature.scheduleorder.nwhandler.HandleSnsDeliveryStoreLocator
import com.gg.uma.feature.scheduleorder.nwhandler.HandleSnsTermsAndConditions
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.handler.HandleRenewScheduleAndSaveSubscriptions
import com.gg.uma.feature.subscriptions.handler.HandleSaveScheduleSubscriptions
import com.gg.uma.feature.subscriptions.handler.HandleSubscriptionPreference
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.dornerel.mcommerce.android.model.Payment
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

import unnamed.HandleFetchSNSPreference
import unnamed.HandleSNSCheckoutPayment
import unnamed.HandleSNSValidateAddress

class SaveScheduleSubscriptionRepositoryImpl : BaseRepository(), SaveScheduleSubscriptionRepository {

    override suspend fun fetchSaveScheduleSubscriptionList(
        method: SaveScheduleSubscriptionMethod,
        createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest
    ): Resource<SaveScheduleSubscriptionsRes> {
        // suspendCancellableCoroutine holds the caller until the delegate resumes the
        // continuation, so the handler must report exactly once, because resuming the same
        // continuation a second time throws IllegalStateException.
        return suspendCancellableCoroutine { continuation ->
            HandleSaveScheduleSubscriptions(
                method,
                createSubscriptionSaveScheduleRequest,
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString(),
                object : NWHandlerBaseNetworkModule.Delegate<SaveScheduleSubscriptionsRes> {
                    override fun onSuccess(response: SaveScheduleSubscriptionsRes) {
                        continuation.resume(Resource.success(response))
                    }

                    // A failure is returned, not thrown: errorString and httpStatus carry over,
                    // data is null, and the cause is wrapped in a new Throwable whose message is
                    // the cause's text, or null when there is no cause.
                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus, null, Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection(false)
        }
    }

    /**
     * Works the same way as fetchSaveScheduleSubscriptionList, with the renewal request as the
     * only input, and on success the reply comes back as the same RenewSubscription type that was
     * sent.
     */
    override suspend fun renewSubscription(request: RenewSubscription): Resource<RenewSubscription> {
        return suspendCancellableCoroutine { continuation ->
            HandleRenewScheduleAndSaveSubscriptions(
                request,
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString(),
                object : NWHandlerBaseNetworkModule.Delegate<RenewSubscription> {
                    override fun onSuccess(response: RenewSubscription) {
                        continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus, null, Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection(false)
        }
    }

    override suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse> {
        // When no customer id is stored, it falls back to an empty string, and that value goes to
        // the handler as it is.
        return suspendCancellableCoroutine { continuation ->
            HandleFetchSNSPreference(
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID ?: "",
                object : NWHandlerBaseNetworkModule.Delegate<ScheduleOrderResponse> {
                    override fun onSuccess(response: ScheduleOrderResponse) {
                        continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus, null, Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection(false)
        }
    }

    /**
     * productId is passed first and the customer id second, while validateAddress passes the id
     * before its request.
     */
    override suspend fun fetchSubscriptionPreference(productId: String): Resource<GetSubscriptionPreferenceRes> {
        return suspendCancellableCoroutine { continuation ->
            HandleSubscriptionPreference(
                productId,
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID.toString(),
                object : NWHandlerBaseNetworkModule.Delegate<GetSubscriptionPreferenceRes> {
                    override fun onSuccess(response: GetSubscriptionPreferenceRes) {
                        continuation.resume(Resource.success(response))
                    }

                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus, null, Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection(false)
        }
    }

    override suspend fun validateAddress(validateAddressRequest: SnsAddressValidationRequest): Resource<SnsAddressValidationResponse> {
        return suspendCancellableCoroutine { continuation ->
            HandleSNSValidateAddress(
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID ?: "",
                validateAddressRequest,
                object : NWHandlerBaseNetworkModule.Delegate<SnsAddressValidationResponse> {
                    // resume does not end this callback, so the debug log still runs after the
                    // caller has been handed its result, and the log records no response data.
                    override fun onSuccess(response: SnsAddressValidationResponse) {
                        continuation.resume(Resource.success(response))
                        LogAdapter.debug(
                            "SnsAddressValidationResponse",
                            "SNS Address Validation API Success",
                            true
                        )
                    }

                    // On failure the whole NetworkError is logged in its string form before the
                    // caller is resumed with the mapped error.
                    override fun onError(error: NetworkError) {
                        LogAdapter.error(
                            "SNS Address Validation API",
                            "Error: $error",
                            true
                        )
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus, null, Throwable(error.cause)
                            )
                        )
                    }

                }
            ).startNwConnection(false)
        }
    }

    /**
     * The uuid given by the caller is the only id sent here, and stored preferences are not read.
     */
    override suspend fun fetchSnsPToken(uuid: String): Resource<Payment> {
        return suspendCancellableCoroutine { continuation ->
            HandleSNSCheckoutPayment(
                uuid,
                object : NWHandlerBaseNetworkModule.Delegate<Payment> {
                    override fun onSuccess(response: Payment) {
                        continuation.resume(Resource.success(response))
                    }

                    // A payment-token failure reaches the caller like any other call, as
                    // Resource.error with the HTTP status kept, so callers can tell status codes
                    // apart.
                    override fun onError(error: NetworkError) {
                        continuation.resume(
                            Resource.error(
                                error.errorString,
                                error.httpStatus, null, Throwable(error.cause)
                            )
                        )
                    }
                }
            ).startNwConnection(false)
        }
    }

    /**
     * The delegate comes from resumeWith, so success and error map exactly as in the inline
     * delegates above, and the customer id falls back to an empty string.
     */
    override suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleSnsTermsAndConditions(
                UserPreferences(Settings.GetSingltone().appContext).safeCustUuID ?: "", resumeWith(continuation)
            ).startNwConnection(false)
        }

    /**
     * zipCode is the handler's second argument, after the delegate, which is the reverse of the
     * handlers above that take their inputs first.
     */
    override suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse> =
        suspendCancellableCoroutine { continuation ->
            HandleSnsDeliveryStoreLocator(resumeWith(continuation), zipCode).startNwConnection(false)
        }

    /** A delegate that resumes [continuation] with the call's answer, or with its error as Resource.error. */
    private fun <T> resumeWith(continuation: CancellableContinuation<Resource<T>>) =
        object : NWHandlerBaseNetworkModule.Delegate<T> {
            // The helper is generic over T so that one delegate serves any handler, and the
            // continuation's type ties T to the calling method's Resource<T> return type.
            override fun onSuccess(response: T) = continuation.resume(Resource.success(response))

            // The mapping matches the inline onError blocks: data is null, and the NetworkError's
            // cause is wrapped in a fresh Throwable.
            override fun onError(error: NetworkError) =
                continuation.resume(Resource.error(error.errorString, error.httpStatus, null, Throwable(error.cause)))
        }
}
