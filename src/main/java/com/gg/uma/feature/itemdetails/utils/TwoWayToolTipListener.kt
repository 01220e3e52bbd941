package com.gg.uma.feature.itemdetails.utils

import android.view.View
import com.gg.uma.feature.itemdetails.ui.ToolTipType

/** Asked by the item rows to show the two-way chat tooltip anchored at [view]. */
interface TwoWayToolTipListener {
    fun showToolTip(view: View, toolTipType: ToolTipType)
}
