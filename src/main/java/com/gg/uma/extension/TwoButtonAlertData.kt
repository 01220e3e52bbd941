package com.gg.uma.extension

import android.view.View

/**
 * The content of a two-button alert (see [showTwoButtonAlertDialog]): title, message, the
 * positive and negative buttons' labels and actions, an optional icon (0 for none) and whether
 * tapping outside closes it. A button with a null label is not shown.
 */
data class TwoButtonAlertData(
    val title: String? = null,
    val message: String? = null,
    val positiveBtnText: String? = null,
    val onPositiveBtnClickListener: View.OnClickListener? = null,
    val negativeBtnText: String? = null,
    val onNegativeBtnClickListener: View.OnClickListener? = null,
    val iconResId: Int = 0,
    val isCancelable: Boolean = true
)
