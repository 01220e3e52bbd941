package com.dornerel.coreui.customviews.ListPicker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A wheel from which one item of a list is picked; each item is shown by its text (toString).
 * onItemSelected is told of the item picked.
 */
open class ListPickerView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    private var items: List<T> = emptyList()

    var onItemSelected: ((T) -> Unit)? = null

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        setOnValueChangedListener { _, _, newVal -> items.getOrNull(newVal)?.let { onItemSelected?.invoke(it) } }
    }

    /** Shows data as the wheel's items, the first one selected. */
    fun setItems(data: List<T>) {
        items = data
        displayedValues = null
        minValue = 0
        maxValue = (data.size - 1).coerceAtLeast(0)
        displayedValues = if (data.isEmpty()) arrayOf("") else data.map { it.toString() }.toTypedArray()
        value = 0
    }

    /** The item selected, or null when the list is empty. */
    val selectedItem: T?
        get() = items.getOrNull(value)
}
