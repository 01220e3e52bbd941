package com.gg.uma.feature.productdetail.ui

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Keeps the one "item limit reached" message of made-to-order products, so that a new one is shown
 * only when the last has gone.
 */
object MtoDismissibleUi {

    var itemLimitToastSnackbar: Snackbar? = null
        private set

    /**
     * Shows [message] over [view], above [anchorView] when one is given, and remembers the bar.
     */
    fun showItemLimitToast(view: View, anchorView: View?, message: String?) {
        if (message.isNullOrEmpty()) return
        val snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG)
        anchorView?.let { snackbar.anchorView = it }
        snackbar.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                if (itemLimitToastSnackbar === transientBottomBar) itemLimitToastSnackbar = null
            }
        })
        itemLimitToastSnackbar = snackbar
        snackbar.show()
    }
}
