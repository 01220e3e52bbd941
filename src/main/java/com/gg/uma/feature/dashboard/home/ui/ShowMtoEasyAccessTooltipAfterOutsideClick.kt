package com.gg.uma.feature.dashboard.home.ui

/**
 * Shows the MTO Easy Access tooltip 1500ms after a tap outside the ISM exit tooltip.
 *
 * @receiver HomeFragment
 */
internal suspend fun HomeFragment.showMtoEasyAccessTooltipAfterOutsideClick() {
    // Same 1500ms wait as the Done path, so both ways of closing behave alike.
    kotlinx.coroutines.delay(1500)
    createMtoEasyAccessTooltip()
}
