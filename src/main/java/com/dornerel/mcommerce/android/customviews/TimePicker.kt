package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.adapters.TimePickerAdapter
import com.dornerel.mcommerce.android.model.slot.OrderSlotTime

/**
 * The order-info screen's slot wheel: the view model's slots of the selected day are shown through
 * [setTimes] (data binding); its handler ([setListPickerHandler]) is told when they are shown and
 * which slot the user picks. The screen moves to the slot the order holds ([setSelectedIndex]).
 */
class TimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListPickerView<OrderSlotTime>(context, attrs) {

    private var handler: TimePickerAdapter? = null
    private var times: List<OrderSlotTime> = emptyList()

    /** The selected slot, or null while the wheel is empty. */
    val selected: OrderSlotTime?
        get() = selectedItem

    fun setListPickerHandler(handler: TimePickerAdapter) {
        this.handler = handler
        onItemSelected = { item -> handler.onItemSelected(item) }
    }

    /**
     * Shows [list] (the first slot selected) and tells the handler the slots are loaded; the same
     * slots again (a rebind for another property) leave the wheel and its selection as they are.
     */
    fun setTimes(list: List<OrderSlotTime>?) {
        if (list.orEmpty() == times) return
        times = list.orEmpty().toList()
        setItems(times)
        if (times.isNotEmpty()) handler?.onLoaded()
    }

    /** Selects slot [index]; with [notifyListener] the handler is told, as if the user picked it. */
    fun setSelectedIndex(index: Int, notifyListener: Boolean) {
        if (index !in times.indices) return
        value = index
        if (notifyListener) handler?.onItemSelected(times[index])
    }
}
