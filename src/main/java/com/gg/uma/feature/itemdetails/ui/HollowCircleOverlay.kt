package com.gg.uma.feature.itemdetails.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

/**
 * A dimmed full-screen overlay with a clear circle cut out of it, to highlight one spot of the
 * screen (a tooltip's target). [updateCircle] moves the circle.
 */
class HollowCircleOverlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val dimPaint = Paint().apply { color = Color.argb(DIM_ALPHA, 0, 0, 0) }
    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    private var circleX = 0f
    private var circleY = 0f
    private var circleRadius = 0f

    init {
        // The cut-out needs its own layer, or CLEAR would punch through to the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /** Cuts the clear circle of [radius] around ([x], [y]), in this view's coordinates. */
    fun updateCircle(x: Float, y: Float, radius: Float) {
        circleX = x
        circleY = y
        circleRadius = radius
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dimPaint)
        if (circleRadius > 0f) canvas.drawCircle(circleX, circleY, circleRadius, clearPaint)
    }

    private companion object {
        const val DIM_ALPHA = 153
    }
}
