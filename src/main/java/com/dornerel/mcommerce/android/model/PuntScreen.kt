package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/**
 * @Description: class to represent punt screen attributes.
 */
data class PuntScreen (
    @SerializedName("body") val body: String? = null,
    @SerializedName("header") val header: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("legalDisclaimer") val legalDisclaimer: String? = null
)
