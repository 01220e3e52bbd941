/*
 * Gives a slot's displayStartTS, parsed with OrderInfoViewModel.inputDateFormat, as epoch
 * milliseconds, usable as comparison key.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.slot.SlotDetails

internal object StartTimeSelector : (SlotDetails) -> Comparable<*> {
    override fun invoke(it: SlotDetails) =
        OrderInfoViewModel.inputDateFormat.parse(it.displayStartTS).time
}
