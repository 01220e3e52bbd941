/*
 * Lets the fragment render its shop header by calling this object like a function, which passes
 * the fragment's browse and activity view models and a fragment-bound click handler.
 */
package com.gg.uma.feature.browse.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.shop.ShopTabHeaderView

/**
 * Composable content rendering the shop tab header for [BrowseFragmentV2].
 */
internal class BrowseFragmentV2ShopHeader(private val fragment: BrowseFragmentV2) {

    @Composable
    operator fun invoke() {
        ShopTabHeaderView(
            fragment.browseViewModel,
            fragment.activityViewModel,
            ShopTabHeaderClick(fragment),
        )
    }
}
