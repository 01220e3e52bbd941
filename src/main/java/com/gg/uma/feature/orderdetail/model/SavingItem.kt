package com.gg.uma.feature.orderdetail.model

import com.google.gson.annotations.SerializedName

/** One savings line of an order summary (e.g. "Club price savings"). */
data class SavingItem(
    @SerializedName("savingsCategoryName") val savingsCategoryName: String? = null,
    @SerializedName("savingsAmount") val savingsAmount: Double? = null,
)
