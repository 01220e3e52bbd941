/*
 * Hides the soft keyboard for whichever view in an activity currently has focus.
 */
package com.dornerel.chat.util

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

class Utils {
    companion object {
        @JvmStatic
        fun hideKeyboard(activity: Activity) {
            val view = activity.currentFocus
            // With no focused view there is no window token, so nothing happens.
            if (view != null) {
                val imm: InputMethodManager = activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        }

    }
}
