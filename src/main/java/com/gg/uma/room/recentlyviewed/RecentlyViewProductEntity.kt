package com.gg.uma.room.recentlyviewed

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A product the user opened, with the time it was last viewed (epoch milliseconds). */
@Entity(tableName = "recently_view_product")
data class RecentlyViewProductEntity(
    @PrimaryKey val bpnId: String,
    val title: String,
    val viewedTime: Long
)
