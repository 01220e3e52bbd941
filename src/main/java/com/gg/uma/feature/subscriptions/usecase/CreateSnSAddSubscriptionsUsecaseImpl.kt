/*
 * Checks the add request before handing it to the repository, so a request that fails the check
 * makes no network call.
 */
package com.gg.uma.feature.subscriptions.usecase

import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptions.repository.CreateSnSAddSubscriptionsRepository
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

class CreateSnSAddSubscriptionsUsecaseImpl(
    private val repository: CreateSnSAddSubscriptionsRepository
) : CreateSnSAddSubscriptionsUsecase {

    /** A request without products or without a user id is refused without a call. */
    override suspend fun createSnSAddSubscriptions(
        udID: String,
        request: CreateSnsAddSubscriptionRequest
    ): ApiNetworkResult<SnSAllSubscriptionsRes> =
        if (udID.isBlank() || request.itemsSubscribed.isEmpty()) {
            // A whitespace-only udID such as " " is also refused here, with this fixed message.
            ApiNetworkResult.Error(errorMsg = "nothing to subscribe")
        } else {
            // Otherwise the repository's result is returned as is.
            repository.createSnSAddSubscriptions(udID, request)
        }
}
