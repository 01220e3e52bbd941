package com.gg.uma.feature.scheduleSlotSelector.repository

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector

/** Reads the slots a store offers for scheduling. */
interface ScheduleSlotSelectorRepository {
    suspend fun getAvailableSlots(storeId: String?, usertype: String?): Resource<out ScheduleSlotSelector>
}
