package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Body of the products-by-id call: look up [ids] of kind [requestType] ("BPN" or "UPC") at a store. */
data class BPNRequestData(
    @SerializedName("requestType") val requestType: String?,
    @SerializedName("storeId") val storeId: String?,
    @SerializedName("ids") val ids: List<String>?,
    @SerializedName("channel") val channel: String?
)
