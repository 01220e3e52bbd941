package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.customviews.DatePicker
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

/**
 * Handler of the order-info time picker. A slot the user picks is read out with the day selected
 * in the linked [datePicker] (accessibility) and passed to [listener].
 */
class TimePickerAdapter(
    private val datePicker: DatePicker,
    private val listener: OrderInfoPickerListener
) {
    fun onLoaded() {
        listener.onTimePickerLoaded()
    }

    fun onItemSelected(item: OrderSlotTime) {
        datePicker.selected?.let { day -> datePicker.rootView?.announceForAccessibility("$day, ${item.time}") }
        listener.onTimePickerItemSelected(item)
    }
}
