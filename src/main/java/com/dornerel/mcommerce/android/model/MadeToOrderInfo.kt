package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * Made-to-order settings of the app configuration: the store department that prepares
 * made-to-order products and the message shown when the cart holds as many of them as allowed.
 */
data class MadeToOrderInfo(
    @SerializedName("departmentId")
    val departmentId: String? = null,
    @SerializedName("maxItemMessage")
    val maxItemMessage: String? = null
)
