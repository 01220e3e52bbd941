/*
 * Loads the DFTA zone as a UI model and reports edit-order and flash-slot state.
 */
package com.gg.uma.feature.dfta.usecase

import com.gg.uma.feature.zones.uimodel.AEMZone
import com.dornerel.mcommerce.android.repository.DataWrapper

interface DftaUseCase {
    suspend fun getZoneDftaFromApi(): DataWrapper<AEMZone?>
    fun isInEditOrderMode(): Boolean
    fun isFlashSlotSelect(): Boolean
}
