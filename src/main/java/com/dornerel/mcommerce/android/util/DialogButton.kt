package com.dornerel.mcommerce.android.util

import android.content.DialogInterface

/**
 * A dialog button: its [text] and what a tap does ([listener]; null just closes the dialog).
 */
class DialogButton @JvmOverloads constructor(
    var text: String?,
    var listener: DialogInterface.OnClickListener? = null
) {
    /** Kotlin form: [action] runs with the dialog and the tapped button's index. */
    constructor(text: String?, action: (DialogInterface, Int) -> Unit) :
        this(text, DialogInterface.OnClickListener { dialog, which -> action(dialog, which) })
}
