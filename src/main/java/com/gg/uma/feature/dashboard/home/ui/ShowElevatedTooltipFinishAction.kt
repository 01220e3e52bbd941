package com.gg.uma.feature.dashboard.home.ui

/**
 * Handles completion of the elevated tutorial tooltip flow.
 * 
 * This action is triggered when the elevated tutorial tooltip flow is finished and 
 * triggers the onShowElevatedTooltipFinish method in the HomeFragment class.
 * 
 * @param homeFragment The HomeFragment instance
 */
internal class ShowElevatedTooltipFinishAction(
    private val homeFragment: HomeFragment
) : () -> Unit {

    override fun invoke() {
        // Forwards with no checks of its own, so every invocation reaches the fragment.
        homeFragment.onShowElevatedTooltipFinish()
    }
}
