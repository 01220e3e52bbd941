package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** How many reward points make how many dollars of cash value (shown before the real values load). */
data class DefaultCashValue(
    @SerializedName("points") val points: String? = null,
    @SerializedName("dollar") val dollar: String? = null
)
