/*
 * Implements slot fetching by handing both nullable arguments straight to the repository given at
 * construction.
 */
package com.gg.uma.feature.scheduleSlotSelector.usecase

import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector
import com.gg.uma.feature.scheduleSlotSelector.repository.ScheduleSlotSelectorRepository

class ScheduleSlotSelectorUseCaseImpl(
    private val scheduleSlotSelectorRepository: ScheduleSlotSelectorRepository
) : ScheduleSlotSelectorUseCase {

    override suspend fun getScheduleSlots(
        storeId: String?,
        usertype: String?
    ): Resource<out ScheduleSlotSelector> {
        // No checks or mapping happen here, so a null storeId or usertype reaches the repository
        // as is and its Resource is the result.
        return scheduleSlotSelectorRepository.getAvailableSlots(
            storeId,
            usertype
        )
    }
}
