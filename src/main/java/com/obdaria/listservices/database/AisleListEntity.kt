package com.obdaria.listservices.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An aisle of the store, by the module id that shopping list rows refer to in aisleModuleId.
 */
@Entity(tableName = "AisleList")
data class AisleListEntity(
    @PrimaryKey
    @ColumnInfo(name = "aisleModuleId")
    val aisleModuleId: Int,
    @ColumnInfo(name = "aisleName")
    val aisleName: String? = null
)
