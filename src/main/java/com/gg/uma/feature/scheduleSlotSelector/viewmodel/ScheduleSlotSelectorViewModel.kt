package com.gg.uma.feature.scheduleSlotSelector.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gg.uma.common.Resource
import com.gg.uma.feature.scheduleSlotSelector.model.ScheduleSlotSelector
import com.gg.uma.feature.scheduleSlotSelector.usecase.ScheduleSlotSelectorUseCase
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences
import kotlinx.coroutines.launch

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

    /** The user picked the slot [slotId]; only a slot of the last read counts. */
    fun selectSlot(slotId: String?) {
        val slots = _scheduleSlots.value?.data?.availableSlots.orEmpty()
        if (slots.any { it.slotId == slotId }) selectedSlotId = slotId
    }
}
