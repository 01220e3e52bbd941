/*
 * Parsed rewards reply; the scorecards and errors lists may be null, not just empty.
 */
package com.dornerel.client.android.rewards.model

data class RewardsResponse(
    val hhId: String?,
    val scorecards: List<Scorecard>?,
    val message: String?,
    val status: String?,
    val errors: List<Error>?
)
