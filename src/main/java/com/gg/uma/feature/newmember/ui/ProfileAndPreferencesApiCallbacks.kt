package com.gg.uma.feature.newmember.ui

/**
 * The birthday sheet saved the birthday: the profile is fetched again and its card redrawn
 * ([ProfileAndPreferencesRefreshAction]).
 */
internal fun sendApiSuccessObserver(fragment: ProfileAndPreferencesFragment) {
    ProfileAndPreferencesRefreshAction(fragment).invoke(null)
}

/**
 * The points-allocation status answered after the profile loaded: it is kept on the view model,
 * which then updates the status text of the personal info card.
 */
internal fun phase2PointsAllocationCallback(fragment: ProfileAndPreferencesFragment): (Boolean) -> Unit = { status ->
    fragment.viewModel.showPointsAllocationStatus = status
    fragment.viewModel.updatePointsAllocationUI()
}
