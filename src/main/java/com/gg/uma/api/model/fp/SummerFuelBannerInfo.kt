package com.gg.uma.api.model.fp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The dates of the summer fuel campaign (short form, and the end as read aloud). */
data class SummerFuelBannerInfo(
    @SerializedName("startShortDate") val startShortDate: String? = null,
    @SerializedName("endShortDate") val endShortDate: String? = null,
    @SerializedName("endShortDateAda") val endShortDateAda: String? = null
) : Serializable
