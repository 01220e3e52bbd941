package com.gg.uma.feature.ism.configuration

import com.google.gson.annotations.SerializedName

/** Texts of the sheet that asks for background location, and how often it may be shown. */
data class BackgroundLocationOnboarding(
    @SerializedName("imgUrl")
    val imgUrl: String? = null,
    @SerializedName("headerTitle")
    val headerTitle: String? = null,
    @SerializedName("subTitle1")
    val subTitle1: String? = null,
    @SerializedName("subTitle2")
    val subTitle2: String? = null,
    @SerializedName("subTitle3")
    val subTitle3: String? = null,
    @SerializedName("primaryCta")
    val primaryCta: String? = null,
    @SerializedName("secondaryCta")
    val secondaryCta: String? = null,
    @SerializedName("showBackgroundLocationOnboardingInDaysFrequency")
    val showBackgroundLocationOnboardingInDaysFrequency: Int? = null
)
