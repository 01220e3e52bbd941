package com.android.safeway.andwallet.util

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.databinding.ViewDataBinding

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

/** True when a screen reader (touch exploration) is on. */
fun Context.isAdaEnabled(): Boolean =
    (getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)
        ?.let { it.isEnabled && it.isTouchExplorationEnabled } == true

/** Moves the screen reader to the view [viewId] of this binding's layout once the layout is drawn. */
fun ViewDataBinding.regainAdaFocus(viewId: Int) {
    root.post { root.findViewById<View>(viewId)?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED) }
}
