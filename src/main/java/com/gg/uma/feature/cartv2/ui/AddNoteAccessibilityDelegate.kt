package com.gg.uma.feature.cartv2.ui

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Has the screen reader read the note field as [a11yText] (the note, or the example title and
 * hint when empty, with the characters left) instead of the field's own text.
 */
class AddNoteAccessibilityDelegate(private val a11yText: String) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.text = a11yText
        info.hintText = null
        info.contentDescription = a11yText
    }
}
