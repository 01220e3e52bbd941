/*
 * Handles a tap on the tooltip's done action by turning off the tutorial flag for the variant that
 * was shown. It may then show a second tooltip on the product-list toggle button. That step runs
 * on the main dispatcher after a short delay, and only when its conditions hold.
 */
package com.gg.uma.feature.search.ui

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.gg.uma.util.UserUtils
import com.dornerel.mcommerce.android.customviews.tooltip.TooltipPopup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Extracted from ProductsSearchResultFragment.createToolTip
class ProductsSearchResultFragmentCreateToolTipDoneListener(
    private val mapLinkTooltip: Boolean,
    private val context: Context,
    private val isAddedToProductList: Boolean,
    private val toggleButtonId: Int,
    private val fragment: ProductsSearchResultFragment,
    private val toggleButtonView: ConstraintLayout
) : TooltipPopup.OnToolTipActionDoneClick {
    override fun onToolTipActionDoneClick() {
        if (mapLinkTooltip) {
            UserUtils.disableShowProductListMapLinkTutorials(context)
        } else {
            UserUtils.disableShowProductListTutorials(context)
        }

        // Waits 100 ms on the main dispatcher before the follow-up tooltip, which touches views.
        CoroutineScope(Dispatchers.Main).launch {
            delay(100)
            // All three must hold: the item is not yet in the list, the toggle button id is
            // non-zero, and the list-icon tutorial is still enabled. A zero id skips the
            // follow-up.
            if (!isAddedToProductList && toggleButtonId != 0 &&
                UserUtils.shouldShowProductCardsListIconTutorial(context)
            ) {
                fragment.createProductListIconToolTip(context, toggleButtonId, toggleButtonView)
            }
        }
    }
}
