package com.gg.uma.feature.scheduleorder.ui.viewmodel

import com.gg.uma.base.viewmodel.BaseViewModel
import com.gg.uma.util.SingleLiveEvent

/**
 * [ScheduleOrderFlowViewModel] communicate between Activity and fragment for schedule
 */
class ScheduleOrderFlowViewModel : BaseViewModel() {

    /**
     * Receives event if user pressed on back button
     * @return [SingleLiveEvent] Events to remove previous fragment
     */

    val onBackPressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    /**
     * Receives event if user pressed the close icon
     */
    val onClosePressed: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    /**
     * Receives event to exit progressive flow
     */
    val exitProgressiveFlow: SingleLiveEvent<Any> by lazy { SingleLiveEvent() }

    /**
     * Carries true to lock bottom sheet dragging and false to unlock it.
     */
    val disableBottomSheetDrag: SingleLiveEvent<Boolean> by lazy { SingleLiveEvent() }

    /**
     * events to handle fragment back navigation
     */
    fun onBackPressed() {
        // Resolves to the property of the same name, not this function, so the event fires without
        // recursing.
        onBackPressed.call()
    }

    /**
     * Handle onClose events
     */
    fun onClosePressed() {
        onClosePressed.call()
    }

    /**
     * exit progressive flow
     */
    fun exitProgressiveFlow() {
        exitProgressiveFlow.call()
    }

    // Enables or disables bottom sheets dragging
    fun disableBottomSheetDrag(disable: Boolean = true) {
        // A bare call locks dragging; pass false to let the sheet drag again.
        disableBottomSheetDrag.value = disable
    }
}
