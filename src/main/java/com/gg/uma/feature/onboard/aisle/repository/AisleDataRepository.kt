package com.gg.uma.feature.onboard.aisle.repository

import com.gg.uma.room.aisle.AisleDataEntity

/** The catalog aisles kept on the device for the deals and home "browse by aisle" views. */
interface AisleDataRepository {

    suspend fun getSavedAisleData(): List<AisleDataEntity>

    /** Replaces the saved aisles with [aisles]. */
    suspend fun saveAisleData(aisles: List<AisleDataEntity>)
}
