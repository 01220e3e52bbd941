package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Totals of a cart: estimated total, the amount charged, and how many items it holds. */
data class NewCartSummary(
    @SerializedName("totalEstimatedPrice") val totalEstimatedPrice: Double? = null,
    @SerializedName("transactionTotal") val transactionTotal: Double? = null,
    @SerializedName("totalItemQuantity") val totalItemQuantity: Int? = null
) : Serializable
