package com.gg.uma.room.myListSync

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/** The shopping-list rows kept for sync with the list service (table my_list_sync). */
@Dao
interface MyListSyncDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: MyListSyncEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entities: List<MyListSyncEntity>)

    /** Every list row that is shown (tracking-only rows left out). */
    @Query("SELECT * FROM my_list_sync WHERE isTrackingOnly = 0")
    fun getAll(): List<MyListSyncEntity>

    /** The shown rows of the list [listId]. */
    @Query("SELECT * FROM my_list_sync WHERE isTrackingOnly = 0 AND listId = :listId")
    fun getAllByListId(listId: String): List<MyListSyncEntity>

    @Query("SELECT * FROM my_list_sync WHERE bpn = :bpn")
    fun getByBpn(bpn: String): List<MyListSyncEntity>

    @Query("UPDATE my_list_sync SET weight = :weight WHERE bpn = :bpn")
    fun updateWeight(weight: String, bpn: String)

    @Query("DELETE FROM my_list_sync WHERE bpn IN (:bpns) OR id IN (:bpns)")
    fun deleteByBpns(bpns: List<String>)

    @Query("DELETE FROM my_list_sync WHERE (bpn IN (:bpns) OR id IN (:bpns)) AND listId = :listId")
    fun deleteByBpnsInList(bpns: List<String>, listId: String)

    @Query("DELETE FROM my_list_sync WHERE rowId = :rowId")
    fun deleteByRowId(rowId: Long)
}
