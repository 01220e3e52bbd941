package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** An error of a store-locator answer: its code and message (either may be absent). */
data class Error(
    @SerializedName("code") val code: String? = null,
    @SerializedName("message") val message: String? = null
)
