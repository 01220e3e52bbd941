package com.gg.uma.room.recentlyviewed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecentlyViewProductDao {

    /** A product viewed again replaces its row, so its time moves to the front. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RecentlyViewProductEntity)

    /** The most recently viewed products first, at most [limit]. */
    @Query("SELECT * FROM recently_view_product ORDER BY viewedTime DESC LIMIT :limit")
    fun getRecentlyViewProducts(limit: Int): List<RecentlyViewProductEntity>

    /** Keeps only the [keep] most recent rows. */
    @Query("DELETE FROM recently_view_product WHERE bpnId NOT IN (SELECT bpnId FROM recently_view_product ORDER BY viewedTime DESC LIMIT :keep)")
    fun trimTo(keep: Int)
}
