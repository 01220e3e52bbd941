package com.gg.uma.feature.cartv2.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The blocking spinner the cart shows while it reads or updates the cart. One dialog at a time:
 * showing again first closes the one that is open.
 */
object CartProgressDialog {

    private var dialog: Dialog? = null

    /** Shows the spinner; does nothing on a finishing or destroyed activity. */
    @JvmStatic
    fun createAndDisplayDialog(context: Context?) {
        context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dismiss()
        val content = LinearLayout(context).apply {
            gravity = Gravity.CENTER
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
        }
        dialog = Dialog(context).apply {
            setCancelable(false)
            setContentView(content)
            show()
        }
    }

    /** Closes the spinner if one is showing. */
    @JvmStatic
    fun dismiss() {
        dialog?.let { if (it.isShowing) runCatching { it.dismiss() } }
        dialog = null
    }
}
