/*
 * Turns calls to the subscription and payment services into suspend functions that each return a
 * DataWrapper with the parsed response or a FAILED status. Most methods give
 * HandleRepositoryCall.await a service, a path, a response class and, where needed, an HTTP
 * method, a body and query pairs. The subscription-details call instead bridges a handler's
 * delegate callbacks into the coroutine. The class keeps no state: the customer id is read again
 * from user preferences for each request. A flow type is added as a query only when it has text.
 */
package com.dornerel.mcommerce.android.repository

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.mcommerce.android.model.CancelSubscriptionRequestData
import com.dornerel.mcommerce.android.model.CancelSubscriptionResponse
import com.dornerel.mcommerce.android.model.CancellationReasons
import com.dornerel.mcommerce.android.model.CreateDiscountedSubscriptionResponse
import com.dornerel.mcommerce.android.model.CreateSubscriptionRequest
import com.dornerel.mcommerce.android.model.CreateSubscriptionResponse
import com.dornerel.mcommerce.android.model.FpPaymentApiConfigModel
import com.dornerel.mcommerce.android.model.PaymentWalletDetailsResponse
import com.dornerel.mcommerce.android.model.ReasonItem
import com.dornerel.mcommerce.android.model.SubscriptionPlansResponse
import com.dornerel.mcommerce.android.model.SubscriptionsDetails
import com.dornerel.mcommerce.android.model.SubscriptionsList
import com.dornerel.mcommerce.android.model.UserEnrollmentDetails
import com.dornerel.mcommerce.android.nwhandler.HandleFPSubscriptionDetails
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_PAYMENT
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule.Companion.SERVICE_SUBSCRIPTION
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.api.model.fp.BenefitsResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * The delivery subscription ("FreshPass"): its plans and benefits, the user's subscription,
 * subscribing (also with a discount code), re-instating, changing and cancelling it, and the
 * payment methods it can be paid with. Calls go to the subscription service.
 */
class FPRepository {

    /**
     * Read on every call rather than cached, so a change of user in the preferences is seen by the
     * next request; when no id is stored, the request still goes out with an empty id.
     */
    private fun customerId(): String =
        UserPreferences(Settings.GetSingltone().appContext).getSafeCustGuID().orEmpty()

    /** The user's subscription, if any. */
    suspend fun fetchDeliverySubscriptionDetailsV2(): DataWrapper<SubscriptionsDetails> =
        suspendCancellableCoroutine { continuation ->
            HandleFPSubscriptionDetails(object : NWHandlerBaseNetworkModule.Delegate<SubscriptionsDetails> {
                // The coroutine resumes with a SUCCESS wrapper that holds the handler's parsed
                // response.
                override fun onSuccess(response: SubscriptionsDetails) {
                    // The isActive check keeps a cancelled caller or a second callback from
                    // resuming the continuation again, which would throw.
                    if (continuation.isActive) continuation.resume(DataWrapper(response, DataWrapper.STATUS.SUCCESS))
                }

                // Failures come back as a value, not an exception, so callers must check the
                // status.
                override fun onError(error: NetworkError) {
                    if (continuation.isActive) {
                        // The error's text and code are kept for the caller; data is null.
                        continuation.resume(DataWrapper(null, DataWrapper.STATUS.FAILED, error.errorString, error.errorCode))
                    }
                }
            }, customerId()).startNwConnection()
        }

    /**
     * The plan list is asked for without a customer id, unlike the benefits and plan-change calls
     * below.
     */
    suspend fun fetchDeliverySubscriptionPlans(): DataWrapper<SubscriptionPlansResponse> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/plans", SubscriptionPlansResponse::class.java)

    /**
     * Here the customer id goes as a query parameter, while the enrollment call puts it in the
     * path.
     */
    suspend fun fetchFPBenefitsV2(): DataWrapper<BenefitsResponse> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/benefits/v2", BenefitsResponse::class.java,
            queryParameters = listOf("customerId" to customerId()))

    /** The plan [subscriptionPlanId] the user can change to. */
    suspend fun fetchDeliverySubscriptionChangePlan(subscriptionPlanId: String?): DataWrapper<SubscriptionsList> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/plans/${subscriptionPlanId.orEmpty()}/change", SubscriptionsList::class.java,
            queryParameters = listOf("customerId" to customerId()))

    /**
     * For example, customer id c1 and plan P2 give the path /customers/c1/enrollment/P2.
     */
    suspend fun fetchUserEnrollmentDetails(planId: String): DataWrapper<UserEnrollmentDetails> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/customers/${customerId()}/enrollment/$planId", UserEnrollmentDetails::class.java)

    @JvmOverloads
    suspend fun createSubscription(request: CreateSubscriptionRequest, flowType: String? = ""): DataWrapper<CreateSubscriptionResponse> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/subscriptions", CreateSubscriptionResponse::class.java,
            NetworkModuleHttpMethods.POST, request, flowQuery(flowType))

    /**
     * Uses the same request body and response type as createSubscription and differs only in its
     * path.
     */
    @JvmOverloads
    suspend fun reinstateSubscription(request: CreateSubscriptionRequest, flowType: String? = ""): DataWrapper<CreateSubscriptionResponse> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/subscriptions/reinstate", CreateSubscriptionResponse::class.java,
            NetworkModuleHttpMethods.POST, request, flowQuery(flowType))

    /** Subscribes, or re-instates a cancelled subscription when the request's activationType is "REINSTATE". */
    @JvmOverloads
    suspend fun createOrReinstateSubscription(request: CreateSubscriptionRequest, flowType: String? = ""): DataWrapper<CreateSubscriptionResponse> =
        if (request.activationType == "REINSTATE") reinstateSubscription(request, flowType) else createSubscription(request, flowType)

    /**
     * Sends the same request body as createSubscription but to the discounted path, and parses a
     * different response type.
     */
    @JvmOverloads
    suspend fun createDiscountSubscription(request: CreateSubscriptionRequest, flowType: String? = ""): DataWrapper<CreateDiscountedSubscriptionResponse> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/subscriptions/discounted", CreateDiscountedSubscriptionResponse::class.java,
            NetworkModuleHttpMethods.POST, request, flowQuery(flowType))

    /**
     * Asked for without a customer id or query parameters.
     */
    suspend fun fetchDeliverySubscriptionCancelReasons(): DataWrapper<CancellationReasons> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/subscriptions/cancel-reasons", CancellationReasons::class.java)

    /** Cancels the user's subscription for [reason], with the user's [userComments]. */
    @JvmOverloads
    suspend fun fetchCancelSubscription(reason: ReasonItem, userComments: String = ""): DataWrapper<CancelSubscriptionResponse> =
        HandleRepositoryCall.await(SERVICE_SUBSCRIPTION, "/subscriptions/cancel", CancelSubscriptionResponse::class.java,
            NetworkModuleHttpMethods.POST, CancelSubscriptionRequestData(customerId(), reason.reasonCode, userComments))

    /** The payment methods in the user's wallet, asked as [config] says (user, store, method). */
    suspend fun fetchDeliverySubscriptionPaymentWalletDetails(config: FpPaymentApiConfigModel): DataWrapper<PaymentWalletDetailsResponse> {
        // listOfNotNull drops every unset field; for example, userId "u1", no storeId and category
        // "C" give only the pairs userId=u1 and accessTokenCategory=C.
        val query = listOfNotNull(
            config.userId?.let { "userId" to it },
            config.storeId?.let { "storeId" to it },
            config.accessTokenCategory?.let { "accessTokenCategory" to it }
        )
        // This call goes to the payment service, not the subscription service; it has no body, and
        // GET is used when the config sets no method.
        return HandleRepositoryCall.await(SERVICE_PAYMENT, "/wallet", PaymentWalletDetailsResponse::class.java,
            config.method ?: NetworkModuleHttpMethods.GET, null, query)
    }

    /**
     * A null, empty or blank flowType gives no query pairs; "upgrade" gives the single pair
     * flowType=upgrade.
     */
    private fun flowQuery(flowType: String?): List<Pair<String, String>> =
        if (flowType.isNullOrBlank()) emptyList() else listOf("flowType" to flowType)
}
