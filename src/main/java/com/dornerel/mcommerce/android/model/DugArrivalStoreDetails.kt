/*
 * Gson-mapped record that pairs a store id with a phone number; both are nullable strings that
 * default to null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DugArrivalStoreDetails(
        @SerializedName("storeId")
        val storeId: String? = null,
        @SerializedName("phoneNumber")
        val phoneNumber: String? = null
)
