package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.adapters.DatePickerAdapter
import com.dornerel.mcommerce.android.model.slot.OrderSlotDate

/**
 * The order-info screen's day wheel: the view model's days are shown through [setDates] (data
 * binding); its handler ([setListPickerHandler]) is told when they are shown and which day the
 * user picks. The screen selects a day itself ([setSelectedIndex]) and redraws one day
 * ([updateItemAtIndex]) when its promotion flag changes.
 */
class DatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListPickerView<OrderSlotDate>(context, attrs) {

    private var handler: DatePickerAdapter? = null
    private var dates: List<OrderSlotDate> = emptyList()

    /** The selected day, or null while the wheel is empty. */
    val selected: OrderSlotDate?
        get() = selectedItem

    fun setListPickerHandler(handler: DatePickerAdapter) {
        this.handler = handler
        onItemSelected = { item -> handler.onItemSelected(item, value) }
    }

    /**
     * Shows [list] (the first day selected) and tells the handler the days are loaded; the same
     * days again (a rebind for another property) leave the wheel, its selection and the days'
     * flags ([updateItemAtIndex]) as they are.
     */
    fun setDates(list: List<OrderSlotDate>?) {
        if (list.orEmpty().map { it.ts } == dates.map { it.ts }) return
        dates = list.orEmpty().toList()
        setItems(dates)
        handler?.onLoaded()
    }

    /** Selects day [index]; with [notifyListener] the handler is told, as if the user picked it. */
    fun setSelectedIndex(index: Int, notifyListener: Boolean) {
        if (index !in dates.indices) return
        value = index
        if (notifyListener) handler?.onItemSelected(dates[index], index)
    }

    /** Replaces day [index] with [item], keeping the selection. */
    fun updateItemAtIndex(item: OrderSlotDate, index: Int) {
        if (index !in dates.indices) return
        val current = value
        dates = dates.toMutableList().also { it[index] = item }
        setItems(dates)
        value = current
    }
}
