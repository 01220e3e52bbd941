package com.dornerel.authenticator.customeridentity.interfaces

import com.dornerel.authenticator.customeridentity.model.Error

/** Implemented by the screen that starts the customer identity sign-in, told how it ended. */
interface IdentityLoginStatus {
    fun loginSuccess()
    fun loginFailed(reason: Error)
    fun existingUserSignIn()
    fun onBackPress()
}
