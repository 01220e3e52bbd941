package com.gg.uma.util

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * Screen-reader helpers for custom controls.
 */
object AccessibilityUtils {

    /**
     * Makes the screen reader announce a tap on [view] as [clickActionLabel] ("double tap to
     * <label>") instead of the generic "activate".
     */
    @JvmStatic
    fun setAccessibilityDelegate(view: View, clickActionLabel: String) {
        ViewCompat.setAccessibilityDelegate(view, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        AccessibilityNodeInfoCompat.ACTION_CLICK, clickActionLabel
                    )
                )
            }
        })
    }
}
