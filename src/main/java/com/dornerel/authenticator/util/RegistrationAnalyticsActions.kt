package com.dornerel.authenticator.util

/**
 * Implemented by the app hosting the registration screen, which reports its analytics: an error
 * shown on a registration step (screen names the step, e.g. "REGISTRATION2").
 */
interface RegistrationAnalyticsActions {
    fun trackRegistrationAction(screen: String, error: String)

    /** The registration screen is shown: the host reports the page view. */
    fun trackRegistrationState()
}
