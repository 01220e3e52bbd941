package com.dornerel.mcommerce.android.adapters

import com.dornerel.mcommerce.android.customviews.ETATimePicker

/**
 * Handler of one arrival-time wheel ([picker]): an item the user picks is read out as the
 * wheel's description (accessibility) and passed to [listener].
 */
class ETATimePickerAdapter(
    private val picker: ETATimePicker,
    private val listener: ETAPickerListener
) {
    fun onItemSelected(item: String) {
        picker.contentDescription = item
        listener.onTimePickerItemSelected(item)
    }
}
