package com.gg.uma.feature.reward.uimodel

/**
 * One reward-points tier: a balance between [minLimit] and [maxLimit] (both inclusive) earns the
 * "points earned" toast at most [toastCount] times.
 */
data class PointsEarnedThresholdModel(
    val title: String? = null,
    val minLimit: Int = 0,
    val maxLimit: Int = 0,
    val toastCount: Int? = null,
)
