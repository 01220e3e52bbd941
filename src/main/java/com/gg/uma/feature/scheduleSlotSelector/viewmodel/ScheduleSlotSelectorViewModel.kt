package com.gg.uma.feature.scheduleSlotSelector.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector
import com.gg.uma.feature.scheduleSlotSelector.usecase.ScheduleSlotSelectorUseCase
import com.gg.uma.feature.scheduleorder.model.SNSOrderPreference
import com.gg.uma.feature.scheduleorder.model.SlotPreference
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.launch
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The schedule part of the slot selector: the first open slots of the user's store, read for the
 * kind of user the picker is shown to, and the slot the user picks from them.
 */
class ScheduleSlotSelectorViewModel(
    private val userPreferences: UserPreferences,
    private val aemSupportPreferences: AEMSupportPreferences,
    private val scheduleSlotSelectorUseCase: ScheduleSlotSelectorUseCase
) : ViewModel() {

    private val _scheduleSlots = MutableLiveData<Resource<out ScheduleSlotSelector>>()

    /** Loading, then the store's slots or the failure. */
    val scheduleSlots: LiveData<Resource<out ScheduleSlotSelector>> get() = _scheduleSlots

    /** The id of the slot the user picked (null until one is). */
    var selectedSlotId: String? = null
        private set

    /** Reads the open slots of the user's store for a user of [userType]. */
    fun fetchScheduleSlots(userType: String?) {
        _scheduleSlots.value = Resource.loading(null)
        viewModelScope.launch {
            _scheduleSlots.value = scheduleSlotSelectorUseCase.getScheduleSlots(userPreferences.storeId, userType)
        }
    }

    /**
     * The user picked the slot [slotId]; only a slot of the last read counts. It becomes the
     * schedule order's slot preference (day, start and end as the order sheet shows them).
     */
    fun selectSlot(slotId: String?) {
        val slot = _scheduleSlots.value?.data?.availableSlots.orEmpty().firstOrNull { it.slotId == slotId } ?: return
        selectedSlotId = slotId
        val start = LocalDateTime.parse(slot.displayStartTS ?: slot.slotStartTS)
        val end = LocalDateTime.parse(slot.displayEndTS)
        SNSOrderPreference.setSlotPreference(
            SlotPreference(
                fulfillmentDay = start.format(DAY),
                slotStartTS = start.format(TIME),
                slotType = SLOT_TYPES[slot.slotType],
                slotEndTS = end.format(TIME)
            )
        )
    }

    private companion object {
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE", Locale.US)
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

        /** The slot windows as the schedule preference names them (ScheduleOrderViewModel maps them back). */
        val SLOT_TYPES = mapOf("ONEHR" to "1-hours", "TWOHR" to "2-hours", "FOURHR" to "4-hours")
    }
}
