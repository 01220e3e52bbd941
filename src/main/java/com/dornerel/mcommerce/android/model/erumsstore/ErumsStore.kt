package com.dornerel.mcommerce.android.model.erumsstore

import com.google.gson.annotations.SerializedName

/** A drive-up (pickup) store near a zip code: id, banner, address and distance in miles. */
data class ErumsStore(
    @SerializedName("storeId") val storeId: Int? = null,
    @SerializedName("banner") val banner: String? = null,
    @SerializedName("address") val address: Address? = null,
    @SerializedName("distance") val distance: Double? = null
)
