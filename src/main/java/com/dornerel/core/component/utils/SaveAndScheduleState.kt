package com.dornerel.core.component.utils

/**
 * Set when a partner web view (such as Schedule and Save) was closed, so screens that show
 * subscription data know to reload it; they clear it once they did.
 */
@Volatile
private var saveAndScheduledDialogDismissed = false

fun isSaveAndScheduledDialogDismiss(): Boolean = saveAndScheduledDialogDismissed

fun isSaveAndScheduledDialogDismiss(dismissed: Boolean) {
    saveAndScheduledDialogDismissed = dismissed
}
