package com.gg.uma.room.aisle

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A catalog aisle (department) as stored for the deals and home "browse by aisle" views: its id,
 * name, image and its place in the catalog order.
 */
@Entity(tableName = "aisle_data")
data class AisleDataEntity(
    val id: String?,
    val name: String,
    val imageUrl: String? = null,
    val sortOrder: Int? = null
) {
    /** Row id of the local table. */
    @PrimaryKey(autoGenerate = true)
    var rowId: Long = 0
}
