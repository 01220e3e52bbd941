package com.gg.uma.feature.checkout.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** When the marketplace (third-party seller) part of an order is expected to arrive. */
data class MpSlots(
    @SerializedName("deliveryStartDate")
    val deliveryStartDate: String? = null,
    @SerializedName("deliveryEndDate")
    val deliveryEndDate: String? = null
) : Serializable
