package com.gg.uma.feature.dashboard.home.ui

/**
 * Opens profile and preferences from the account info check bottom sheet.
 */
internal object AccountInfoCheckNavigation: () -> Unit {
    override fun invoke() {
        // Does nothing when no dashboard fragment is currently set.
        HomeFragment.dashBoardFragment?.navigateToProfileAndPreferencesFragment()
    }
}
