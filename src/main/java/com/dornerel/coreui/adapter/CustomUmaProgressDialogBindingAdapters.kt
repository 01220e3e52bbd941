package com.dornerel.coreui.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.UMAProgressDialog

/*
 * Binding adapters of UMAProgressDialog, the progress overlay of the screens.
 */

/** Shows the overlay while visible is true; gone otherwise. */
@BindingAdapter("umaProgressVisible")
fun setVisibility(view: UMAProgressDialog, visible: Boolean) {
    view.show = visible
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
