/*
 * Spaces a RecyclerView's items: every item gets the same gap on its left and right and a gap
 * below, none above.
 */
package com.dornerel.mcommerce.android.customviews.dateselector

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Gives each item [horizontalSpace] on both sides and [bottomSpace] below. */
class MarginItemDecoration(private val horizontalSpace: Int, private val bottomSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Neighbours' gaps add up: with horizontalSpace 8, two side-by-side items sit 16 px apart.
        outRect.set(horizontalSpace, 0, horizontalSpace, bottomSpace)
    }
}
