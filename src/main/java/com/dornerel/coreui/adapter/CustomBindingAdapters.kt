@file:JvmName("CustomBindingAdaptersKt")
@file:JvmMultifileClass

package com.dornerel.coreui.adapter

import android.view.View
import androidx.databinding.BindingAdapter
import com.dornerel.coreui.customviews.UMAProgressDialog

/*
 * Binding adapters of the core UI's adapters.
 */

/** Sets listener as the view's click listener, passing a double tap on only once (see DebounceOnClickListener). */
@BindingAdapter("clickWithDebouncer")
fun setClickWithDebouncer(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener?.let { DebounceOnClickListener(it) })
}

/** While disable is true, the progress overlay takes the touches, so the views under it get none. */
@BindingAdapter("disableUserInteraction")
fun setDisableUserInteraction(view: UMAProgressDialog, disable: Boolean) {
    view.isClickable = disable
    view.isFocusable = disable
}
