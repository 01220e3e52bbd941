package com.dornerel.pharmacy.listener

/**
 * Implemented by the grocery app to open one of its own screens from the pharmacy module:
 * pushSection names the screen (as a push message's section does), deepLinkData carries its
 * parameters.
 */
interface PharmacyDeepLinking {
    fun pharmacyDeepLinking(pushSection: String, deepLinkData: Map<String, String>?)
}
