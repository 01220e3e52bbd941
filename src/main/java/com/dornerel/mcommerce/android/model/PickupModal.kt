package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Texts of the pickup dialog shown to customers of a merged banner; absent keys stay null. */
data class PickupModal(
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("body")
    val body: String? = null
)
