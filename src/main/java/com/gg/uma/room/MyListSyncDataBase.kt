package com.gg.uma.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.gg.uma.room.myListSync.MyListSyncDao
import com.gg.uma.room.myListSync.MyListSyncEntity

/** The shopping list changes waiting to be synced with the list service. */
@Database(entities = [MyListSyncEntity::class], version = 1, exportSchema = false)
abstract class MyListSyncDataBase : RoomDatabase() {

    abstract fun provideMyListSyncDao(): MyListSyncDao

    /** Empties the table (sign-out); done off the calling thread. */
    fun clearDatabase() {
        queryExecutor.execute { clearAllTables() }
    }
}
