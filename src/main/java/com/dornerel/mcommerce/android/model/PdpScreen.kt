/*
 * Holds the text for the pdpScreen section; Gson leaves each field null when its key is absent.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class PdpScreen(
    @SerializedName("contentBlock")
    val contentBlock: String? = null,
    @SerializedName("legalDisclaimer")
    val legalDisclaimer: String? = null
)
