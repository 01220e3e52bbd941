/*
 * Holds the display text for a cash rewards section, read by Gson from JSON keys named after each
 * field; all fields are nullable and default to null, so missing keys stay null.
 */
package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

data class CashRewardsToggleOn(
    @SerializedName("title")
    val title:String?= null,

    @SerializedName("rewardsSubTitle")
    val rewardsSubTitle:String? = null,

    @SerializedName("noRewardsSubTitle")
    val noRewardsSubTitle: String? = null,

    @SerializedName("expirySubTitle")
    val expirySubTitle: String? = null,

    @SerializedName("progressBarTitle")
    val progressBarTitle: String? = null,

    @SerializedName("disclaimer")
    val disclaimer: String? = null,

    @SerializedName("joeDisclaimer")
    val joeDisclaimer: String? = null,

    @SerializedName("ctaLink")
    val ctaLink: String? = null
) {
}
