/*
 * Both reads and writes go through the aisle DAO of the shared app database, on the IO dispatcher.
 */
package com.gg.uma.feature.onboard.aisle.repository

import android.content.Context
import com.gg.uma.room.AlbertsonDataBase
import com.gg.uma.room.RoomDataBaseProvider
import com.gg.uma.room.aisle.AisleDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Keeps the catalog aisles in the app database; database work runs off the main thread. */
class AisleDataRepositoryImpl(
    private val albertsonDataBase: AlbertsonDataBase
) : AisleDataRepository {

    override suspend fun getSavedAisleData(): List<AisleDataEntity> = withContext(Dispatchers.IO) {
        albertsonDataBase.provideAisleDataDao().getAll()
    }

    override suspend fun saveAisleData(aisles: List<AisleDataEntity>) = withContext(Dispatchers.IO) {
        val dao = albertsonDataBase.provideAisleDataDao()
        // Deleting first makes this a full replace: afterwards the table holds exactly aisles, and
        // an empty list clears it.
        dao.deleteAll()
        dao.insertAll(aisles)
    }

    companion object {
        /**
         * Each call builds a new repository around the provider's database.
         */
        @JvmStatic
        fun getInstance(context: Context): AisleDataRepositoryImpl =
            AisleDataRepositoryImpl(RoomDataBaseProvider.getInstance(context).albertsonDataBase)
    }
}
