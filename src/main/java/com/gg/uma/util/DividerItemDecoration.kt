/*
 * Reserves each divider's space in getItemOffsets, then paints the drawable into that same space
 * in onDraw. Both apply the same position rules, so changing one without the other leaves gaps or
 * overlapping rows.
 */
package com.gg.uma.util

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [divider] between the rows of a vertical list, full width; also above the first row when
 * [showFirstDivider] and below the last one when [showLastDivider]. A null divider draws nothing.
 */
class DividerItemDecoration @JvmOverloads constructor(
    private val divider: Drawable?,
    private val showFirstDivider: Boolean = false,
    private val showLastDivider: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * A drawable with no intrinsic height (-1) still gets one pixel; a null divider gives 0.
     */
    private val dividerHeight: Int
        get() = divider?.intrinsicHeight?.coerceAtLeast(1) ?: 0

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) return
        val position = parent.getChildAdapterPosition(view)
        // Rows being removed have no adapter position and get no space.
        if (position == RecyclerView.NO_POSITION) return
        val last = (parent.adapter?.itemCount ?: 0) - 1
        if (position == 0 && showFirstDivider) outRect.top = dividerHeight
        // With 5 items, last is 4, so positions 0 to 3 get space below and position 4 only with
        // showLastDivider. Without an adapter, last is -1.
        if (position < last || showLastDivider) outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider ?: return
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val last = (parent.adapter?.itemCount ?: 0) - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (position == 0 && showFirstDivider) {
                // The first divider ends where the row's top margin begins, filling the top
                // offset.
                val bottom = child.top - params.topMargin
                drawable.setBounds(left, bottom - dividerHeight, right, bottom)
                drawable.draw(canvas)
            }
            if (position < last || showLastDivider) {
                // Drawn below the row's bottom margin, into the bottom offset.
                val top = child.bottom + params.bottomMargin
                drawable.setBounds(left, top, right, top + dividerHeight)
                drawable.draw(canvas)
            }
        }
    }
}
