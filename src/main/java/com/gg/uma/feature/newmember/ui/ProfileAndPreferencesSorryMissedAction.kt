package com.gg.uma.feature.newmember.ui

/**
 * Navigates to the sorry we missed you bottom sheet.
 */
internal class ProfileAndPreferencesSorryMissedAction(
    val fragment: ProfileAndPreferencesFragment,
) : Function1<Void?, Unit> {
    /**
     * The Void argument is ignored; each call opens the bottom sheet.
     */
    override operator fun invoke(it: Void?) {
        fragment.navigateToSorryWeMissedYouBottomSheetMsg()
    }
}
