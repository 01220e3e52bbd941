/*
 * Hosts the flyer listing touch point inside a MaterialTheme, passing on the fragment, the
 * string-and-flag pair and the contextual card view holder it was built with.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder
import kotlin.Pair

internal class FlyerListingContextualTouchPointContent(
    private val fragment: FlyerListingFragment,
    private val value: Pair<String, Boolean>,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
) {
    @Composable
    fun Content() {
        MaterialTheme {
            FlyerListingTouchPointContent(fragment, value, viewHolder)
        }
    }
}
