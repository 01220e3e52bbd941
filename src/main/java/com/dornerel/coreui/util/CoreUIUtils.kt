package com.dornerel.coreui.util

import android.app.ProgressDialog
import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog

/**
 * Dialog, keyboard and unit helpers shared by the modules' screens. One alert and one progress
 * dialog are kept at a time: showing a new one closes the one before.
 */
object CoreUIUtils {

    /**
     * The alert on screen, if any. Screens that build their own alert store it here so that the
     * next alert replaces it.
     */
    var alertDialog: AlertDialog? = null
        set(value) {
            field = value
            // A dismissed alert is let go, so it does not keep its finished screen in memory.
            value?.setOnDismissListener { if (alertDialog === it) alertDialog = null }
        }

    private var progressDialog: ProgressDialog? = null

    /**
     * Hides the soft keyboard opened for view's window. Nothing happens without a view.
     */
    fun hideKeyboard(context: Context, view: View?) {
        val token = view?.windowToken ?: return
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(token, 0)
    }

    /**
     * Shows a progress dialog with message, replacing any progress dialog already shown. Nothing
     * is shown without a context.
     */
    @Suppress("DEPRECATION")
    fun showProgressDialog(
        context: Context?,
        title: String? = null,
        message: String?,
        cancelable: Boolean = false
    ) {
        hideProgressDialog()
        context ?: return
        progressDialog = ProgressDialog(context).apply {
            title?.let { setTitle(it) }
            setMessage(message)
            isIndeterminate = true
            setCancelable(cancelable)
            show()
        }
    }

    /**
     * Closes the progress dialog opened by showProgressDialog, if it is still showing.
     */
    fun hideProgressDialog() {
        progressDialog?.let { dialog ->
            if (dialog.isShowing) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    // the window it belonged to is gone already
                }
            }
        }
        progressDialog = null
    }

    /**
     * Shows an alert with title, msg and up to two buttons; a button whose text is null or empty
     * is left out. The listener hears which button was pressed. The previous alert is closed
     * first. Nothing is shown without a context.
     */
    fun showAlertDialog(
        context: Context?,
        title: String?,
        msg: String?,
        positiveBtnText: String?,
        negativeBtnText: String?,
        alertDialogClickListener: AlertDialogClickListener?
    ) {
        alertDialog?.dismiss()
        alertDialog = null
        context ?: return
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(msg)
            .setCancelable(false)
        if (!positiveBtnText.isNullOrEmpty()) {
            builder.setPositiveButton(positiveBtnText) { dialog, _ ->
                dialog.dismiss()
                alertDialogClickListener?.onClickPositiveButton()
            }
        }
        if (!negativeBtnText.isNullOrEmpty()) {
            builder.setNegativeButton(negativeBtnText) { dialog, _ ->
                dialog.dismiss()
                alertDialogClickListener?.onClickNegativeButton()
            }
        }
        alertDialog = builder.create().also { it.show() }
    }

    /**
     * dp converted to pixels at the screen density of context.
     */
    fun convertDpToPixel(dp: Int, context: Context): Float =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics
        )

    /**
     * px converted to dp at the screen density of context.
     */
    fun convertPixelsToDp(px: Int, context: Context): Float =
        px / context.resources.displayMetrics.density

    /**
     * True while an accessibility service with touch exploration, such as a screen reader, is on.
     */
    fun isAccessibilityEnabled(context: Context?): Boolean {
        val manager =
            context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager
                ?: return false
        return manager.isEnabled && manager.isTouchExplorationEnabled
    }
}
