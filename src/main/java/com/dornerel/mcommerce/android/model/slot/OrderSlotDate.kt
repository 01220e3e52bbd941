package com.dornerel.mcommerce.android.model.slot

import java.util.Date

/**
 * One day of the order-info date picker: the day ([ts]), its weekday and date texts, whether the
 * order may hold items whose promotion expires that day, and its position in the picker.
 */
data class OrderSlotDate(
    val ts: Date,
    val day: String,
    val date: String,
    val possibleExpiryItems: Boolean = false,
    val index: Int? = null
) {
    /** The picker's text: weekday and date, marked when promotions may expire that day. */
    override fun toString(): String = "$day, $date" + if (possibleExpiryItems) " *" else ""
}
