/*
 * Turns off the tutorial flag for the tooltip variant that was shown when the tooltip is
 * dismissed, then clears the fragment's tooltip reference.
 */
package com.gg.uma.feature.search.ui

import android.content.Context
import com.gg.uma.util.UserUtils

// Extracted from ProductsSearchResultFragment.createToolTip
class ProductsSearchResultFragmentCreateToolTipDismissLambda(
    private val mapLinkTooltip: Boolean,
    private val context: Context,
    private val fragment: ProductsSearchResultFragment
) : () -> Unit {
    override fun invoke(): Unit {
        // Map-link tooltips and plain product-list tooltips have separate tutorial flags, so only
        // the flag for this variant is cleared.
        if (mapLinkTooltip) {
            UserUtils.disableShowProductListMapLinkTutorials(context)
        } else {
            UserUtils.disableShowProductListTutorials(context)
        }
        fragment.tooltip = null
    }
}
