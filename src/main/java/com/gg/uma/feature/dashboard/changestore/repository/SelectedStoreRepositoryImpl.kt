package com.gg.uma.feature.dashboard.changestore.repository

import android.content.Context
import com.gg.uma.common.UMASystemPreference
import com.dornerel.mcommerce.android.util.Utils

/**
 * Reads the user's selected store setting: the shopping mode ("Delivery", "Pickup",
 * "In-Store") of the current fulfillment choice.
 */
class SelectedStoreRepositoryImpl(
    private val context: Context,
    private val systemPreference: UMASystemPreference
) {
    fun getCurrentShoppingMode(): String? = Utils.getFulfillment()
}
