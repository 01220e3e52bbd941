package com.dornerel.authenticator.util

/**
 * Error handed to a BaseDelegate. errorString is the text to show, errorCode the service's code
 * and httpStatus the HTTP status of the failed call. noSubErrorMessage is true when the body had no
 * sub-error message, so errorString came from a more general field. tag names the handler that
 * produced the error.
 */
class NetworkErrorWrapper @JvmOverloads constructor(
    var errorString: String?,
    var errorCode: String?,
    var httpStatus: Int,
    var noSubErrorMessage: Boolean = false
) {
    var tag: String? = null
}
