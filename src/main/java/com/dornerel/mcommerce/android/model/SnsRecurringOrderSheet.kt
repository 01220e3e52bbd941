package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** Texts of the schedule-and-save "recurring order" sheet (app configuration). */
data class SnsRecurringOrderSheet(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("savingText")
    val savingText: String? = null,
    @SerializedName("fulfillmentText")
    val fulfillmentText: String? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null
)
