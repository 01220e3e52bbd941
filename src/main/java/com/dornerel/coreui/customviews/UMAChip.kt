/*
 * Chip that presents itself to accessibility services as a plain clickable button instead of a
 * checkable chip, and gives its checked state as a state description. Two XML attributes are read
 * at construction: a selection-announce flag and moduleType; a moduleType of 2 blanks the state
 * description.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import com.google.android.material.chip.Chip
import com.dornerel.coreui.R

class UMAChip : Chip {
    var accessibiltyChipSelected = false
    var moduleType = 1

    /**
     * No attributes are read here, so both fields keep their defaults.
     */
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet?) = attrs?.let {
        val attributes =
            context.obtainStyledAttributes(it, R.styleable.AccessibilityChipSelected, 0, 0)
        accessibiltyChipSelected = attributes.getBoolean(
            R.styleable.AccessibilityChipSelected_announce_selection,
            false
        )
        moduleType = attributes.getInt(R.styleable.AccessibilityChipSelected_module_type, 1)
        attributes.recycle()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)

        info.className = Button::class.java.name
        info.isCheckable = false
        info.isClickable = true

        // module type 2 gets no selection state announced
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            // stateDescription exists only from API 30, so older versions get just the class,
            // clickable and description changes.
            info.stateDescription = if (moduleType != 2) state else ""
        }
        info.contentDescription = contentDescription?.toString()
    }

    private val state: String
        get() = if (isChecked) {
            context.getString(R.string.txt_selected)
        } else {
            context.getString(R.string.txt_not_selected)
        }
}
