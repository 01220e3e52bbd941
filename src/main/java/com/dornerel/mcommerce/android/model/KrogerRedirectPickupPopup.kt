/*
 * It has the same three nullable text fields and JSON keys as InStoreModal, in a type of its own.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class KrogerRedirectPickupPopup(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("legalDisclaimer")
    val legalDisclaimer: String? = null
)
