package com.gg.uma.feature.dashboard.home.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.dornerel.mcommerce.android.R

/**
 * The status bar of an order card: how far the order has come (0 to 100, the service's status
 * value) as a horizontal bar. An order stopped on a problem shows its bar in the error colour;
 * orders whose status the service coloured anew use the brand colour, others the neutral one.
 */
class UMAOrderStatusProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        max = MAX_PROGRESS
        isIndeterminate = false
    }

    /** The order's service type, marketplace / made-to-order kind and event the bar was last drawn for. */
    var serviceType: String? = null
        private set
    var isMarketplace: Boolean = false
        private set
    var isIsmMto: Boolean = false
        private set
    var orderEvent: String? = null
        private set

    init {
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Draws the bar at [progress] (clamped to 0..100) in the colour the order's state calls for. */
    fun setProgress(progress: Int, isError: Boolean, showNewProgressBarColor: Boolean) {
        progressBar.progress = progress.coerceIn(0, MAX_PROGRESS)
        val colorRes = when {
            isError -> R.color.uma_coreui_error_text_color
            showNewProgressBarColor -> R.color.uma_primary_1
            else -> R.color.uma_neutral_n700
        }
        progressBar.progressTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
    }

    companion object {
        private const val MAX_PROGRESS = 100

        /** The order card's binding: draws [view] for the order's state (see [setProgress]). */
        @JvmStatic
        fun setOrderStatusProgress(
            view: UMAOrderStatusProgressView,
            isError: Boolean,
            progress: Int,
            serviceType: String?,
            isMarketplace: Boolean,
            isIsmMto: Boolean,
            orderEvent: String?,
            showNewProgressBarColor: Boolean
        ) {
            view.serviceType = serviceType
            view.isMarketplace = isMarketplace
            view.isIsmMto = isIsmMto
            view.orderEvent = orderEvent
            view.setProgress(progress, isError, showNewProgressBarColor)
        }
    }
}
