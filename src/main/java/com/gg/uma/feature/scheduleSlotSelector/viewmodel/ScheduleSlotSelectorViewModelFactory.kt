/*
 * Builds the slot selector view model, pairing the two preference objects it holds with a use case
 * backed by a newly created repository.
 */
package com.gg.uma.feature.scheduleSlotSelector.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.gg.uma.feature.scheduleSlotSelector.repository.ScheduleSlotSelectorRepositoryImpl
import com.gg.uma.feature.scheduleSlotSelector.usecase.ScheduleSlotSelectorUseCaseImpl
import com.dornerel.mcommerce.android.preferences.AEMSupportPreferences
import com.dornerel.mcommerce.android.preferences.UserPreferences

/**
 * The cast to T is unchecked because create is generic, but the branch below only runs once the
 * requested class is known to accept the built view model.
 */
@Suppress("UNCHECKED_CAST")
class ScheduleSlotSelectorViewModelFactory(
    private val userPreferences: UserPreferences,
    private val aemSupportPreferences: AEMSupportPreferences
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true for the view model class itself or any supertype of it, such as
        // ViewModel; any other class throws with its name in the message.
        if (modelClass.isAssignableFrom(ScheduleSlotSelectorViewModel::class.java))
            return ScheduleSlotSelectorViewModel(
                userPreferences,
                aemSupportPreferences,
                ScheduleSlotSelectorUseCaseImpl(ScheduleSlotSelectorRepositoryImpl())
            ) as T
        else
            throw java.lang.IllegalArgumentException("View model not found:$modelClass")
    }
}
