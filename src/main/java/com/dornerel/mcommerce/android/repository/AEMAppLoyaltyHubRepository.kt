package com.dornerel.mcommerce.android.repository

import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.preferences.AEMAppLoyaltyHubPreference
import com.dornerel.mcommerce.android.util.Settings

/**
 * The content of the loyalty ("for you") hub: its sections' texts and settings from the content system. A fetched
 * content is kept (AEMAppLoyaltyHubPreference) for the screens that read it.
 */
class AEMAppLoyaltyHubRepository {

    suspend fun fetchAEMAppLoyaltyHub(): DataWrapper<AEMAppLoyaltyHubResponse> =
        HandleRepositoryCall.await(0, LOYALTY_HUB_END_POINT, AEMAppLoyaltyHubResponse::class.java).also {
            if (it.status == DataWrapper.STATUS.SUCCESS) {
                AEMAppLoyaltyHubPreference(Settings.GetSingltone().appContext).setAEMLoyaltyHubData(it.data)
            }
        }

    companion object {
        const val LOYALTY_HUB_END_POINT = "/aem/loyalty-hub"
    }
}
