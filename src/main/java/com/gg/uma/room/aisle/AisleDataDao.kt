/*
 * Reads, stores and clears the locally kept catalog aisles.
 */
package com.gg.uma.room.aisle

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface AisleDataDao {

    /**
     * Rows with a null sortOrder come first, since SQLite sorts nulls lowest in ascending order.
     */
    @Query("SELECT * FROM aisle_data ORDER BY sortOrder")
    fun getAll(): List<AisleDataEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(aisles: List<AisleDataEntity>)

    @Query("DELETE FROM aisle_data")
    fun deleteAll()
}
