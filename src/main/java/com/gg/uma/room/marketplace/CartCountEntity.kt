package com.gg.uma.room.marketplace

import androidx.room.Entity
import androidx.room.PrimaryKey

/** How many items of a marketplace seller the cart holds. */
@Entity(tableName = "marketplace_cart_count")
data class CartCountEntity(
    @PrimaryKey val sellerId: String,
    val items: Int = 0
)
