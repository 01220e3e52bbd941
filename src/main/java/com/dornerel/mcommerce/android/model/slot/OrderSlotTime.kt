package com.dornerel.mcommerce.android.model.slot

import java.util.Locale

/**
 * One slot of the order-info time picker: the slot id, its time text, the fee that applies to the
 * cart, its window (ONEHR, TWOHR, FOURHR), whether the fee is waived, its service and delivery
 * types, whether the user holds it already, and its kind ([type], e.g. a flash slot).
 */
data class OrderSlotTime(
    val slotId: String,
    val time: String,
    val slotFee: Double = 0.0,
    val slotWindow: String? = null,
    val deliveryFeeWaived: Boolean = false,
    val serviceType: String = "",
    val deliveryType: String = "",
    val currentlyReserved: Boolean = false,
    val type: String? = null
) {
    /** The picker's text: the time, then the fee when one is charged. */
    override fun toString(): String =
        if (deliveryFeeWaived || slotFee <= 0.0) time else String.format(Locale.US, "%s  $%.2f", time, slotFee)
}
