package com.gg.uma.util

import android.graphics.Rect
import android.view.View

/**
 * Tells whether a view is on screen enough to count as seen, for ad and product impressions.
 */
object ViewVisibilityChecker {

    /** Share of a product card that must be on screen for it to count as seen, in percent. */
    private const val PRODUCT_VISIBLE_PERCENT = 50

    /**
     * True when [view] is shown and at least [minVisiblePercent] percent of its area is on
     * screen. A null, detached or hidden view is not visible.
     */
    @JvmStatic
    @JvmOverloads
    fun isVisible(view: View?, minVisiblePercent: Int = PRODUCT_VISIBLE_PERCENT): Boolean {
        if (view == null || !view.isShown || view.width == 0 || view.height == 0) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        val visibleArea = rect.width().toLong() * rect.height()
        val totalArea = view.width.toLong() * view.height
        return visibleArea * 100 >= totalArea * minVisiblePercent
    }

    /** True when at least half of the product card [view] is on screen. */
    @JvmStatic
    fun isProductVisible(view: View?): Boolean = isVisible(view, PRODUCT_VISIBLE_PERCENT)

    /**
     * True when at least half of the width of the product card [view] in a horizontal list is on
     * screen.
     */
    @JvmStatic
    fun isProductHorizontallyVisible(view: View?): Boolean {
        if (view == null || !view.isShown || view.width == 0) return false
        val rect = Rect()
        if (!view.getGlobalVisibleRect(rect)) return false
        return rect.width() * 100 >= view.width * PRODUCT_VISIBLE_PERCENT
    }
}
