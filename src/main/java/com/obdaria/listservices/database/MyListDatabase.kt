package com.obdaria.listservices.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

private const val MY_LIST_DATABASE_NAME = "my-list-db"

/**
 * The shopping list kept on the device, so the list shows and changes while offline and is synced
 * later.
 */
@Database(
    entities = [
        ShoppingListEntity::class,
        ShoppingItemRelatedOffersEntity::class,
        AisleListEntity::class,
        FreeFormTextEntity::class
    ],
    version = 1
)
abstract class MyListDatabase : RoomDatabase() {

    abstract fun myListDao(): MyListDAO

    companion object {
        @Volatile
        lateinit var instance: MyListDatabase

        /**
         * Throws if setupDatabase has not run yet.
         */
        @JvmStatic
        fun getInstanceOfDB(): MyListDatabase = instance

        /**
         * Opens the database; called once at app start.
         */
        fun setupDatabase(context: Context): MyListDatabase {
            synchronized(this) {
                instance = Room.databaseBuilder(
                    context.applicationContext ?: context, MyListDatabase::class.java, MY_LIST_DATABASE_NAME
                ).build()
            }
            return instance
        }
    }
}
