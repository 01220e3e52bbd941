package com.gg.uma.feature.personalization.buyitagain.landing.ui

/** Delegates error dialog display to the fragment scope. */
internal class ErrorAlertDialogShower(private val fragment: DynamicBuyItAgainFragment) : (String) -> Unit {
    /**
     * Forwards the message as given, with no formatting or empty check.
     */
    override fun invoke(message: String) {
        fragment.showErrorAlertDialog(message)
    }
}
