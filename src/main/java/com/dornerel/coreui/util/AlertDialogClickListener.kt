package com.dornerel.coreui.util

/**
 * Button callbacks of the alert shown by CoreUIUtils.showAlertDialog. Both default to doing
 * nothing, so a caller overrides only the button it cares about; the dialog closes either way.
 */
interface AlertDialogClickListener {
    fun onClickPositiveButton() {}

    fun onClickNegativeButton() {}
}
