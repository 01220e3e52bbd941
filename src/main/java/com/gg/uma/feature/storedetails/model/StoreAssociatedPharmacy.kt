package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** The pharmacy of the store: its id, phone and hours. */
data class StoreAssociatedPharmacy(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("hours") val hours: Hours? = null
)
