/*
 * Composes the flyer sheet header view and passes it a FlyerSheetHeaderClickAction built from the
 * fragment as its click handler.
 */
package com.gg.uma.feature.flipp.ui

import androidx.compose.runtime.Composable
import com.gg.uma.ui.compose.flyer.FlyerSheetHeaderView

internal class FlyerSheetHeaderContent(
    private val fragment: FlyerListingFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        FlyerSheetHeaderView(FlyerSheetHeaderClickAction(fragment))
    }
}
