package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/** One tax or fee line of an order summary; [key] names it (e.g. "Delivery fee"). */
data class TaxOrFee(
    @SerializedName("key") val key: String? = null,
    @SerializedName("value") val value: Double? = null,
)
