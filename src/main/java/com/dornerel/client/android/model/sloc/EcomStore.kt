/*
 * Describes a store's e-commerce flags, mapped zip codes, operating status and features, where
 * every field is nullable.
 */
package com.dornerel.client.android.model.sloc

data class EcomStore(
    val is3PLStore: Boolean?,
    val isDUGStore: Boolean?,
    val isDeliveryStore: Boolean?,
    val isHybridStore: Boolean?,
    val isPremiumStore: Boolean?,
    val mappedZipCodes: List<String?>?,
    val operatingStatus: String?,
    val storeFeatures: StoreFeatures?
)
