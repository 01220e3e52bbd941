/*
 * Draws a linear progress indicator whose percentage is read from the fragment's view model each
 * time this composable runs, so it shows the current completion value.
 */
package com.gg.uma.feature.newmember.ui

import androidx.compose.runtime.Composable

import com.dornerel.coreui.components.pdsProgressIndicator.CustomLinearProgressIndicator

internal class InCompleteProfileProgressContent(
    private val fragment: UserProfileCompleteFragment
) {
    @Composable
    operator fun invoke() {
        CustomLinearProgressIndicator(
            percentage = fragment.userProfileCompleteViewModel.userProfileCompletionPercentage()
        )
    }
}
