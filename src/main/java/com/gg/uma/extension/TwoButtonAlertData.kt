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
) {
    /** The same alert with the positive button's action as a plain lambda. */
    constructor(
        title: String?,
        message: String?,
        positiveButtonText: String?,
        onPositiveButtonClick: () -> Unit,
        negativeButtonText: String?
    ) : this(title, message, positiveButtonText, View.OnClickListener { onPositiveButtonClick() }, negativeButtonText, null)

    /** The same alert with the buttons' labels given as names. */
    constructor(
        title: String?,
        message: String?,
        positiveButtonName: String?,
        positiveButtonClickListener: View.OnClickListener?,
        negativeButtonName: String?
    ) : this(title, message, positiveButtonName, positiveButtonClickListener, negativeButtonName, null)

    /** The same alert with title and message given as the positive button's title and message. */
    constructor(
        positiveButtonTitle: String?,
        positiveButtonMessage: String?,
        positiveButtonText: String?,
        positiveButtonClick: () -> Unit,
        negativeButtonText: String?,
        isCancelable: Boolean = true
    ) : this(positiveButtonTitle, positiveButtonMessage, positiveButtonText, View.OnClickListener { positiveButtonClick() }, negativeButtonText, null, 0, isCancelable)
}
