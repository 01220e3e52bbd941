/*
 * Contract for sending a subscribe-and-save add request for user udID, answered as an
 * ApiNetworkResult carrying an SnSAllSubscriptionsRes.
 */
package com.gg.uma.feature.subscriptions.repository

import com.gg.uma.feature.subscriptions.model.CreateSnsAddSubscriptionRequest
import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface CreateSnSAddSubscriptionsRepository {
    suspend fun createSnSAddSubscriptions(
        udID: String,
        request: CreateSnsAddSubscriptionRequest
    ): ApiNetworkResult<SnSAllSubscriptionsRes>
}
