/*
 * Each operation is a one-line pass-through to SaveScheduleSubscriptionRepository, with no
 * validation, mapping or error handling. The Resource the repository builds reaches the caller
 * unchanged, so network behavior and failure mapping are whatever the repository does.
 */
package com.gg.uma.feature.subscriptions.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleorder.model.SNSDeliveryStoreLocatorResponse
import com.gg.uma.feature.scheduleorder.model.ScheduleOrderResponse
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationRequest
import com.gg.uma.feature.scheduleorder.model.SnsAddressValidationResponse
import com.gg.uma.feature.scheduleorder.model.TermsAndConditionsResponse
import com.gg.uma.feature.subscriptions.SaveScheduleSubscriptionMethod
import com.gg.uma.feature.subscriptions.model.CreateSubscriptionSaveScheduleRequest
import com.gg.uma.feature.subscriptions.model.GetSubscriptionPreferenceRes
import com.gg.uma.feature.subscriptions.model.RenewSubscription
import com.gg.uma.feature.subscriptions.model.SaveScheduleSubscriptionsRes
import com.gg.uma.feature.subscriptions.repository.SaveScheduleSubscriptionRepository
import com.dornerel.mcommerce.android.model.Payment

/** Save-and-schedule subscription use cases, each answered by the repository. */
class SaveScheduleSubscriptionUsecaseImpl(
    private val repository: SaveScheduleSubscriptionRepository
) : SaveScheduleSubscriptionUsecase {

    /**
     * No default here, because Kotlin forbids one on an override; callers that omit the request
     * still get the interface's empty one. The method argument goes through untouched.
     */
    override suspend fun fetchSaveScheduleSubscriptionList(
        method: SaveScheduleSubscriptionMethod,
        createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest
    ): Resource<SaveScheduleSubscriptionsRes> =
        repository.fetchSaveScheduleSubscriptionList(method, createSubscriptionSaveScheduleRequest)

    override suspend fun renewSubscription(request: RenewSubscription): Resource<RenewSubscription> =
        repository.renewSubscription(request)

    override suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse> =
        repository.getScheduleOrderPreference()

    /**
     * productId is passed as given. Blank ids are not screened here, unlike in the
     * subscribe-and-save use cases that refuse a blank udID.
     */
    override suspend fun fetchSubscriptionPreference(productId: String): Resource<GetSubscriptionPreferenceRes> =
        repository.fetchSubscriptionPreference(productId)

    override suspend fun validateAddress(
        validateAddressRequest: SnsAddressValidationRequest
    ): Resource<SnsAddressValidationResponse> = repository.validateAddress(validateAddressRequest)

    /**
     * uuid goes straight to the repository without any check.
     */
    override suspend fun fetchSnsPToken(uuid: String): Resource<Payment> = repository.fetchSnsPToken(uuid)

    override suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse> = repository.getTermsAndConditions()

    /**
     * zipCode is forwarded without format checks, so any string reaches the repository.
     */
    override suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse> =
        repository.fetchSnsDeliveryStoreLocator(zipCode)
}
