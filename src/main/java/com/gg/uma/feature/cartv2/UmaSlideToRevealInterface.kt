package com.gg.uma.feature.cartv2

import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Marks a screen whose list rows can be slid sideways to reveal their actions (remove, save for
 * later).
 */
interface UmaSlideToRevealInterface {

    /**
     * Closes the revealed actions of every shown row ([UMASlideToRevealViewHolder]) but the one
     * under the touch of [event], so a slide in progress on that row is kept. A touch outside the
     * rows closes nothing.
     */
    fun closeOpenedSlides(recyclerView: RecyclerView, event: MotionEvent) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val touchedRow = recyclerView.findChildViewUnder(event.x, event.y) ?: return
        val touchedPosition = recyclerView.getChildAdapterPosition(touchedRow)
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        // One row past the last visible one may be partly drawn as well.
        val last = (layoutManager.findLastVisibleItemPosition() + 1).coerceAtMost(itemCount - 1)
        for (position in layoutManager.findFirstVisibleItemPosition().coerceAtLeast(0)..last) {
            if (position == touchedPosition) continue
            (recyclerView.findViewHolderForAdapterPosition(position) as? UMASlideToRevealViewHolder)?.closeSlider()
        }
    }
}
