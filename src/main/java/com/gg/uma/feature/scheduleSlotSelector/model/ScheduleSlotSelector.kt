package com.gg.uma.feature.scheduleSlotSelector.model

import com.dornerel.mcommerce.android.model.slot.SlotDetails

/**
 * The slots a store offers for scheduling: the first open slots ([availableSlots]) and the one the
 * user holds already ([reservedSlot]), read for the store [storeId] and the kind of user
 * ([userType]) the slot picker is shown to.
 */
data class ScheduleSlotSelector(
    val storeId: String? = null,
    val userType: String? = null,
    val availableSlots: List<SlotDetails> = emptyList(),
    val reservedSlot: SlotDetails? = null
)
