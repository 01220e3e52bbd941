package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One reason the user can give for cancelling the delivery subscription. */
data class ReasonItem(
    @SerializedName("reasonCode") val reasonCode: Int = 0,
    @SerializedName("reasonDescription") val reasonDescription: String? = null
) : Serializable
