package com.gg.uma.feature.dashboard.home.ui

/**
 * Click on the in-store mode re-entry header of the home screen: puts the user back into the
 * in-store mode, which reloads the home content for the store.
 */
internal class IsmEntryHeaderClickListener(
    private val fragment: HomeFragment
) : () -> Unit {
    override fun invoke() {
        fragment.homeViewModel.enterISM()
    }
}
