package com.dornerel.android.network.api

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Network handler with coroutine support on top of [BaseNWHandler]. Besides the callback style
 * [startNwConnection], a handler can be run from a coroutine:
 * - [getSuspendedNwConnectionResults] returns the outcome without calling back;
 * - [startSuspendedNwConnection] passes it to [returnSuspendedResult] or [returnSuspendedError],
 *   in the caller's coroutine, so those may emit into the caller's flow.
 *
 * The request itself always runs on [Dispatchers.IO].
 */
abstract class NWHandler<T> : BaseNWHandler<T>() {

    /**
     * Sends the request and returns its outcome: the parsed output, or the error in
     * [BaseNetworkResult.getError].
     */
    suspend fun getSuspendedNwConnectionResults(logging: Boolean): BaseNetworkResult<T> =
        withContext(Dispatchers.IO) { executeNetworkRequest(logging) }

    /**
     * Sends the request and hands the outcome to [returnSuspendedResult] or
     * [returnSuspendedError].
     */
    suspend fun startSuspendedNwConnection(logging: Boolean) {
        val result = getSuspendedNwConnectionResults(logging)
        val error = result.error
        if (error != null) {
            returnSuspendedError(error)
        } else {
            returnSuspendedResult(result)
        }
    }

    /** By default hands the result to [returnResult] on the main thread. */
    open suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        withContext(Dispatchers.Main) { returnResult(res) }
    }

    /** By default hands the error to [returnError] on the main thread. */
    open suspend fun returnSuspendedError(error: BaseNetworkError) {
        withContext(Dispatchers.Main) { returnError(error) }
    }
}
