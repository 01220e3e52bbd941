package com.gg.uma.feature.inappmarketing.model

import com.gg.uma.feature.dashboard.home.uimodel.AEMCTALinkModel
import com.google.gson.annotations.SerializedName

/**
 * One in-app marketing message: a small sticky banner shown on the screens it names (and, on the
 * search screen, only for its search terms), with an optional disclaimer link.
 */
data class InAppMessage(
    @SerializedName("promotionId")
    val promotionId: String? = null,
    @SerializedName("screens")
    val screens: List<String>? = null,
    @SerializedName("searchTerms")
    val searchTerms: List<String>? = null,
    @SerializedName("eyebrow")
    val eyebrow: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("ctaText")
    val ctaText: String? = null,
    @SerializedName("ctaLinkType")
    val ctaLinkType: String? = null,
    @SerializedName("ctaLink")
    val ctaLink: AEMCTALinkModel? = null,
    @SerializedName("fontColor")
    val fontColor: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("smallImage")
    val smallImage: String? = null,
    @SerializedName("disclaimerText")
    val disclaimerText: String? = null,
    @SerializedName("disclaimerLinkType")
    val disclaimerLinkType: String? = null,
    @SerializedName("disclaimerLink")
    val disclaimerLink: AEMCTALinkModel? = null
)
