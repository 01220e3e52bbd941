package com.gg.uma.feature.reward.repository

import com.gg.uma.common.Resource
import com.gg.uma.room.reward.Rewards

/** The member's rewards scorecard: fetched from the rewards service and stored. */
interface RewardSummaryRepo {

    /** Fetches the scorecard (and stores it); on failure the stored one comes with the error. */
    suspend fun fetchRewardScorecard(): Resource<Rewards>

    /** The scorecard stored by the last fetch, or null. */
    suspend fun getCachedRewardScorecard(): Rewards?
}
