/*
 * Contract for reading all subscribe-and-save subscriptions of user udID as an ApiNetworkResult.
 */
package com.gg.uma.feature.subscriptionsall.repository

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface SnSAllSubscriptionsRepository {
    suspend fun fetchSnSAllSubscriptionList(udID: String): ApiNetworkResult<SnSAllSubscriptionsRes>
}
