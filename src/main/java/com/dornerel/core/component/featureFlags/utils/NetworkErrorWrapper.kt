package com.dornerel.core.component.featureFlags.utils

import com.dornerel.android.network.model.BaseNetworkError

/**
 * A network error as a handler reports it to its delegate, after reading the server's error body:
 * the message to show, the service's error code and the HTTP status.
 *
 * @param message      error message, kept as the error string
 * @param errorCode    the service's error code
 * @param httpStatus   HTTP status; [BaseNetworkError.UNKNOWN_ERROR_CODE] when unknown
 * @param unknownError true when the error body could not be read, so the message is not the
 *                     service's own
 */
class NetworkErrorWrapper(
    message: String?,
    errorCode: String?,
    httpStatus: Int?,
    val unknownError: Boolean = false,
) : BaseNetworkError(message, httpStatus ?: BaseNetworkError.UNKNOWN_ERROR_CODE) {

    init {
        this.errorCode = errorCode
    }
}
