package com.dornerel.mcommerce.android.model

/**
 * The primary account's store and address choices, kept while another household member's
 * account is used, so they can be restored.
 */
data class PrimaryCredentials(
    val storeId: String?,
    val deliveryStoreId: String,
    val address1: String?,
    val address2: String,
    val city: String?,
    val state: String?,
    val postalCode: String?,
    val stores: Set<String>?,
    val brand: String?,
    val temporaryZip: String?,
    val HHID: String?
)
