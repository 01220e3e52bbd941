/*
 * Carries the same four nullable error fields as the delivery error, filled by Gson from
 * identically named JSON keys.
 */
package com.dornerel.client.android.hubx.model

import com.google.gson.annotations.SerializedName

data class SlocEntityError(

    @SerializedName("code")
    val code: String? = null,

    @SerializedName("detail")
    val detail: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Int? = null,

    )
