package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/** A promo code applied to an order and the amount it took off. */
data class PromoCodes(
    @SerializedName("code") val code: String? = null,
    @SerializedName("amount") val amount: Double? = null,
)
