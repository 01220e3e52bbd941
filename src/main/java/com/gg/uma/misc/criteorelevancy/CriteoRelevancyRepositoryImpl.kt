package com.gg.uma.misc.criteorelevancy

import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.Settings
import com.gg.uma.feature.criteo.HandleCriteo

/**
 * Reports add-to-cart events to the sponsored-products network so it can rank search results.
 */
class CriteoRelevancyRepositoryImpl {

    /** Reports that [quantity] of [itemId] at [price] went into the cart of the signed-in visitor. */
    suspend fun onAddToCart(itemId: String, price: String, quantity: String) {
        val visitorId = UserPreferences(Settings.GetSingltone().appContext).safeCustGuID
        HandleCriteo(visitorId, null, itemId, price, quantity, null).startSuspendedNwConnection(false)
    }
}
