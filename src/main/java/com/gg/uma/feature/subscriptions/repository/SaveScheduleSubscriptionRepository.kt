/*
 * Declares the suspend calls behind subscriptions and scheduled orders: listing or saving
 * subscriptions, renewing, reading preferences, validating an address, fetching a payment token,
 * and loading terms and conditions and delivery stores by zip code. Every call returns a Resource
 * instead of throwing, so callers check for success or error themselves.
 */
package com.gg.uma.feature.subscriptions.repository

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
import com.dornerel.mcommerce.android.model.Payment

interface SaveScheduleSubscriptionRepository {
    /**
     * The method value and the request are passed on together, and the result type is the same
     * whichever method is given.
     */
    suspend fun fetchSaveScheduleSubscriptionList(
        method: SaveScheduleSubscriptionMethod,
        createSubscriptionSaveScheduleRequest: CreateSubscriptionSaveScheduleRequest
    ): Resource<SaveScheduleSubscriptionsRes>

    suspend fun renewSubscription(
        request: RenewSubscription
    ): Resource<RenewSubscription>

    suspend fun getScheduleOrderPreference(): Resource<ScheduleOrderResponse>

    suspend fun fetchSubscriptionPreference(productId: String): Resource<GetSubscriptionPreferenceRes>

    suspend fun validateAddress(
        validateAddressRequest: SnsAddressValidationRequest
    ): Resource<SnsAddressValidationResponse>

    /**
     * Unlike the other calls, this one takes its customer id from the caller instead of reading it
     * from stored preferences.
     */
    suspend fun fetchSnsPToken(uuid: String): Resource<Payment>

    suspend fun getTermsAndConditions(): Resource<TermsAndConditionsResponse>

    suspend fun fetchSnsDeliveryStoreLocator(zipCode: String): Resource<SNSDeliveryStoreLocatorResponse>
}
