package com.gg.uma.extension

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * While [prevent] is true, screen readers skip this view and everything inside it (a tooltip over
 * the list is read instead); false gives the view back to the system's default.
 */
fun View.preventVoiceOver(prevent: Boolean) {
    importantForAccessibility = if (prevent) {
        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
    } else {
        View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
    }
}

/**
 * Screen readers read [description] for this view in place of its own text (e.g. a note field
 * announced with its hint, header and labels).
 */
fun View.applyAccessibilityDelegate(description: String) {
    ViewCompat.setAccessibilityDelegate(this, object : AccessibilityDelegateCompat() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.contentDescription = description
        }
    })
}

/** Sets [description] (default: the current one) and focuses it for screen readers; [announce] also reads it out now. */
fun View.requestVoiceOver(description: String? = contentDescription?.toString(), announce: Boolean = false) {
    contentDescription = description
    sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
    if (announce && !description.isNullOrEmpty()) announceForAccessibility(description)
}

/** Moves the screen reader's focus to this view (it is then read out). */
fun View.gainAccessibilityFocus() {
    performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    sendAccessibilityEvent(android.view.accessibility.AccessibilityEvent.TYPE_VIEW_FOCUSED)
}
