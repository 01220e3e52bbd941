package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Units of a product a store has for each channel: delivery, pickup and in-store. */
data class ChannelInventory(
    @SerializedName("delivery") val delivery: Int? = null,
    @SerializedName("pickup") val pickup: Int? = null,
    @SerializedName("instore") val instore: Int? = null
) : Serializable
