package com.dornerel.mcommerce.android.model.account

import com.google.gson.annotations.SerializedName

/** A contact phone number of the customer and its purpose (e.g. "CONTACT"). */
data class Phone(
    @SerializedName("type") val type: String? = null,
    @SerializedName("number") var number: String? = null,
    @SerializedName("purpose") val purpose: String? = null
)
