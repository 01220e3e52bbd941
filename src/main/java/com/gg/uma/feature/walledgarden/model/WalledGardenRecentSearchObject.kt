package com.gg.uma.feature.walledgarden.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A search the user made in a walled-garden shop (e.g. the wine shop), newest first by [timestamp]. */
@Entity(tableName = "walled_garden_recent_search")
data class WalledGardenRecentSearchObject(
    @PrimaryKey val searchQuery: String,
    val timestamp: Long = System.currentTimeMillis()
)
