package com.gg.uma.feature.scheduleorder.model

import com.google.gson.annotations.SerializedName

/** A saved payment of replenishment orders, with the terms the user accepted for it. */
data class Payments(
    @SerializedName("token")
    var token: String? = null,
    @SerializedName("cvv")
    var cvv: String? = null,
    @SerializedName("termsVersionId")
    var termsVersionId: String? = null,
    @SerializedName("termsVersionTS")
    var termsVersionTS: String? = null,
    @SerializedName("primaryPurpose")
    var primaryPurpose: String? = null,
    @SerializedName("displayCVV")
    var displayCVV: Boolean? = null,
    @SerializedName("cardType")
    var cardType: String? = null
)
