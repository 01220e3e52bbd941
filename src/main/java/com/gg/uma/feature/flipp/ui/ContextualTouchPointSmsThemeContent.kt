/*
 * Wraps the SMS opt-in content in a MaterialTheme. The arguments keep the fragment, view holder,
 * value order that the SMS content constructor expects, which differs from the email classes.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import com.gg.uma.feature.flipp.viewholder.WeeklyAdContextualCardViewHolder

internal class ContextualTouchPointSmsThemeContent(
    private val fragment: FlyerListingFragment,
    private val viewHolder: WeeklyAdContextualCardViewHolder,
    private val value: Pair<String, Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        MaterialTheme {
            ContextualTouchPointSmsContent(fragment, viewHolder, value).invoke()
        }
    }
}
