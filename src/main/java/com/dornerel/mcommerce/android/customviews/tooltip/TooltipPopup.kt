package com.dornerel.mcommerce.android.customviews.tooltip

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

/**
 * A tutorial tooltip: a dimmed overlay over the activity (or over [dialogFragment]'s dialog when
 * given) with a bubble that points at the target of each [TooltipData] in turn. The bubble's
 * button moves to the next step; after the last step the tooltip closes and [listener] is told.
 * A tap on the overlay outside the bubble closes it at once and tells [dismissListener]. Either
 * way the callback given to [show] runs once the tooltip is gone.
 */
class TooltipPopup @JvmOverloads constructor(
    val activity: Activity,
    private val tooltipDataList: List<TooltipData>,
    private val dialogFragment: DialogFragment? = null
) {

    /** Told when the last step's button was tapped. */
    fun interface OnToolTipActionDoneClick {
        fun onToolTipActionDoneClick()
    }

    /** Told when the tooltip was closed by a tap outside the bubble. */
    fun interface OnToolTipActionOutsideClick {
        fun onToolTipActionOutsideClick()
    }

    @set:JvmName("assignListener")
    var listener: OnToolTipActionDoneClick? = null

    @set:JvmName("assignDismissListener")
    var dismissListener: OnToolTipActionOutsideClick? = null

    private var overlay: FrameLayout? = null
    private var overlayDescription: String? = null
    private var clicksDisabled = false
    private var step = 0
    private var onFinish: (() -> Unit)? = null

    fun setListener(listener: OnToolTipActionDoneClick?) {
        this.listener = listener
    }

    fun setDismissListener(listener: OnToolTipActionOutsideClick?) {
        this.dismissListener = listener
    }

    /** Text read out for the overlay (it closes the tooltip when tapped). */
    fun setOverlayContentDescription(description: String?) {
        overlayDescription = description
        overlay?.contentDescription = description
    }

    /** The overlay only closes the tooltip: no step buttons, no taps passed through. */
    fun disableClicks() {
        clicksDisabled = true
    }

    fun isShowing(): Boolean = overlay?.parent != null

    /** Shows the first step; [onFinish] runs when the tooltip is gone (done or dismissed). */
    fun show(onFinish: (() -> Unit)? = null) {
        if (isShowing() || tooltipDataList.isEmpty()) return
        val root = rootView() ?: return
        this.onFinish = onFinish
        step = 0
        isPending = true
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(OVERLAY_COLOR)
            isClickable = true
            contentDescription = overlayDescription
            setOnClickListener { dismissOutside() }
        }
        overlay = layer
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        showStep(root)
    }

    /**
     * Puts back, at the step it was on, a tooltip that [removeTooltipView] took off the screen
     * (the screen was paused) before it was done; nothing when it is showing, was never shown or
     * is finished.
     */
    fun resume() {
        if (isShowing() || !isPending) return
        val root = rootView() ?: return
        val layer = FrameLayout(activity).apply {
            setBackgroundColor(OVERLAY_COLOR)
            isClickable = true
            contentDescription = overlayDescription
            setOnClickListener { dismissOutside() }
        }
        overlay = layer
        root.addView(layer, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        showStep(root)
    }

    /** Shown and not yet done (see [resume]). */
    private var isPending = false

    /** Removes the tooltip without telling any listener. */
    fun removeTooltipView() {
        val layer = overlay ?: return
        (layer.parent as? ViewGroup)?.removeView(layer)
        overlay = null
    }

    private fun rootView(): ViewGroup? =
        (dialogFragment?.dialog?.window?.decorView ?: activity.window?.decorView) as? ViewGroup

    private fun showStep(root: ViewGroup) {
        val layer = overlay ?: return
        layer.removeAllViews()
        val data = tooltipDataList[step]
        val isLast = step == tooltipDataList.lastIndex
        val bubble = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            val pad = (BUBBLE_PADDING_DP * resources.displayMetrics.density).toInt()
            setPadding(pad, pad + data.topPadding.toInt(), pad, pad)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                cornerRadius = if (data.roundedButtons) pad.toFloat() else pad / 2f
            }
            isClickable = true
        }
        bubble.addView(TextView(activity).apply {
            setText(data.message)
            if (data.textColor != 0) setTextColor(ContextCompat.getColor(activity, data.textColor))
        })
        if (!clicksDisabled) {
            bubble.addView(Button(activity).apply {
                text = when {
                    isLast && data.exitMessage != null -> data.exitMessage
                    else -> data.buttonText ?: data.primaryButtonText ?: activity.getString(android.R.string.ok)
                }
                setOnClickListener { next(root) }
            })
        }
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT
        )
        val target = targetView(data)
        val rootRect = Rect().also { root.getGlobalVisibleRect(it) }
        val targetRect = Rect()
        if (target != null && target.getGlobalVisibleRect(targetRect)) {
            val below = data.viewBelowTooltip || targetRect.centerY() < rootRect.centerY()
            params.gravity = Gravity.START or Gravity.TOP
            params.leftMargin = (targetRect.left - rootRect.left + data.contentHorizontalMargin + data.margin +
                    data.horizontalOffsetTopBar.toInt()).coerceAtLeast(0)
            params.topMargin = if (below) {
                targetRect.bottom - rootRect.top + data.contentVerticalMargin + data.margin
            } else {
                // Above the target: the bubble ends where the target starts.
                bubble.measure(
                    View.MeasureSpec.makeMeasureSpec((rootRect.width() - params.leftMargin).coerceAtLeast(0), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.UNSPECIFIED
                )
                targetRect.top - rootRect.top - bubble.measuredHeight - data.contentVerticalMargin - data.margin
            }.coerceAtLeast(0)
        } else {
            params.gravity = Gravity.CENTER
        }
        layer.addView(bubble, params)
    }

    private fun targetView(data: TooltipData): View? =
        data.anchor ?: data.viewBelowTooltipPopup
        ?: data.selectedSubTab.takeIf { it != 0 }?.let { activity.findViewById<View>(it) }
        ?: data.viewId.takeIf { it != 0 }?.let { activity.findViewById<View>(it) }
        ?: data.viewBelowTooltipId.takeIf { it != 0 }?.let { activity.findViewById<View>(it) }

    private fun next(root: ViewGroup) {
        if (step < tooltipDataList.lastIndex) {
            step++
            showStep(root)
        } else {
            finish()
            listener?.onToolTipActionDoneClick()
        }
    }

    /** True once the tooltip was closed by a tap outside it (rather than its button). */
    var isClickedOutSide: Boolean = false
        private set

    /** Takes the tooltip off the screen without running its finish callback. */
    fun dismiss() = removeTooltipView()

    private fun dismissOutside() {
        isClickedOutSide = true
        finish()
        dismissListener?.onToolTipActionOutsideClick()
    }

    private fun finish() {
        isPending = false
        removeTooltipView()
        val callback = onFinish
        onFinish = null
        callback?.invoke()
    }

    private companion object {
        const val OVERLAY_COLOR = 0x99000000.toInt()
        const val BUBBLE_PADDING_DP = 12
    }
}
