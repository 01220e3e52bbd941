package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.model.slot.OrderSlotDate
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

/**
 * Told what happens in the order-info date and time pickers: a list shown (loaded) and an item
 * picked.
 */
interface OrderInfoPickerListener {
    fun onDatePickerLoaded()
    fun onTimePickerLoaded()
    fun onDatePickerItemSelected(item: OrderSlotDate, index: Int)
    fun onTimePickerItemSelected(item: OrderSlotTime)
}
