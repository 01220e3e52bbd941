package com.dornerel.coreui.customviews.carousel.utils

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts space between the items of a list: every item but the first gets the dimension
 * horizontalSpace before it and verticalSpace above it. A resource id of 0 means no space.
 */
class ListSpacingDecoration(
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
        if (position == RecyclerView.NO_POSITION || position == 0) return
        val resources = parent.context.resources
        if (horizontalSpace != 0) {
            outRect.left = resources.getDimensionPixelSize(horizontalSpace)
        }
        if (verticalSpace != 0) {
            outRect.top = resources.getDimensionPixelSize(verticalSpace)
        }
    }
}
