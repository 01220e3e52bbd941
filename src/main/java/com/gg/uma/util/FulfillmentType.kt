package com.gg.uma.util

import com.dornerel.mcommerce.android.preferences.DeliveryTypePreferences

/** The product search's view of the user's fulfillment choice. */
object FulfillmentType {

    private const val CHANNEL_INVENTORY = "channelInventory"
    private const val DELIVERY = "delivery"
    private const val PICKUP = "pickup"
    private const val IN_STORE = "instore"
    private const val SHIPPING = "shipping"

    /**
     * The search index field holding a product's inventory for the current fulfillment
     * ("channelInventory.delivery", ".pickup", ".instore"), or for shipping when [isShipping].
     */
    fun getInventoryType(preferences: DeliveryTypePreferences, isShipping: Boolean = false): String {
        val channel = when {
            isShipping -> SHIPPING
            else -> when (preferences.getSelectedDeliveryPreferenceType()) {
                DeliveryTypePreferences.DUG -> PICKUP
                DeliveryTypePreferences.IN_STORE -> IN_STORE
                else -> DELIVERY
            }
        }
        return "$CHANNEL_INVENTORY.$channel"
    }
}
