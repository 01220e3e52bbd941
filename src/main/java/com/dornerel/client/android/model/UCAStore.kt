package com.dornerel.client.android.model

/**
 * Holds store data with a nested address and list of services; all seven fields are nullable yet
 * required.
 */
data class UCAStore(
    val address: UCAAddress?,
    val banner: String?,
    val isClosed: Boolean?,
    val isDerived: Boolean?,
    val services: List<UCAService>?,
    val storeId: String?,
    val storePreference: String?
)
