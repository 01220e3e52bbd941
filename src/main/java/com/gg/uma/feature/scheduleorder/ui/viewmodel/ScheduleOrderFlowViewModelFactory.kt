package com.gg.uma.feature.scheduleorder.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** Creates the [ScheduleOrderFlowViewModel] that the schedule-order screens share through their activity. */
class ScheduleOrderFlowViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        require(modelClass.isAssignableFrom(ScheduleOrderFlowViewModel::class.java)) { "View model not found:$modelClass" }
        return ScheduleOrderFlowViewModel() as T
    }
}
