/*
 * Body serialized by HandleRewards; hhid is a Long here but a String in RewardsResponse.
 */
package com.dornerel.client.android.rewards.model

data class RewardsRequest(
    val hhid: Long,
    val programType: List<String>
)
