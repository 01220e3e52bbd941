package com.gg.uma.room

import androidx.room.Database
import androidx.room.RoomDatabase
import com.gg.uma.room.buildList.BuildListEntity

/** The items the user builds a shopping list from (build-list screen). */
@Database(entities = [BuildListEntity::class], version = 1, exportSchema = false)
abstract class MyListDataBase : RoomDatabase() {

    /** Empties the table (sign-out); done off the calling thread. */
    fun clearDatabase() {
        queryExecutor.execute { clearAllTables() }
    }
}
