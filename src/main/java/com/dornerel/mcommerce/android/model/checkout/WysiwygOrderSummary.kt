package com.dornerel.mcommerce.android.model.checkout

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The "what you see is what you get" summary of the cart at checkout: its total before savings. */
data class WysiwygOrderSummary(
    @SerializedName("totalBasePrice") val totalBasePrice: Double? = null
) : Serializable
