/*
 * Fetches the rewards scorecard through HandleRepositoryCall and saves it under the fixed id
 * Rewards.SCORECARD_ID. It falls back to that stored row when a fetch fails.
 * getRewardScoreCardAPIDataV2 runs the same fetch and maps its result, fresh or stored, to a
 * Scorecard of points and reward balance.
 */
package com.gg.uma.feature.reward.repository

import android.content.Context
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.api.model.reward.Scorecard
import com.gg.uma.common.Resource
import com.gg.uma.common.Status
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.reward.Rewards
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The rewards scorecard from the rewards service, kept in the rewards_scorecard table of [database]. */
class RewardSummaryRepoImpl(
    private val context: Context,
    private val database: AlbertsonDataBase
) : RewardSummaryRepo {

    private val rewardsDao get() = database.provideRewardsDao()

    override suspend fun fetchRewardScorecard(): Resource<Rewards> {
        val result = HandleRepositoryCall.await(0, SCORECARD_END_POINT, Rewards::class.java)
        val rewards = result.data
        return if (result.status == DataWrapper.STATUS.SUCCESS && rewards != null) {
            // The id is set to SCORECARD_ID before saving, so every save uses the same key that
            // getScorecard reads.
            withContext(Dispatchers.IO) { rewardsDao.saveScorecard(rewards.apply { id = Rewards.SCORECARD_ID }) }
            Resource.success(rewards)
        } else {
            // The error carries the stored scorecard, or null when none was saved.
            Resource.error(result.message, result.errorCode, getCachedRewardScorecard(), null)
        }
    }

    override suspend fun getCachedRewardScorecard(): Rewards? =
        withContext(Dispatchers.IO) { rewardsDao.getScorecard() }

    /** The scorecard as the member tab reads it: the points and rewards of [fetchRewardScorecard]. */
    suspend fun getRewardScoreCardAPIDataV2(): Resource<Scorecard> {
        val result = fetchRewardScorecard()
        // The mapping runs on both branches, so a failed fetch that has a stored scorecard still
        // yields a Scorecard.
        val scorecard = result.data?.let { Scorecard(balance = it.rewardPoints, rewardBalance = it.rewardBalance) }
        // For example, if the network fails while 1250 points are stored, the result is an error
        // whose data is Scorecard(balance = 1250, rewardBalance = …).
        return if (result.status == Status.SUCCESS && scorecard != null) Resource.success(scorecard)
        else Resource.error(result.message, result.errorCode, scorecard, null)
    }

    companion object {
        /** The scorecard path of the rewards service (as HandlerRewardScorecard names it). */
        const val SCORECARD_END_POINT = "/rewards/service/scorecard"
    }
}
