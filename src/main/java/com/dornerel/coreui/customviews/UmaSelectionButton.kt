/*
 * A button that switches between a checked and an unchecked look. The look covers text, text
 * color, background and an optional left icon, all taken from XML attributes. setChecked stores
 * the flag and updateState reapplies every part of the look, so they always change together.
 * setEnabled also drives the checked flag, so enabling checks the button and disabling unchecks
 * it.
 */
package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import com.dornerel.coreui.R

class UmaSelectionButton @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attributeSet, android.R.attr.borderlessButtonStyle) {
    private var drawableLeftIcon: Drawable? = null
    var checkedTextColor: Int = Color.WHITE
    var unCheckedTextColor: Int = Color.GRAY
    var uncheckedText: String? = null
    var checkedText: String? = null
    private var isChecked = false
    private var backgroundDrawable: Int? = null

    init {
        readAttributes(attributeSet)
    }

    fun setChecked(value: Boolean) {
        isChecked = value
        updateState()
    }

    private fun readAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray =
                context.obtainStyledAttributes(attrs, R.styleable.UmaSelectionButton, 0, 0)
            // This runs before the texts, colors and drawables are read, so its updateState sees
            // only defaults. initViews below applies the state again once every attribute is
            // loaded.
            setChecked(
                typedArray.getBoolean(
                    R.styleable.UmaSelectionButton_isChecked,
                    false
                )
            )
            checkedText = typedArray.getString(R.styleable.UmaSelectionButton_checkedText)
            uncheckedText = typedArray.getString(R.styleable.UmaSelectionButton_uncheckedText)
            // A missing color attribute keeps the WHITE
            // or GRAY defaults.
            checkedTextColor = typedArray.getColor(R.styleable.UmaSelectionButton_checkedTextColor, checkedTextColor)
            unCheckedTextColor = typedArray.getColor(R.styleable.UmaSelectionButton_unCheckedTextColor, unCheckedTextColor)
            // A missing btnBackground yields 0, and updateState treats 0 as "leave the background
            // alone".
            backgroundDrawable = typedArray.getResourceId(R.styleable.UmaSelectionButton_btnBackground, 0)
            drawableLeftIcon = typedArray.getDrawable(R.styleable.UmaSelectionButton_drawableLeftIcon)
            initViews()
            typedArray.recycle()
        }
    }

    private fun initViews() {
        updateState()
    }

    private fun updateState() {
        isAllCaps = false
        // The test fails only for 0. So without btnBackground the button keeps its own background
        // in both states; otherwise unchecked uses the given resource and checked uses the shared
        // stepper background.
        if (backgroundDrawable == null || backgroundDrawable != 0) {
            if (!isChecked)
                backgroundDrawable?.let { setBackgroundResource(this.backgroundDrawable!!) }
            else
                setBackgroundResource(R.drawable.core_ui_uma_stepper_view_bg)
        }

        // If the text for the current state is null, the button shows an empty label.
        text = if(isChecked) checkedText else uncheckedText
        setTextColor(if(isChecked) checkedTextColor else unCheckedTextColor)
        setDrawables()
        invalidate()
    }

    private fun setDrawables() {
        // Without a drawableLeftIcon attribute the compound drawables are never touched; with one,
        // the icon shows only while checked.
        drawableLeftIcon?.apply {
            setCompoundDrawablesWithIntrinsicBounds(if(isChecked) drawableLeftIcon else null,null,null,null)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This overrides any earlier setChecked. For example, setEnabled(false) leaves the button
        // unchecked.
        setChecked(enabled)
    }
    fun isChecked(): Boolean = isChecked
}
