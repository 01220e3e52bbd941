package com.gg.uma.feature.storedetails.model

import com.google.gson.annotations.SerializedName

/** A department store run with the store (deli, bakery): its id and hours. */
data class StoreAssociated(
    @SerializedName("storeId") val storeId: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("hours") val hours: Hours? = null
)
