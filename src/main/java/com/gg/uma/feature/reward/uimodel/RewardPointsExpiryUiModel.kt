package com.gg.uma.feature.reward.uimodel

/**
 * The "points expiring" message of the rewards screens (AEM copy, bundled copy as fallback).
 * @property titlePlural title used when more than one point expires
 */
data class RewardPointsExpiryUiModel(
    val title: String? = null,
    val titlePlural: String? = null,
    val disclaimer: String? = null,
    val ctaLink: String? = null,
    val imageUrl: String? = null,
)
