package com.gg.uma.feature.marketplace.model

import com.google.gson.annotations.SerializedName

/** How a marketplace seller ships to the user's zip code, and at what cost. */
data class ShipMethods(
    @SerializedName("sellerId")
    val sellerId: String? = null,
    @SerializedName("shipMethodName")
    val shipMethodName: String? = null,
    @SerializedName("shippingFee")
    val shippingFee: String? = null,
    @SerializedName("freeShippingThreshold")
    val freeShippingThreshold: String? = null,
    @SerializedName("estimatedDeliveryDays")
    val estimatedDeliveryDays: String? = null
)
