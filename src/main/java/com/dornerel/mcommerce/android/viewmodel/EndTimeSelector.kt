/*
 * Gives a slot's displayEndTS, parsed with OrderInfoViewModel.inputDateFormat, as epoch
 * milliseconds for comparison.
 */
package com.dornerel.mcommerce.android.viewmodel

import com.dornerel.mcommerce.android.model.slot.SlotDetails

internal object EndTimeSelector : (SlotDetails) -> Comparable<*> {
    override fun invoke(it: SlotDetails) =
        OrderInfoViewModel.inputDateFormat.parse(it.displayEndTS).time
}
