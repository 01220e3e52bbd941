package com.gg.uma.feature.personalization.yearendreview.model

import com.google.gson.annotations.SerializedName

/** The year-end review banner of the account screen. */
data class AccountBannerOption(
    @SerializedName("title") var title: String? = null,
    @SerializedName("subTitle") var subTitle: String? = null,
    @SerializedName("backgroundImage") var backgroundImage: String? = null,
    @SerializedName("imageAltText") var imageAltText: String? = null,
    @SerializedName("ctaText") var ctaText: String? = null,
    @SerializedName("ctaLinkType") var ctaLinkType: String? = null,
    @SerializedName("ctaLink") var ctaLink: CtaLink? = null,
    @SerializedName("analyticsTag") var analyticsTag: String? = null,
)
