/*
 * Gson fills this modal from JSON with a header, body and legal disclaimer but no links, and
 * missing keys stay null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class InStoreModal(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("legalDisclaimer")
    val legalDisclaimer: String? = null
)
