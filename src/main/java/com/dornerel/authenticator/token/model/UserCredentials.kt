package com.dornerel.authenticator.token.model

/**
 * What a user types to sign in: the email address used as user name, and the password.
 */
data class UserCredentials(
    val username: String,
    val password: String
)
