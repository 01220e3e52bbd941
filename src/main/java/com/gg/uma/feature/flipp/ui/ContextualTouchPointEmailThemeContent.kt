/*
 * Wraps the email opt-in content in a MaterialTheme so that it draws with theme styling, passing
 * the fragment, value and view holder through unchanged.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder

internal class ContextualTouchPointEmailThemeContent(
    private val fragment: FlyerListingFragment,
    private val value: Pair<String, Boolean>,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MaterialTheme {
            ContextualTouchPointEmailContent(fragment, value, viewHolder).invoke()
        }
    }
}
