package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The card chosen to pay an order: its kind ([subType], e.g. "VISA") and token (ends with the last four digits). */
data class Payment(
    @SerializedName("subType") val subType: String? = null,
    @SerializedName("token") val token: String? = null
)
