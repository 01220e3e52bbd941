/*
 * Gson-mapped holder for an optional, mutable list of store details under the key
 * dugArrivalStores.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class AEMSupportModel(
        @SerializedName("dugArrivalStores")
        val dugArrivalStores: MutableList<DugArrivalStoreDetails>? = null
)
