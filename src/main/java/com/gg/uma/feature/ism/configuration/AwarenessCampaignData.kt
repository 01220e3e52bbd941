package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

/** A holiday awareness campaign of the in-store mode, shown between its dates (MM/dd/yyyy). */
data class AwarenessCampaignData(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subTitle")
    val subTitle: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("startDate")
    val startDate: String? = null,
    @SerializedName("endDate")
    val endDate: String? = null
)

/** A campaign can be shown only when it has something to show and both its dates. */
fun AwarenessCampaignData.isValid(): Boolean =
    !title.isNullOrBlank() && !startDate.isNullOrBlank() && !endDate.isNullOrBlank()
