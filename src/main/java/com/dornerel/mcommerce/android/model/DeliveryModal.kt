/*
 * Holds a delivery modal's header, body and legal disclaimer as Gson-mapped strings, each null
 * when missing.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class DeliveryModal(
        @SerializedName("body")
        val body: String? = null,

        @SerializedName("header")
        val header: String? = null,

        @SerializedName("legalDisclaimer")
        val legalDisclaimer: String? = null
)
