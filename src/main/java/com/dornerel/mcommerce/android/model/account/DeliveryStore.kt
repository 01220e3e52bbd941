package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A store that delivers to an address (sent with a partially covered zip). */
data class DeliveryStore(
    @SerializedName("storeId") val storeId: String,
    @SerializedName("banner") val banner: String
) : Serializable
