/*
 * Holds an error body that Gson fills from the JSON keys code, detail, message and statusCode; any
 * absent key stays null.
 */
package com.dornerel.client.android.hubx.model

import com.google.gson.annotations.SerializedName

data class SlocDeliveryError(
    @SerializedName("code")
    val code: String? = null,

    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("statusCode")
    val statusCode: Int? = null
)
