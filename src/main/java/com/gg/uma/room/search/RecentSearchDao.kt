package com.gg.uma.room.search

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The search terms the user entered, newest first. */
@Dao
interface RecentSearchDao {

    /** 1 when [searchKey] is stored, else 0. */
    @Query("SELECT COUNT(*) FROM recent_search WHERE searchKey = :searchKey")
    fun isRecentSearchDataExist(searchKey: String): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addSearchTerm(recentSearchEntity: RecentSearchEntity)

    /** Refreshes the time [searchKey] was last searched. */
    @Query("UPDATE recent_search SET searchedTime = :searchedTime WHERE searchKey = :searchKey")
    fun updateSearchTeam(searchedTime: String, searchKey: String)

    /** The [limit] most recent terms (searched time is epoch milliseconds as text). */
    @Query("SELECT * FROM recent_search ORDER BY CAST(searchedTime AS INTEGER) DESC LIMIT :limit")
    fun getAllRecentSearch(limit: Int): List<RecentSearchEntity>

    @Query("DELETE FROM recent_search WHERE searchKey = :searchKey")
    fun deleteSearchItem(searchKey: String)
}
