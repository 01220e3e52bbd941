package com.dornerel.mcommerce.android.nwhandler

/**
 * Error codes and texts the handlers report when a call fails on the app's side (an unreadable or
 * empty answer) rather than with the server's own error.
 */
enum class NetworkErrorMessages(
    @get:JvmName("errorCodeValue") val errorCode: String,
    @get:JvmName("errorMessageValue") val errorMessage: String
) {
    ERROR_JSON_PARSE("1001", "We could not read the answer from the server."),
    ERROR_SERVICE_PROBLEM("1002", "We're having trouble connecting to the service. Please try again later."),
    RESPONSE_EMPTY("1003", "The server sent an empty answer."),
    SERVICE_ERROR("1004", "Something went wrong. Please try again."),
    EXPIRED_LINK_ERROR("1005", "This link has expired.");

    fun getErrorCode(): String = errorCode

    fun getErrorMessage(): String = errorMessage
}
