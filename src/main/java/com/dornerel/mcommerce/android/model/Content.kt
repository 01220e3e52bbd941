/*
 * Holds one store location result with its address, distance, ecommerce store and service flags.
 * Every field except longitude is nullable, and the last three default to null, so callers may
 * omit them.
 */
package com.dornerel.mcommerce.android.model

import com.gg.uma.feature.storedetails.model.Division
import com.dornerel.mcommerce.android.model.erumsstore.Address

data class Content(
    val locationId: String?,
    val address: Address?,
    val distance: Double?,
    val ecomStore: EcomStore?,
    val hasFuelStation: Boolean?,
    val hasPharmacy: Boolean?,
    val polarisBannerName: String?,
    val latitude: Double?,
    val longitude: Double,
    val isDivestitureStore: Boolean? = null,
    val isKrogerStore: Boolean? = null,
    val division: Division? = null
)
