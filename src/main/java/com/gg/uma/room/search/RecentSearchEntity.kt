package com.gg.uma.room.search

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search term the user searched for, with the time of the last search (epoch milliseconds as
 * text); [isUnified] is 1 for terms searched in the unified (products and deals) search.
 */
@Entity(tableName = "recent_search")
data class RecentSearchEntity(
    @PrimaryKey val searchKey: String,
    val searchedTime: String,
    val isUnified: Int = 0
)
