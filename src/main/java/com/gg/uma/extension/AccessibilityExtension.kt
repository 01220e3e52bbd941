package com.gg.uma.extension

import android.view.View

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
