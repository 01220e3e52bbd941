package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Texts of the schedule-and-save "subscription confirmed" sheet (app configuration). */
data class SnsSubscriptionConfirmedSheet(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("fulfillmentText")
    val fulfillmentText: String? = null,
    @SerializedName("arriveText")
    val arriveText: String? = null,
    @SerializedName("readyText")
    val readyText: String? = null,
    @SerializedName("frequencyText")
    val frequencyText: String? = null,
    @SerializedName("frequencyUnit")
    val frequencyUnit: String? = null,
    @SerializedName("haveChangeText")
    val haveChangeText: String? = null,
    @SerializedName("msiCTALinkText")
    val msiCTALinkText: String? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null
)
