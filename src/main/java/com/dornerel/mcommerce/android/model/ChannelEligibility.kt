package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Through which channels a product can be bought: delivery, pickup and in-store. */
data class ChannelEligibility(
    @SerializedName("delivery") val delivery: Boolean? = null,
    @SerializedName("pickup") val pickup: Boolean? = null,
    @SerializedName("inStore") val inStore: Boolean? = null
) : Serializable
