/*
 * Declares how schedule slots are fetched for a store and user type, wrapped in a Resource.
 */
package com.gg.uma.feature.scheduleSlotSelector.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector

interface ScheduleSlotSelectorUseCase {
    suspend fun getScheduleSlots(
        storeId: String?,
        usertype: String?
    ): Resource<out ScheduleSlotSelector>
}
