package com.gg.uma.feature.dashboard.home.ui

/**
 * Triggers the MTO Easy Access tooltip after a 1500ms delay.
 *
 * Called after the "Done" action of the ISM exit tooltip.
 *
 * @receiver HomeFragment
 */
internal suspend fun HomeFragment.showMtoEasyAccessTooltipAfterDoneClick() {
    // If the caller's coroutine is cancelled during this wait, no tooltip appears.
    kotlinx.coroutines.delay(1500)
    createMtoEasyAccessTooltip()
}
