package com.dornerel.mcommerce.android.model

import com.google.gson.annotations.SerializedName

/** The rewards-history section of the AEM loyalty hub ("rsHistory"). */
data class RsHistory(
    @SerializedName("v1") val v1: RsHistoryV1? = null
)

/** Titles of the rewards-history screen and its empty and error states. */
data class RsHistoryV1(
    @SerializedName("title") val title: String? = null,
    @SerializedName("headerTitle") val headerTitle: String? = null,
    @SerializedName("footerTitle") val footerTitle: String? = null,
    @SerializedName("ctaLink") val ctaLink: String? = null,
    @SerializedName("emptyState") val emptyState: Contingency? = null,
    @SerializedName("errorState") val errorState: Contingency? = null
)
