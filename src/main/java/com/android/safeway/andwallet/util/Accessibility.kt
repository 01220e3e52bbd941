package com.android.safeway.andwallet.util

import android.view.View
import android.view.accessibility.AccessibilityEvent

/**
 * Gives view the spoken description contentDescription and moves the screen reader to it; with
 * announce set, the description is also read out at once.
 */
fun requestVoiceOver(view: View, contentDescription: String?, announce: Boolean) {
    view.contentDescription = contentDescription
    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    if (announce && !contentDescription.isNullOrEmpty()) {
        view.announceForAccessibility(contentDescription)
    }
}
