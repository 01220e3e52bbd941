/*
 * Room queries on preference_table that read every row, set one category's opt-in mask and
 * bulk-insert default rows.
 */
package com.example.andpreference.categorypreference.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface PreferenceDao {
    @Query("SELECT * FROM preference_table")
    fun getPreferences(): List<PreferenceEntity>

    /**
     * LIKE treats any % or _ in type as wildcards.
     */
    @Query("UPDATE preference_table SET categoryMask = :optIn WHERE categoryId LIKE :type")
    fun updatePreferences(optIn: Int, type: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertDefaultValues(preferences: List<PreferenceEntity>)
}
