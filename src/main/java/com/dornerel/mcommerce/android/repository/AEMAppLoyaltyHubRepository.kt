package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall

/** The content of the loyalty ("for you") hub: its sections' texts and settings from the content system. */
class AEMAppLoyaltyHubRepository {

    suspend fun fetchAEMAppLoyaltyHub(): DataWrapper<AEMAppLoyaltyHubResponse> =
        HandleRepositoryCall.await(0, LOYALTY_HUB_END_POINT, AEMAppLoyaltyHubResponse::class.java)

    companion object {
        const val LOYALTY_HUB_END_POINT = "/aem/loyalty-hub"
    }
}
