package com.gg.uma.feature.storedetails.model

import com.dornerel.mcommerce.android.model.Error
import com.google.gson.annotations.SerializedName

/** The store locator's answer for one store: the store, or the errors and a zero result count. */
data class StoreDetailsResponse(
    @SerializedName("ack")
    val ack: String? = null,
    @SerializedName("errors")
    val errors: List<Error>? = null,
    @SerializedName("resultCount")
    val resultCount: Int? = null,
    @SerializedName("store")
    val store: Store? = null
)
