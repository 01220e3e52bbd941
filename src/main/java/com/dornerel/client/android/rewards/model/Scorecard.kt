/*
 * Per-program entry in RewardsResponse with balance figures and a nested Reward list; all fields
 * are nullable.
 */
package com.dornerel.client.android.rewards.model

data class Scorecard(
    val asOfDate: String?,
    val dollar: Int?,
    val programType: String?,
    val rewardBalance: Int?,
    val rewards: List<Reward>?,
    val willExpire: Int?
)
