package com.gg.uma.feature.onboard.selectstore.ui

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Shows the software keyboard for the focused view when [show], hides it from the screen's window otherwise. */
fun Fragment.showSoftwareKeyboard(show: Boolean) {
    val input = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
    val view = activity?.currentFocus ?: view ?: return
    if (show) {
        input.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    } else {
        input.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
