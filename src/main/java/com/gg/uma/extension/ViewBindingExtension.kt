package com.gg.uma.extension

import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.viewbinding.ViewBinding

/**
 * After [delay] milliseconds, moves the screen reader's focus to the view [resourceId] inside this
 * binding's layout and has it read [content] (when given). With [isAccessibilityFocusCleared] the
 * view's focus is cleared first, so the reader announces it again even if it already had focus.
 */
fun ViewBinding.requestAccessibilityFocus(
    resourceId: Int,
    delay: Long = 0L,
    content: String? = null,
    isAccessibilityFocusCleared: Boolean = false
) {
    root.postDelayed({
        val target = root.findViewById<View>(resourceId) ?: return@postDelayed
        if (isAccessibilityFocusCleared) {
            target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
        }
        content?.let { target.contentDescription = it }
        target.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        target.performAccessibilityAction(android.view.accessibility.AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }, delay)
}
