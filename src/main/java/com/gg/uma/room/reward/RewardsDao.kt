/*
 * Reads and writes the scorecard and the gallery offers. Saves replace rows by primary key, so the
 * scorecard's fixed id keeps the table at one row.
 */
package com.gg.uma.room.reward

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

/** The stored rewards scorecard and rewards gallery. */
@Dao
interface RewardsDao {

    /**
     * Null until a scorecard has been saved.
     */
    @Query("SELECT * FROM rewards_scorecard LIMIT 1")
    fun getScorecard(): Rewards?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveScorecard(rewards: Rewards)

    @Query("SELECT * FROM gallery_offer_reward")
    fun getGalleryRewards(): List<GalleryOfferReward>

    /** The stored gallery as it changes. */
    @Query("SELECT * FROM gallery_offer_reward")
    fun observeGalleryRewards(): Flow<List<GalleryOfferReward>>

    /**
     * Offers with an existing offerId are overwritten. Stored offers missing from the list stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveGalleryRewards(rewards: List<GalleryOfferReward>)

    /**
     * Changes only the count. isClipped then compares clippedCount with multiClipLimit, unless
     * status is already C.
     */
    @Query("UPDATE gallery_offer_reward SET clippedCount = :clippedCount WHERE offerId = :offerId")
    fun updateClippedCount(offerId: String, clippedCount: Int)

    @Query("DELETE FROM gallery_offer_reward")
    fun deleteGalleryRewards()
}
