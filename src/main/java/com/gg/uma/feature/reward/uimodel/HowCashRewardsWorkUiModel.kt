package com.gg.uma.feature.reward.uimodel

/** The "how cash rewards work" sheet. */
data class HowCashRewardsWorkUiModel(
    val imageUrl: String? = null,
    val title: String? = null,
    val subTitle: String? = null,
    val ctaLink: String? = null,
    val disclaimer: String? = null,
)
