package com.dornerel.mcommerce.android.preferences

import android.content.Context
import com.dornerel.mcommerce.android.model.AEMAppLoyaltyHubResponse

/**
 * The loyalty hub content (rewards, benefits, partner offers, texts) as the loyalty hub service
 * last delivered it; null until it was stored. Cleared on sign-out.
 */
class AEMAppLoyaltyHubPreference(context: Context?) {

    private val store = PreferenceStore(context, "aem_app_loyalty_hub_preference")

    val aemLoyaltyHubData: AEMAppLoyaltyHubResponse?
        get() = store.json(KEY_LOYALTY_HUB, AEMAppLoyaltyHubResponse::class.java)

    fun getAEMLoyaltyHubData(): AEMAppLoyaltyHubResponse? = aemLoyaltyHubData

    fun setAEMLoyaltyHubData(data: AEMAppLoyaltyHubResponse?) = store.putJson(KEY_LOYALTY_HUB, data)

    fun clear() = store.clear()

    private companion object {
        const val KEY_LOYALTY_HUB = "aem_loyalty_hub_data"
    }
}
