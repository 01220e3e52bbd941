/*
 * Declares the contract for fetching the zone response from the network and reading two
 * order-state flags.
 */
package com.gg.uma.feature.dfta.repository

import com.gg.uma.api.model.aem_parity.AEMParityZoneResponse
import com.dornerel.mcommerce.android.repository.DataWrapper

interface DftaRepository {
    suspend fun getZoneDftaFromApi(): DataWrapper<AEMParityZoneResponse>
    fun isFlashSlotSelected(): Boolean
    fun isInEditOrderMode(): Boolean
}
