package com.gg.uma.feature.mylist.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar

/**
 * The blocking spinner shown while a list action (adding several items, moving them to the cart)
 * runs. One dialog at a time: showing again first closes the one that is open.
 */
object MyListProgressDialog {

    private var dialog: Dialog? = null

    /** Shows the spinner; does nothing without a context or on a finishing activity. */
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
