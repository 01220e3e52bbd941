package com.dornerel.twowaycomm.ui

import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset

/**
 * Clears focus and keyboard when tapping outside input fields.
 *
 * This should be called when the user taps on empty space in the chat
 * to dismiss the keyboard and remove focus from any text input fields.
 */
internal class ClearFocusOnTap(
    private val focusManager: FocusManager,
    private val activity: AppCompatActivity?
) : (Offset) -> Unit {
    /**
     * The tap position is ignored; any tap clears focus.
     */
    override fun invoke(pointerOffset: Offset) {
        focusManager.clearFocus()
        // With no activity or no focused view, only Compose focus is cleared. Otherwise the
        // keyboard is hidden using the focused view's window token.
        activity?.let { act ->
            act.currentFocus?.let { currentFocusView ->
                val inputMethodManager = act.getSystemService(
                    android.content.Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager?
                inputMethodManager?.hideSoftInputFromWindow(
                    currentFocusView.windowToken,
                    0
                )
            }
        }
    }
}
