package com.obdaria.listservices.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A text the user typed as a list item, offered again as a suggestion.
 */
@Entity(tableName = "FreeFormText")
data class FreeFormTextEntity(
    @PrimaryKey
    @ColumnInfo(name = "text")
    val text: String
)
