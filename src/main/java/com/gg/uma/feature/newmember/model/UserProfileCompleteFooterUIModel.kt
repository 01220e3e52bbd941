package com.gg.uma.feature.newmember.model

import androidx.databinding.ObservableBoolean

/** The footer of the profile-completion screen: the main button and "skip". */
data class UserProfileCompleteFooterUIModel(
    val buttonText: String = "",
    val skipText: String = "",
    val verifyButtonVisibility: Boolean = true,
    val skipVisibility: Boolean = true,
    val enableButton: Boolean = false
) {
    /** Whether the main button may be pressed now (the entered value is valid). */
    val saveButtonEnabled: ObservableBoolean = ObservableBoolean(enableButton)
}
