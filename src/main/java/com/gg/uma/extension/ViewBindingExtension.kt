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

/** The wait before focus returns to a row, so the list has redrawn it first. */
private const val ADA_REFOCUS_DELAY_MS = 100L

/**
 * Gives the screen reader's focus back to the view [viewId] of this binding's layout (after a
 * row was redrawn or removed); nothing happens without an id.
 */
fun ViewBinding.regainAdaFocus(viewId: Int?, delay: Long = ADA_REFOCUS_DELAY_MS) {
    viewId ?: return
    requestAccessibilityFocus(viewId, delay, isAccessibilityFocusCleared = true)
}

/** [ViewBinding.regainAdaFocus] of [binding], for callers that hold the binding as an argument. */
@JvmName("regainAdaFocusOf")
fun regainAdaFocus(binding: ViewBinding, viewId: Int?, delay: Long = ADA_REFOCUS_DELAY_MS) =
    binding.regainAdaFocus(viewId, delay)
