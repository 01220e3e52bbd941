package com.dornerel.mcommerce.android.adapters

/** Told the arrival time picked in the ETA time picker; listeners add their own handling. */
interface ETAPickerListener {
    fun onTimePickerItemSelected(item: String) {
    }
}
