package com.gg.uma.feature.reward.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardUiModel
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.reward.GalleryOfferReward
import com.gg.uma.room.reward.Rewards
import kotlinx.coroutines.flow.Flow

/**
 * The member's rewards: the scorecard (points balance, expiring points) and the rewards gallery,
 * fetched from the service and cached, and the rewards screen built from them.
 */
interface RewardsUseCase {

    /** The scorecard: the cached one first, then the one fetched. */
    suspend fun getRewardScorecardAPI(): Flow<Resource<Rewards>>

    /** The scorecard stored by the last fetch, or null. */
    suspend fun getCachedRewardScorecard(): Rewards?

    /** The scorecard fetched once. */
    suspend fun getRewardScorecardAPIV2(): Resource<Rewards>

    /** The rewards gallery fetched once. */
    suspend fun getRewardListApiV2(): Resource<List<GalleryOfferReward>?>

    /** The rewards screen (scorecard and gallery rows). */
    suspend fun getRewardScoreCardData(): Flow<Resource<RewardUiModel>>

    /** The rewards screen after a clip: the scorecard fetched again, the gallery from the cache. */
    suspend fun updateRewardSummaryDbUponClip(): RewardUiModel?

    /** Stores the gallery rewards shown (e.g. their clipped state) in the cache. */
    suspend fun updateGalleryRewardCache(rewardList: List<RewardsItemUiData>)

    /** [url] with the member's query parameters (store, banner ...) added. */
    fun getUrlWithQueryParams(url: String): String

    /** Whether the screen observes the cached rewards (then it updates itself after a clip). */
    fun shouldObserverBeRegistered(): Boolean
}
