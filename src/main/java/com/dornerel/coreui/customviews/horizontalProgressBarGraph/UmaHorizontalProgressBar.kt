package com.dornerel.coreui.customviews.horizontalProgressBarGraph

import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A horizontal bar that shows a percentage (0 to 100), moving to a new value with a short
 * animation unless told not to.
 */
class UmaHorizontalProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    init {
        isIndeterminate = false
        max = MAX_PERCENT
    }

    /** Shows percentage, clamped to 0..100. */
    @JvmOverloads
    fun setProgressPercentage(percentage: Double, animate: Boolean = true) {
        val value = percentage.coerceIn(0.0, MAX_PERCENT.toDouble()).toInt()
        if (animate) {
            ObjectAnimator.ofInt(this, "progress", progress, value)
                .setDuration(ANIMATION_MS)
                .start()
        } else {
            progress = value
        }
    }

    /** Colours the filled part of the bar. */
    fun setProgressDrawableColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }

    private companion object {
        const val MAX_PERCENT = 100
        const val ANIMATION_MS = 500L
    }
}
