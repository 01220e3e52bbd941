package com.gg.uma.feature.dashboard.home.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.util.LogAdapter
import kotlin.math.abs

/**
 * A compositional extension to the basic [LinearLayoutManager] class.
 * It scales items down by their distance from the center while scrolling horizontally.
 */
class SlidingLinearLayoutManager
/**
 * Initializes an instance of the manager with a set scroll direction and the item order.
 * @param context   the current context that will host this manager
 * @param orientation   the orientation of scrolling of the list this manager is bound to
 * @param reverseLayout  whether the item order shall be inverted
 */
    (context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    /**
     * Scrolls horizontally and rescales the items by their distance from the center.
     * Work is delegated further to [LinearLayoutManager] to preserve core functionality.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Shift dependencies and update if horizontally scrolling.
        if (orientation == HORIZONTAL) {
            // Children must be moved first so the scale below reflects their new positions.
            val scrolled = super.scrollHorizontallyBy(dx, recycler, state) // delegate the scrolling further
            updateChildrenState() // update item scale levels
            return scrolled
        }
        // In vertical orientation no horizontal offset is consumed.
        return DEFAULT_SCROLL // return no sliding effect on x-axis
    }

    // Scale falls linearly from 1 at the center to 0.89 at 0.9 of half the width, and stays 0.89
    // beyond. Example: width 1000 gives midPoint 500 and shrinkDistance 450; a child centered at
    // 725 is 225 away and gets 1 - 0.11 * 225 / 450 = 0.945. Public so callers can rescale after a
    // jump that skips scrollHorizontallyBy.
    fun updateChildrenState() {
        val midPoint = width / MIDPOINT_FACTOR
        val shrinkDistance =
            midPoint * SHRINK_DISTANCE // the distance after which the items will have an equal, minimal scale

        // Loop through the list and update the scale for each item.
        for (i in 0 until childCount) {
            // getChildAt may return null; such children keep their current scale.
            val child = getChildAt(i)
            val childMidpoint = if (child != null) {
                (getDecoratedRight(child) + getDecoratedLeft(child)) / MIDPOINT_FACTOR
            } else {
                null
            }

            if (childMidpoint != null) {
                // Calculate scale level by getting the distance as a percentage of shrink distance
                val scaleDegree = SHRINK_DEFAULT + (SHRINK_DEFAULT - SHRINK_AMOUNT - SHRINK_DEFAULT) *
                    (shrinkDistance.coerceAtMost(abs(midPoint - childMidpoint)) - DISTANCE_START) /
                    (shrinkDistance - DISTANCE_START)

                // Update the scale level for the item.
                child?.scaleX = scaleDegree
                child?.scaleY = scaleDegree
                LogAdapter.debug(TAG, "Child Pos:$i, Scale Level:$scaleDegree")
            }
        }
    }

    companion object {
        // Configuration constants to determine the scale multiplier modifier
        private const val SHRINK_DISTANCE = 0.9f // % of the distance from the center of the RV to the ends
        private const val SHRINK_AMOUNT = 0.11f // fraction by which items are scaled down at the shrink distance
        private const val DEFAULT_SCROLL = 0
        private const val MIDPOINT_FACTOR = 2f
        private const val SHRINK_DEFAULT = 1f
        private const val DISTANCE_START = 0f
        private val TAG = SlidingLinearLayoutManager::class.java.simpleName
    }
}
