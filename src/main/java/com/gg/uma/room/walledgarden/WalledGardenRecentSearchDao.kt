package com.gg.uma.room.walledgarden

import androidx.room.Dao
import androidx.room.Query
import com.gg.uma.feature.walledgarden.model.WalledGardenRecentSearchObject

/** The terms searched in the walled-garden shops (wine shop), newest first. */
@Dao
interface WalledGardenRecentSearchDao {

    @Query("SELECT * FROM walled_garden_recent_search ORDER BY timestamp DESC")
    fun getRecentSearchData(): List<WalledGardenRecentSearchObject>

    /** 1 when [searchQuery] is stored, else 0. */
    @Query("SELECT COUNT(*) FROM walled_garden_recent_search WHERE searchQuery = :searchQuery")
    fun isRecentSearchDataExist(searchQuery: String?): Int

    /** Stores [searchQuery] as searched now. */
    @Query(
        "INSERT OR REPLACE INTO walled_garden_recent_search (searchQuery, timestamp) " +
            "VALUES (:searchQuery, CAST(strftime('%s', 'now') AS INTEGER) * 1000)"
    )
    fun addSearchTerm(searchQuery: String?)

    /** Marks [searchQuery] as searched now. */
    @Query(
        "UPDATE walled_garden_recent_search SET timestamp = CAST(strftime('%s', 'now') AS INTEGER) * 1000 " +
            "WHERE searchQuery = :searchQuery"
    )
    fun updateSearchTerm(searchQuery: String?)

    @Query("DELETE FROM walled_garden_recent_search WHERE searchQuery = :searchQuery")
    fun deleteSearchTerm(searchQuery: String?)
}
