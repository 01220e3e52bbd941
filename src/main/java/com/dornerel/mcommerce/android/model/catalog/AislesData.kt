package com.dornerel.mcommerce.android.model.catalog

import com.google.gson.annotations.SerializedName

/** An aisle of the store that holds products of an offer type (e.g. BOGO, club card), with how many. */
data class AislesData(
    @SerializedName("aisleId") val aisleId: String? = null,
    @SerializedName("aisleName") val aisleName: String? = null,
    @SerializedName("departmentName") val departmentName: String? = null,
    @SerializedName("productCount") val productCount: Int? = null
)
