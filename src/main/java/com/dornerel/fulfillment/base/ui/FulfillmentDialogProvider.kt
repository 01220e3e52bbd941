package com.dornerel.fulfillment.base.ui

import android.app.Dialog
import java.lang.ref.WeakReference

/**
 * Keeps the dialog the fulfillment screens show at the moment (one at a time), so the host can
 * avoid putting another dialog over it.
 */
object FulfillmentDialogProvider {

    private var currentDialog: WeakReference<Dialog>? = null

    /** Shows dialog as the current fulfillment dialog. */
    fun show(dialog: Dialog) {
        currentDialog = WeakReference(dialog)
        dialog.show()
    }

    /** True while the last fulfillment dialog shown is still on screen. */
    fun isCurrentDialogVisible(): Boolean = currentDialog?.get()?.isShowing == true
}
