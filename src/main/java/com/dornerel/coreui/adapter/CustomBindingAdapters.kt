package com.dornerel.coreui.adapter

import android.view.View
import androidx.databinding.BindingAdapter

/*
 * Binding adapters of the core UI's adapters.
 */

/** Sets listener as the view's click listener, passing a double tap on only once (see DebounceOnClickListener). */
@BindingAdapter("clickWithDebouncer")
fun setClickWithDebouncer(view: View, listener: View.OnClickListener?) {
    view.setOnClickListener(listener?.let { DebounceOnClickListener(it) })
}
