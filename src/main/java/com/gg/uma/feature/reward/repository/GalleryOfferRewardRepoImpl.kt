/*
 * Keeps the rewards gallery of the current store. A fetch calls the gallery endpoint with the
 * store id, replaces the table in one transaction, and records that store id in mSystemPref.
 * Cached reads and failed fetches return rows only when the recorded store equals the current one.
 * All database work runs on the IO dispatcher, and observeRewards passes the DAO's stream through
 * without that store check.
 */
package com.gg.uma.feature.reward.repository

import android.content.Context
import com.dornerel.mcommerce.android.nwhandler.HandleRepositoryCall
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.repository.DataWrapper
import com.gg.uma.common.Resource
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.reward.uimodel.RewardsItemUiData
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.reward.GalleryOfferReward
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * The rewards gallery of the user's store from the rewards service, kept in the
 * gallery_offer_reward table of [albertsonDataBase]; the store it was fetched for is kept in
 * [mSystemPref], so another store's gallery is never served from the table.
 */
class GalleryOfferRewardRepoImpl(
    private val context: Context,
    private val albertsonDataBase: AlbertsonDataBase,
    private val mSystemPref: UMASystemPreference
) : GalleryOfferRewardRepo {

    /**
     * This is a getter, so the DAO is taken from the database on each use instead of being held in
     * a field.
     */
    private val rewardsDao get() = albertsonDataBase.provideRewardsDao()

    override suspend fun fetchRewards(): Resource<List<GalleryOfferReward>?> {
        val storeId = UserPreferences(context).storeId
        // With no store selected, the result is an error with no cached data and no request is
        // made.
        if (storeId.isNullOrBlank()) return Resource.error(NO_STORE, null, null, null)
        // The store id goes in the storeId query parameter, and the body is parsed as an array
        // that is turned into a list below.
        val result = HandleRepositoryCall.await(
            0, GALLERY_END_POINT, Array<GalleryOfferReward>::class.java,
            queryParameters = listOf("storeId" to storeId)
        )
        val rewards = result.data?.toList()
        // A success status with a null body takes the error branch, so the table is never cleared
        // for a missing body.
        return if (result.status == DataWrapper.STATUS.SUCCESS && rewards != null) {
            withContext(Dispatchers.IO) {
                // The delete and the insert share one transaction, so a reader sees either the old
                // gallery or the new one, never an empty table in between.
                albertsonDataBase.runInTransaction {
                    rewardsDao.deleteGalleryRewards()
                    rewardsDao.saveGalleryRewards(rewards)
                }
            }
            // The store id is saved only after the rows are. If the save throws, the key still
            // names the store whose rows remain; for example, with key 12 and a failed save for
            // 34, a cached read for 34 returns null.
            mSystemPref.writeString(KEY_GALLERY_STORE, storeId)
            Resource.success(rewards)
        } else {
            // On failure the stored gallery is attached only if it belongs to the current store;
            // otherwise the data is null.
            Resource.error(result.message, result.errorCode, fetchRewardsCached(), null)
        }
    }

    override suspend fun fetchRewardsCached(): List<GalleryOfferReward>? {
        val storeId = UserPreferences(context).storeId
        // With the key at 12 and the user now on store 34, this returns null instead of store 12's
        // rewards.
        if (storeId.isNullOrBlank() || mSystemPref.getString(KEY_GALLERY_STORE) != storeId) return null
        return withContext(Dispatchers.IO) { rewardsDao.getGalleryRewards() }
    }

    override fun observeRewards(): Flow<List<GalleryOfferReward>> = rewardsDao.observeGalleryRewards()

    override suspend fun updateRewards(rewardList: List<RewardsItemUiData>) {
        withContext(Dispatchers.IO) {
            albertsonDataBase.runInTransaction {
                // Items without an offerId are skipped, and all updates commit together.
                rewardList.forEach { item ->
                    item.offerId?.let { rewardsDao.updateClippedCount(it, item.clippedCount) }
                }
            }
        }
    }

    companion object {
        private const val NO_STORE = "No store selected"
        private const val KEY_GALLERY_STORE = "gallery_reward_store_id"

        /** The gallery path of the rewards service (as HandlerGalleryOfferReward names it). */
        const val GALLERY_END_POINT = "/rewards/service/galleryoffers"
    }
}
