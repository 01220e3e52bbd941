package com.dornerel.authenticator.customeridentity.model

/** Why a customer identity sign-in failed: the service's error code and its message. */
data class Error(
    val code: String? = null,
    val message: String? = null
) {
    /** The error as one text: its message, or its code when it has none. */
    val errorString: String?
        get() = message ?: code
}
