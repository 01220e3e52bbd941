/*
 * Screens the user id before delegating to SnSAllSubscriptionsRepository; a whitespace-only id
 * counts as empty. Any other id goes through unchanged, and the repository's result is returned as
 * is.
 */
package com.gg.uma.feature.subscriptionsall.usecase

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.gg.uma.feature.subscriptionsall.repository.SnSAllSubscriptionsRepository
import com.dornerel.android.network.model.ApiNetworkResult

class SnSAllSubscriptionsUsecaseImpl(
    private val repository: SnSAllSubscriptionsRepository
) : SnSAllSubscriptionsUsecase {

    /** An empty user id cannot have subscriptions: it fails without a call. */
    override suspend fun fetchSnSAllSubscriptionList(udID: String): ApiNetworkResult<SnSAllSubscriptionsRes> =
        if (udID.isBlank()) ApiNetworkResult.Error(errorMsg = "no user id")
        else repository.fetchSnSAllSubscriptionList(udID)
}
