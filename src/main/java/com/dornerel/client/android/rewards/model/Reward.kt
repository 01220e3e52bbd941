/*
 * One reward listed inside a Scorecard; every field is nullable.
 */
package com.dornerel.client.android.rewards.model

data class Reward(
    val type: String?,
    val validityEndDate: String?,
    val value: Int?
)
