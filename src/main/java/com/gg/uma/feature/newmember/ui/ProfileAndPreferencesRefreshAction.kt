/*
 * Removes the PROFILE service entry from the view model, then fetches the full profile and updates
 * the profile UI. The Void argument is ignored.
 */
package com.gg.uma.feature.newmember.ui

import com.gg.uma.feature.newmember.utils.ProfileApiCall

/**
 * Reloads the profile and refreshes the profile UI.
 */
internal class ProfileAndPreferencesRefreshAction(
    val fragment: ProfileAndPreferencesFragment,
) : Function1<Void?, Unit> {
    override operator fun invoke(it: Void?) {
        fragment.viewModel.removeService(ProfileApiCall.PROFILE)
        fragment.viewModel.fetchFullProfile()
        fragment.viewModel.updateProfileUI()
    }
}
