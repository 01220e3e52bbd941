package com.gg.uma.feature.mylist.repository

import android.content.Context
import com.gg.uma.common.UMASystemPreference
import com.gg.uma.feature.clip.datamapper.ClipOfferDataMapper
import com.gg.uma.feature.mylist.datasource.MemoryUnreadCountDataSource
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.obdaria.listservices.database.MyListDatabase
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * The shopping list's data source: the local list and deal databases, the unread-count cache and
 * the user's store as the list was last synced for.
 */
class ShoppingListRepository(
    private val context: Context,
    private val preference: UMASystemPreference,
    private val database: AlbertsonDataBase,
    private val myListDatabase: MyListDatabase,
    private val unreadCountDataSource: MemoryUnreadCountDataSource,
    private val clipOfferDataMapper: ClipOfferDataMapper
) {

    private val userPreferences by lazy { UserPreferences(context) }

    /** The store the list (and its clipped deals) was last synced for; null before any store. */
    fun fetchLastSyncedStoreId(): String? = userPreferences.storeId?.takeIf { it.isNotBlank() }

    /** The zip code of the user's store. */
    fun fetchStoreZipCode(): String? = userPreferences.postalCode?.takeIf { it.isNotBlank() }

    companion object {
        @Volatile
        private var instance: ShoppingListRepository? = null

        /** One repository per process, on the application context. */
        @JvmStatic
        fun getInstance(context: Context): ShoppingListRepository =
            instance ?: synchronized(this) {
                instance ?: (context.applicationContext ?: context).let { appContext ->
                    ShoppingListRepository(
                        appContext,
                        UMASystemPreference.getInstance(appContext),
                        RoomDataBaseProvider.getInstance(appContext).getAlbertsonDataBase(),
                        MyListDatabase.getInstanceOfDB(),
                        MemoryUnreadCountDataSource,
                        ClipOfferDataMapper()
                    )
                }.also { instance = it }
            }
    }
}
