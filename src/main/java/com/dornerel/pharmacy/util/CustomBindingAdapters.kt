package com.dornerel.pharmacy.util

import android.view.View
import androidx.databinding.BindingAdapter

/** Binding adapter: the view's selected state (selectors draw a selected view in their selected colours). */
@BindingAdapter("selectedState")
fun setSelectedState(view: View, selected: Boolean) {
    view.isSelected = selected
}
