/*
 * Decides, once the shopping list is shown, whether to point a deals tooltip at the first list row
 * that has deals. If the tooltip is not due or cannot be anchored, it moves focus to the view map
 * instead, but only while the screen is still visible.
 */
package com.gg.uma.feature.shoppinglist.ui

import com.gg.uma.util.UserUtils
import com.dornerel.coreui.customviews.UMASlideToRevealLayout
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.isNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun ShoppingListProductsFragment.checkDealsInListTooltip() {
    // Without a bound list there is nothing to anchor or focus, so the function does nothing at
    // all.
    val rv = binder?.rvShoppingList ?: return
    if (!rv.context.isNull()) {
        val settings: Settings = Settings.GetSingltone()
        val shouldShow = UserUtils.shouldShowDealsInListToolTips(settings.appContext)
        // The tooltip is only tried when the user setting allows it and no clipped deals tab
        // tooltip is held.
        if (shouldShow && clippedDealsTabTooltip == null) {
            // Runs before the post so that the delayed block reads a current
            // firstItemHavingDealsPosition.
            calculateFirstItemHavingDealsPosition()
            rv.postDelayed({
                when {
                    // Only a position above zero anchors a tooltip; a result of 0 or less goes to
                    // the focus branch.
                    firstItemHavingDealsPosition > 0 -> {
                        // The deals row must be attached for the tooltip to anchor to it.
                        val anchorView =
                            (rv.layoutManager)?.findViewByPosition(
                                firstItemHavingDealsPosition
                            )
                        if (anchorView != null) {
                            CoroutineScope(Dispatchers.Main).launch {
                                binder?.rvShoppingList?.smoothScrollToPosition(firstItemHavingDealsPosition)
                                if (anchorView is UMASlideToRevealLayout) {
                                    rv.postDelayed({
                                        // The flag blocks a second tooltip on a repeat call, and
                                        // the visibility check covers the screen closing during
                                        // the two 500 ms waits.
                                        if (!isDealsInListTooltipVisible && isScreenVisible()) {
                                            isDealsInListTooltipVisible = true
                                            createTooltip(
                                                requireActivity(),
                                                R.id.slide_to_refresh_layout_for_delete_product,
                                                anchorView,
                                                R.id.slide_to_refresh_layout_for_delete_product
                                            )
                                        }
                                    }, 500L)
                                }
                            }
                        } else if (isScreenVisible()) {
                            focusOnViewMap()
                        }
                    }

                    isScreenVisible() -> {
                        focusOnViewMap()
                    }
                }
            }, 500L)
            // Returning here skips the immediate focus below, because the delayed block handles
            // focus itself.
            return
        }
    }
    if (isScreenVisible()) {
        focusOnViewMap()
    }
}
