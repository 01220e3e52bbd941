package com.gg.uma.feature.elevateduserflow.model

import androidx.databinding.ObservableBoolean

/** The footer of the elevated-user (upgrade) screens: the continue button and "skip". */
data class ElevatedUserFooterModel(
    val buttonText: String = "",
    val skipText: String = "",
    val buttonTextVisibility: Boolean = true,
    val skipTextVisibility: Boolean = true,
    val enableButton: Boolean = false
) {
    /** Whether continue may be pressed now. */
    val continueButtonEnabled: ObservableBoolean = ObservableBoolean(enableButton)
}
