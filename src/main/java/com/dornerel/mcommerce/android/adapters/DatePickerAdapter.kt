package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.customviews.TimePicker
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

/**
 * Handler of the order-info date picker. A day the user picks becomes the description of the
 * linked [timePicker] (accessibility: its slots are that day's) and is passed to [listener].
 */
class DatePickerAdapter(
    private val timePicker: TimePicker,
    private val listener: OrderInfoPickerListener
) {
    fun onLoaded() {
        listener.onDatePickerLoaded()
    }

    fun onItemSelected(item: OrderSlotDate, index: Int) {
        timePicker.contentDescription = item.toString()
        listener.onDatePickerItemSelected(item, index)
    }
}
