package com.gg.uma.room.buildList

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product the user put on the list built from a screen (for example, a recipe or a deal), kept
 * until it is synced to the shopping list. One row per product, keyed by its BPN id.
 */
@Entity(tableName = "build_list")
data class BuildListEntity(
    @PrimaryKey val bpnId: String,
    val productTitle: String? = null,
    val category: String? = null,
    val quantity: Int? = null,
    val weight: String? = null,
    val sellByWeight: String? = null,
    val displayType: Int = 0,
    val isItemOutOfStock: Boolean = false,
    /** 0 for an unchecked product; null or any other value counts as checked. */
    val isChecked: Int? = null
)
