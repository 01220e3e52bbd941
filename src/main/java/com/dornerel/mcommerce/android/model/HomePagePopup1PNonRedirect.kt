/*
 * It has the same fields and JSON keys as HomePagePopUp but is a separate type, so the two never
 * compare equal.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class HomePagePopup1PNonRedirect(
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("header")
    val header: String? = null,
    @SerializedName("legalDisclaimer")
    val legalDisclaimer: String? = null,
    @SerializedName("links")
    val links: List<Links>? = null
)
