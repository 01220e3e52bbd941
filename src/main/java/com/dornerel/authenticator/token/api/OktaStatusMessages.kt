package com.dornerel.authenticator.token.api

/**
 * Sign-in states the token service reports in place of an error message; status is the text it
 * sends.
 */
enum class OktaStatusMessages(val status: String) {
    PASSWORD_EXPIRED("PASSWORD_EXPIRED")
}
