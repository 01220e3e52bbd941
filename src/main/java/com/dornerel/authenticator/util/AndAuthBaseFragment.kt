package com.dornerel.authenticator.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dornerel.coreui.util.CoreUIUtils

/**
 * Base of the authenticator's screens: progress and alert dialogs, and the accessibility
 * announcement of inline field errors.
 */
open class AndAuthBaseFragment : Fragment() {

    /**
     * Shows an alert with title, message and an OK button.
     */
    fun showAlertDialog(context: Context, title: String?, message: String?) {
        CoreUIUtils.showAlertDialog(
            context, title, message, context.getString(android.R.string.ok), null, null
        )
    }

    /**
     * Shows the progress dialog with message. Nothing is shown without a context.
     */
    fun startProgressDialog(message: String?, context: Context?) {
        CoreUIUtils.showProgressDialog(context, message = message)
    }

    fun endProgressDialog() {
        CoreUIUtils.hideProgressDialog()
    }

    /**
     * Reads out the inline error shown in errorView. With moveFocus, accessibility focus then goes
     * to nextView, so the user lands on the button that retries.
     */
    fun announceInlineError(errorView: View, nextView: View? = null, moveFocus: Boolean = false) {
        val text = (errorView as? TextView)?.text ?: errorView.contentDescription
        if (!text.isNullOrEmpty()) {
            errorView.announceForAccessibility(text)
        }
        if (moveFocus && nextView != null) {
            nextView.requestFocus()
            nextView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }
}
