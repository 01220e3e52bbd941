package com.dornerel.mcommerce.android.adapters

import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

/** The product list's screen, asked by a product row to show the row's tooltips. */
interface ToolTipListener {

    /**
     * Shows the tooltip of the aisle/map link [targetView] of a row and of its add-to-list toggle
     * [toggleButtonView]; [mapLinkTooltip] picks the store-map text.
     */
    fun createToolTip(
        context: Context,
        targetId: Int,
        targetView: View,
        toggleButtonId: Int,
        toggleButtonView: ConstraintLayout,
        isAddedToProductList: Boolean,
        mapLinkTooltip: Boolean
    )

    /** Shows the tooltip of a row's add-to-list toggle [toggleButtonView]. */
    fun createProductListIconToolTip(context: Context, toggleButtonId: Int, toggleButtonView: ConstraintLayout)
}
