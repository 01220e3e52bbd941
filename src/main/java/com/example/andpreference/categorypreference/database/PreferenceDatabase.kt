/*
 * Room database holding the preference table, reached through a companion singleton. setupDatabase
 * builds the database and stores it in instance, so getInstanceOfDB must only be called
 * afterwards; reading the lateinit property earlier throws. When Room first creates the database
 * file, the callback enqueues CategoryDatabaseWorker to fill in the default categories.
 */
package com.example.andpreference.categorypreference.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

@Database(entities = [PreferenceEntity::class], version = 1)
abstract class PreferenceDatabase: RoomDatabase() {

    abstract fun preferenceDao(): PreferenceDao

    companion object {
        @Volatile
        lateinit var instance: PreferenceDatabase
        fun getInstanceOfDB(): PreferenceDatabase {
            return instance
        }


        fun setupDatabase(context: Context): PreferenceDatabase {

            // Each call builds a new database and overwrites instance; the lock only keeps
            // concurrent calls from interleaving.
            synchronized(this) {
                instance = buildDatabase(context)

            }
            return instance
        }
        private fun buildDatabase(context: Context): PreferenceDatabase {
            return Room.databaseBuilder(context, PreferenceDatabase::class.java, DATABASE_NAME).addCallback(object: Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)

                    // Fill the freshly created database with the default categories
                    val request = OneTimeWorkRequestBuilder<CategoryDatabaseWorker>().build()
                    WorkManager.getInstance().enqueue(request)
                }
            }).build()
        }


    }


}
