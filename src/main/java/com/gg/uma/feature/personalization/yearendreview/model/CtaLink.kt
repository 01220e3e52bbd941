package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/** The link of a year-end review CTA: a search/landing term and the filters it opens with. */
data class CtaLink(
    @SerializedName("title") var title: String? = null,
    @SerializedName("query") var query: String? = null,
    @SerializedName("deals") var deals: String? = null,
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("offerType") var offerType: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("departmentName") var departmentName: String? = null,
)
