package com.gg.uma.api.model.reward

/**
 * The member's rewards scorecard as the member tab shows it: the points collected ([balance]) and
 * the rewards available ([rewardBalance]).
 */
data class Scorecard(
    val balance: Int? = null,
    val rewardBalance: Int? = null
)
