package com.dornerel.mcommerce.android.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dornerel.coreui.customviews.ListPicker.ListPickerView
import com.dornerel.mcommerce.android.adapters.ETATimePickerAdapter

/**
 * One wheel of the manual arrival-time page (hours, minutes or am/pm): the page's view model
 * fills its items (data binding), and the item the user picks goes to its handler
 * ([setListPickerHandler]). The page enables or locks the wheel ([listView]) and moves it
 * ([selectedIndex]) as the other wheels change.
 */
class ETATimePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ListPickerView<String>(context, attrs) {

    /** The view the user scrolls (the wheel itself). */
    val listView: View
        get() = this

    /** Position of the selected item; setting it moves the wheel without telling the handler. */
    var selectedIndex: Int
        get() = value
        set(index) {
            value = index.coerceIn(minValue, maxValue)
        }

    /** The selected item's text, or null while the wheel is empty. */
    val selected: String?
        get() = selectedItem

    /** [handler] is told each item the user picks. */
    fun setListPickerHandler(handler: ETATimePickerAdapter) {
        onItemSelected = { item -> handler.onItemSelected(item) }
    }
}
