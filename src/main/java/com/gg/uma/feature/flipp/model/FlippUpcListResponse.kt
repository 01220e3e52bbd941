package com.gg.uma.feature.flipp.model

import com.google.gson.annotations.SerializedName

/** The product UPCs an offer of the weekly ad applies to. */
data class FlippUpcListResponse(
    @SerializedName("offerId")
    val offerId: String? = null,
    @SerializedName("upcs")
    val upcs: List<String>? = null
)
