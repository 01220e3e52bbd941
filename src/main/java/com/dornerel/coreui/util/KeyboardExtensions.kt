package com.dornerel.coreui.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Hides the soft keyboard as soon as the user scrolls [view] (a drag on it), so a form's
 * keyboard does not cover the fields being scrolled to. The touch still reaches the view.
 */
@SuppressLint("ClickableViewAccessibility")
fun hideKeyboardOnScroll(view: View, context: Context) {
    view.setOnTouchListener { touched, event ->
        if (event.action == MotionEvent.ACTION_MOVE) {
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(touched.windowToken, 0)
        }
        false
    }
}

/** [hideKeyboardOnScroll] for a view of this activity. */
fun Activity.hideKeyboardOnScroll(view: View) = hideKeyboardOnScroll(view, this)
