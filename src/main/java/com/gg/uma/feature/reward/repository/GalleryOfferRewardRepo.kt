package com.gg.uma.feature.reward.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.reward.GalleryOfferReward
import kotlinx.coroutines.flow.Flow

/** The rewards gallery of the selected store: fetched from the rewards service and stored. */
interface GalleryOfferRewardRepo {

    /** Fetches the gallery (and stores it); on failure the stored one comes with the error. */
    suspend fun fetchRewards(): Resource<List<GalleryOfferReward>?>

    /** The stored gallery, or null when none was fetched for the store. */
    suspend fun fetchRewardsCached(): List<GalleryOfferReward>?

    /** The stored gallery as it changes. */
    fun observeRewards(): Flow<List<GalleryOfferReward>>

    /** Stores the clip counts of the gallery rewards shown. */
    suspend fun updateRewards(rewardList: List<RewardsItemUiData>)
}
