package com.gg.uma.room.wineshop

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * How many of the wine [wineId] are in the wine shop cart; [cart_count] is kept as the text the
 * cart service gives ("0" removes the row).
 */
@Entity(tableName = "wine_cart_count")
data class WineCartCountEntity(
    @PrimaryKey val wineId: String,
    val cart_count: String
) {
    /** The count as a number (0 when it is not one). */
    val items: Int get() = cart_count.toIntOrNull() ?: 0
}
