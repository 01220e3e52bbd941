package com.gg.uma.feature.deals.adapter

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal list to its nearest card and reports it; a fling turns one page forward or back
 * through the listener instead of scrolling freely.
 */
class SnapHelperPaginated : LinearSnapHelper() {

    interface SnapListener {
        fun onSnap(view: View)
        fun smoothScrollForward()
        fun smoothScrollBackward()
    }

    private var snapListener: SnapListener? = null

    fun setSnapListener(listener: SnapListener) {
        snapListener = listener
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? =
        super.findSnapView(layoutManager)?.also { snapListener?.onSnap(it) }

    override fun onFling(velocityX: Int, velocityY: Int): Boolean {
        val listener = snapListener ?: return super.onFling(velocityX, velocityY)
        if (velocityX > 0) listener.smoothScrollForward() else listener.smoothScrollBackward()
        return true
    }
}
