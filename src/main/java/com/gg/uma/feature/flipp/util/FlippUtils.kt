package com.gg.uma.feature.flipp.util

import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections

/** Helpers of the weekly-ad (Flipp) screens and of the lists that show weekly-ad deals. */
object FlippUtils {

    /**
     * Offer ids of the weekly-ad items marked on the flyer as listed or clipped. The flyer reads
     * it to draw its marks; a deal taken off the list loses its mark.
     */
    private val annotatedItemIds: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** Removes the flyer mark of the weekly-ad item [offerId] (a null or blank id does nothing). */
    @JvmStatic
    fun removeAnnotationFromItem(offerId: String?) {
        if (offerId.isNullOrBlank()) return
        annotatedItemIds.remove(offerId)
    }

    /** Scrolls smoothly until the item at [position] is snapped to the start of the list. */
    fun RecyclerView.smoothSnapToPosition(position: Int) {
        val scroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
            override fun getHorizontalSnapPreference(): Int = SNAP_TO_START
        }
        scroller.targetPosition = position
        layoutManager?.startSmoothScroll(scroller)
    }
}
