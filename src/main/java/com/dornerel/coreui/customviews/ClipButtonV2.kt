package com.dornerel.coreui.customviews

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView

/**
 * The clip button of a deal card: it shows buttonText until the deal is clipped, then
 * addedItemText with the added-item drawable before it. With the drawable animation on, the
 * drawable grows in when the button becomes clipped. A clipped button also shows, underlined at its
 * bottom, the eligible-products text when one is set.
 */
class ClipButtonV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val label = AppCompatTextView(context).apply { gravity = Gravity.CENTER }
    private val eligibleLabel = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        visibility = View.GONE
    }
    private var buttonText: String = ""
    private var addedItemText: String = ""
    private var addItemDrawable: Drawable? = null
    private var showDrawableAnimation = false

    var clipped: Boolean = false
        set(value) {
            val becameClipped = value && !field
            field = value
            updateLabel(animate = becameClipped && showDrawableAnimation)
        }

    init {
        addView(label, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(eligibleLabel, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        updateLabel(animate = false)
    }

    fun setButtonText(text: String) {
        buttonText = text
        updateLabel(animate = false)
    }

    fun setAddedItemText(text: String) {
        addedItemText = text
        updateLabel(animate = false)
    }

    fun setAddItemDrawable(drawable: Drawable?) {
        addItemDrawable = drawable
        updateLabel(animate = false)
    }

    fun setAddItemDrawablePadding(padding: Float) {
        label.compoundDrawablePadding = padding.toInt()
    }

    /** Size in pixels of the clipped text. */
    fun setAddedItemTextSize(size: Float) {
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setEligibleProductsText(text: String) {
        eligibleLabel.text = text
        updateLabel(animate = false)
    }

    /** Size in pixels of the eligible-products text. */
    fun setEligibleDealsTextSize(size: Float) {
        eligibleLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setShowDrawableAnimation(isAnimated: Boolean) {
        showDrawableAnimation = isAnimated
    }

    private fun updateLabel(animate: Boolean) {
        if (clipped) {
            label.text = addedItemText
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(addItemDrawable, null, null, null)
            if (animate) {
                label.scaleX = 0f
                label.scaleY = 0f
                label.animate().scaleX(1f).scaleY(1f).setDuration(ANIMATION_MILLIS).start()
            }
        } else {
            label.text = buttonText
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        }
        eligibleLabel.visibility = if (clipped && !eligibleLabel.text.isNullOrEmpty()) View.VISIBLE else View.GONE
        isSelected = clipped
    }

    private companion object {
        const val ANIMATION_MILLIS = 300L
    }
}
