package com.gg.uma.feature.marketplace.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import java.lang.ref.WeakReference

/**
 * The blocking progress dialog shown while the app opens a marketplace seller's landing screen.
 * One dialog at a time: showing again first closes the one that is open.
 */
object MarketplaceProgressDialog {

    private var dialog: WeakReference<Dialog>? = null

    /** Shows a spinner with "Taking you to [sellerName]"; does nothing on a finishing activity. */
    @JvmStatic
    fun createAndDisplayDialog(context: Context?, sellerName: String) {
        context ?: return
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        dismiss()
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            val padding = (24 * context.resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            addView(ProgressBar(context))
            addView(TextView(context).apply {
                gravity = Gravity.CENTER
                text = if (sellerName.isBlank()) "Loading…" else "Taking you to $sellerName"
            })
        }
        dialog = WeakReference(Dialog(context).apply {
            setCancelable(false)
            setContentView(content)
            show()
        })
    }

    /** Closes the dialog if one is showing. */
    @JvmStatic
    fun dismiss() {
        dialog?.get()?.let { if (it.isShowing) runCatching { it.dismiss() } }
        dialog = null
    }
}
