/*
 * Subclasses a text view and reports Button as its accessibility class in two places, so
 * accessibility services describe it as a button whatever text it holds.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView

/**
 * A text that acts as a button: screen readers announce it as one.
 */
open class ButtonAnnouncingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Set after super has filled the node, so the button class stays on the node even if super
        // wrote another name.
        info.className = Button::class.java.name
    }
}
