/*
 * Runs as a no-argument callback when the tutorial tooltip closes. It restores screen-reader
 * access to the home list and turns off the dashboard, general and shop-browse tutorial flags. It
 * then either chains into the elevated tooltip or has the view model request push-notification
 * permission.
 */
package com.gg.uma.feature.dashboard.home.ui

import com.gg.uma.extension.preventVoiceOver
import com.gg.uma.util.UserUtils

/**
 * Handles tutorial tooltip dismiss behavior.
 *
 * Runs when the tutorial tooltip is dismissed and coordinates accessibility
 * updates, tutorial state flags, and the next onboarding step.
 */
internal class ManageTooltipDismissAction(
    private val homeFragment: HomeFragment,
) : () -> Unit {

    override fun invoke() {
        homeFragment.binding?.rvHome?.preventVoiceOver(false)
        UserUtils.setShouldShowDashBoardTutorials(homeFragment.requireContext(), false)
        UserUtils.disableShowTutorials(homeFragment.requireContext())
        UserUtils.disableShowShopBrowseTutorial(homeFragment.requireContext())
        HomeFragment.SHOULD_SHOW_DELIVERY_TUTORIAL = false
        homeFragment.isTooltipShown = true
        val model = homeFragment.homeViewModel
        // The elevated tooltip follows only if every check passes, including a non-null tooltip
        // not dismissed by an outside tap; otherwise the push-permission request runs.
        if (model.getElevatedUserFlowMboxValueStatus() && homeFragment.isShowElevatedTutorialEnabled() && homeFragment.tooltip != null && !homeFragment.tooltip!!.isClickedOutSide) {
            homeFragment.checkAndShowElevatedTooltip()
            homeFragment.isElevatedTooltipFromFreshInstall = true
        } else {
            homeFragment.homeViewModel.requestPushNotificationPermission.call()
        }
        // Cleared only after the branch, because the condition above reads
        // tooltip.isClickedOutSide.
        homeFragment.tooltip = null
    }
}
