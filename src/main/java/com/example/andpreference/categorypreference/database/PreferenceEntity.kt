/*
 * Represents one preference_table row per category, holding its name, identifier and opt-in mask,
 * keyed by an id that Room generates when it is 0.
 */
package com.example.andpreference.categorypreference.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "preference_table")
data class PreferenceEntity(
    @PrimaryKey(autoGenerate = true)
    val id : Int = 0,
    val category : String? = "",
    val categoryId : String = "",
    val categoryMask : Int = 0
)
