package com.gg.uma.room

import android.content.Context
import androidx.room.Room

/**
 * Gives the app's Room databases, each opened once per process on the application context: the
 * main database (offers, rewards, recent searches, wine and marketplace cart counts), the
 * shopping-list database and the list-sync database. Callers read each one as a property or
 * through its getter; both give the same instance.
 */
class RoomDataBaseProvider private constructor(context: Context) {

    private val appContext: Context = context.applicationContext ?: context

    private val albertsonDataBaseLazy: AlbertsonDataBase by lazy {
        Room.databaseBuilder(appContext, AlbertsonDataBase::class.java, ALBERTSON_DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }

    val albertsonDataBase: AlbertsonDataBase
        @JvmName("albertsonDataBaseValue") get() = albertsonDataBaseLazy

    fun getAlbertsonDataBase(): AlbertsonDataBase = albertsonDataBaseLazy

    private val myListDataBaseLazy: MyListDataBase by lazy {
        Room.databaseBuilder(appContext, MyListDataBase::class.java, MY_LIST_DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }

    val myListDataBase: MyListDataBase
        @JvmName("myListDataBaseValue") get() = myListDataBaseLazy

    fun getMyListDataBase(): MyListDataBase = myListDataBaseLazy

    private val myListSyncDataBaseLazy: MyListSyncDataBase by lazy {
        Room.databaseBuilder(appContext, MyListSyncDataBase::class.java, MY_LIST_SYNC_DATABASE_NAME)
            .fallbackToDestructiveMigration()
            .build()
    }

    val myListSyncDataBase: MyListSyncDataBase
        @JvmName("myListSyncDataBaseValue") get() = myListSyncDataBaseLazy

    fun getMyListSyncDataBase(): MyListSyncDataBase = myListSyncDataBaseLazy

    companion object {
        private const val ALBERTSON_DATABASE_NAME = "albertson_database"
        private const val MY_LIST_DATABASE_NAME = "my_list_database"
        private const val MY_LIST_SYNC_DATABASE_NAME = "my_list_sync_database"

        @Volatile
        private var instance: RoomDataBaseProvider? = null

        @JvmStatic
        fun getInstance(context: Context): RoomDataBaseProvider =
            instance ?: synchronized(this) {
                instance ?: RoomDataBaseProvider(context).also { instance = it }
            }
    }
}
