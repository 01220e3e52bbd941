package com.dornerel.andztp.network

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.authenticator.util.NetworkErrorWrapper

/** Receives the outcome of one payment service call: the parsed answer, or the error. */
interface BaseNetworkDelegate<in T> {
    fun onSuccess(response: T?)

    fun onError(error: BaseNetworkError?)

    /** An error a handler has reworded (its text to show); it reaches onError with the same status and code. */
    fun onError(error: NetworkErrorWrapper) =
        onError(BaseNetworkError(error.errorString, error.httpStatus).also { it.errorCode = error.errorCode })
}
