package com.gg.uma.feature.reward.uimodel

/**
 * The reward-points card while points are switched off, or (with [errorText]) the card shown
 * when the scorecard failed to load.
 */
data class RewardPointsToggleOffUiModel(
    val title: String? = null,
    val ctaLink: String? = null,
    val fpICTitle: String? = null,
    val showNonFpContainer: Boolean = false,
    val showFreshpass: Boolean = false,
    val fpTitle: String? = null,
    val pointsExpiring: String? = null,
    val errorViewImageUrl: String? = null,
    val errorText: String? = null,
)
