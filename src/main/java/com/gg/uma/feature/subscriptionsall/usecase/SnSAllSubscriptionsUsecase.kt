/*
 * Use-case contract for listing user udID's subscribe-and-save subscriptions.
 */
package com.gg.uma.feature.subscriptionsall.usecase

import com.gg.uma.feature.subscriptionsall.model.SnSAllSubscriptionsRes
import com.dornerel.android.network.model.ApiNetworkResult

interface SnSAllSubscriptionsUsecase {
    suspend fun fetchSnSAllSubscriptionList(udID: String): ApiNetworkResult<SnSAllSubscriptionsRes>
}
