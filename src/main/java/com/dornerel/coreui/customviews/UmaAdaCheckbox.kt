/*
 * Subclasses MaterialCheckBox to change what screen readers hear. Each constructor installs an
 * inner accessibility delegate. The delegate builds the node's text and content description from
 * one string resource that combines the label with the current state, and it marks the node as not
 * checkable. setChecked speaks the state string only when the box changes from unchecked to
 * checked.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.google.android.material.checkbox.MaterialCheckBox
import com.dornerel.coreui.R

class UmaAdaCheckbox : MaterialCheckBox {

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        setupView()
    }


    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setupView()
    }

    constructor(context: Context) : super(context) {
        setupView()
    }

    private fun setupView() {
        accessibilityDelegate = CheckBoxAccessibilityDelegate()
    }

    override fun setChecked(checked: Boolean) {
        // Calls that leave the state unchanged are ignored, so setting the same value twice
        // announces nothing; unchecking changes the state silently.
        if (checked != isChecked) {
            super.setChecked(checked)
            if(checked)
                announceForAccessibility(getState())
        }
    }

    private fun getState(): String {
        return if (isChecked) context.getString(R.string.txt_checked) else context.getString(R.string.txt_not_checked)
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Reports this subclass's simple name as the accessibility class name instead of the
        // inherited checkbox class.
        return UmaAdaCheckbox::class.java.getSimpleName()
    }

    inner class CheckBoxAccessibilityDelegate : AccessibilityDelegate() {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // With checkable turned off, services get the checked state only inside the composed
            // text set below.
            info.isCheckable = false
            // The label is the content description when one is set, otherwise the visible text,
            // and getState reads the state at the moment the node is built.
            info.text = this@UmaAdaCheckbox.context.getString(R.string.txt_checkbox_voice_over, (this@UmaAdaCheckbox.contentDescription ?: this@UmaAdaCheckbox.text).toString(), this@UmaAdaCheckbox.getState())
            info.contentDescription = this@UmaAdaCheckbox.context.getString(R.string.txt_checkbox_voice_over, (this@UmaAdaCheckbox.contentDescription ?: this@UmaAdaCheckbox.text).toString(), this@UmaAdaCheckbox.getState())
        }
    }


}
