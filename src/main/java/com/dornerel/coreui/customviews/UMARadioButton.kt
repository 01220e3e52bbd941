/*
 * Radio button that speaks its checked state as part of its label rather than as a checkable
 * state. Each constructor installs an accessibility delegate that rebuilds the node text and
 * description from one format string plus a selected or not-selected word. Checking the button
 * also triggers a spoken announcement. Repeated calls with an unchanged state do nothing.
 */
package com.dornerel.coreui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.radiobutton.MaterialRadioButton
import com.dornerel.coreui.R

@SuppressLint("ViewConstructor")
class UMARadioButton :
    com.google.android.material.radiobutton.MaterialRadioButton {

    /**
     * This is the class name reported to accessibility services in place of the default.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return "UMARadioButton"
    }

    /**
     * Constructors
     * @param context
     * @param attrs
     * @param defStyle
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupView()
    }

    /**
     * Constructors
     * @param context
     * @param attrs
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    /**
     * Constructors
     * @param context
     */
    constructor(context: Context) : super(context) {
        setupView()
    }


    /**
     * Replaces any delegate set earlier. All three constructors call this, so every instance has
     * one.
     */
    private fun setupView() {
        val updateCheckAccessibility = RadioButtonAccessibilityDelegate()
        accessibilityDelegate = updateCheckAccessibility
    }

    /**
     * Accessibility delegate for Radio Button
     */
    inner class RadioButtonAccessibilityDelegate : AccessibilityDelegate() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The node is not marked checkable, and the state is carried in the text through
            // getState instead.
            info.isCheckable = false
            info.text = context.getString(R.string.txt_radio_button_voice_over, text.toString(), getState())
            // The label prefers the content description over the visible text, and both strings
            // use the same label-and-state format.
            info.contentDescription = context.getString(R.string.txt_radio_button_voice_over, (contentDescription ?: text).toString(), getState())
        }
    }

    /**
     * Set checked state
     * @param checked
     */
    override fun setChecked(checked: Boolean) {
        // Nothing to do when the state is unchanged
        if (checked == isChecked) return

        super.setChecked(checked)

        if (checked) {
            // Only checking triggers an announcement, and unchecking is silent. The state slot is
            // filled with an empty string, so only the label is spoken.
            announceForAccessibility(context.getString(R.string.txt_radio_button_voice_over, text.toString(), ""))
        }
    }

    private fun getState(): String {
        // Reads the current checked state each time, so the node info always matches the button.
        return if (isChecked) context.getString(R.string.txt_selected) else context.getString(R.string.txt_not_selected)
    }

}
