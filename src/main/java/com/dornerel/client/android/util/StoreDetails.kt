package com.dornerel.client.android.util

/**
 * The store of the signed-in profile as the analytics layer keeps it. The default value used
 * before a profile is known is StoreDetails(0, "", ..., "A", 917, "").
 */
data class StoreDetails(
    val storeId: Int,
    val storeName: String,
    val addressLine1: String,
    val addressLine2: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val country: String,
    val phoneNumber: String,
    val latitude: String,
    val longitude: String,
    val timeZone: String,
    val status: String,
    val districtId: Int,
    val banner: String
)
