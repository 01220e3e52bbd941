package com.dornerel.coreui.customviews.carousel.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a list: each item but the last gets the dimension horizontalSpace after
 * it, and each item the dimension verticalSpace below it. A resource id of 0 means no space.
 */
class ListDecoration(
    @DimenRes private val horizontalSpace: Int,
    @DimenRes private val verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val resources = parent.context.resources
        val isLast = position == state.itemCount - 1
        if (horizontalSpace != 0 && !isLast) {
            outRect.right = resources.getDimensionPixelSize(horizontalSpace)
        }
        if (verticalSpace != 0) {
            outRect.bottom = resources.getDimensionPixelSize(verticalSpace)
        }
    }
}
