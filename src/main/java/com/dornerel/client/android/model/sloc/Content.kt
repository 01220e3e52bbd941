/*
 * Holds one location record as an immutable data class in which every property is nullable, so any
 * value the source lacks stays null, and nested details such as address, brand, hours and the
 * associated stations are kept as their own types.
 */
package com.dornerel.client.android.model.sloc

/**
 * Equality, hashing, toString and copy are generated from all forty constructor properties, and
 * none has a default, so each construction must pass every argument and readers must null-check
 * each field.
 */
data class Content(
    val additionalPaymentAccepted: List<String>?,
    val address: SLocAddress?,
    val associatedFuelStationId: String?,
    val associatedPharmacyStoreId: String?,
    val brand: Brand?,
    val departments: List<String>?,
    val description: String?,
    val distance: Double?,
    val division: Division?,
    val domainName: String?,
    val ecomStore: EcomStore?,
    val fuelId: String?,
    val groceryrewards: Boolean?,
    val hasFuelStation: Boolean?,
    val hasGroceryDelivery: Boolean?,
    val hasPharmacy: Boolean?,
    val hours: Hours?,
    val isClosed: Boolean?,
    val isEcomStore: Boolean?,
    val justForU: Boolean?,
    val latitude: Double?,
    val localPage: String?,
    val locationId: String?,
    val longitude: Double?,
    val openDate: String?,
    val paymentOptions: List<String>?,
    val phone: String?,
    val polarisBannerName: String?,
    val rewardsId: String?,
    val services: List<String>?,
    val storeAssociatedFuelStation: AssociatedStation?,
    val storeAssociatedPharmacy: AssociatedStation?,
    val storeName: String?,
    val storelogo: String?,
    val storelogoURL: String?,
    val timenow: Long?,
    val timestamp: Double?,
    val timezone: String?,
    val type: String?,
    val isZTPStore: Boolean?)
