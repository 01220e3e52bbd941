/*
 * Gson model of one key/value string pair; absent fields stay null.
 */
package com.dornerel.mcommerce.android.model.carousel

import com.google.gson.annotations.SerializedName

data class Mbox(
    @SerializedName("key")
    val key: String? = null,
    @SerializedName("value")
    val value: String? = null
)
