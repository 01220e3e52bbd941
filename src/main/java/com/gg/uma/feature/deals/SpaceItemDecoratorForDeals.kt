package com.gg.uma.feature.deals

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerel.mcommerce.android.util.Utils

/**
 * The gap between the cards of a deals list: [spaceDp] below every card, and above the first
 * one.
 */
class SpaceItemDecoratorForDeals(private val spaceDp: Int = DEFAULT_SPACE_DP) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val space = Utils.dpToPx(spaceDp)
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = space
        outRect.bottom = space
    }

    private companion object {
        const val DEFAULT_SPACE_DP = 8
    }
}
