package com.dornerel.core.component.featureFlags.utils

/**
 * Receives the outcome of a network handler run with
 * [com.dornerel.android.network.api.NWHandler.startSuspendedNwConnection], in the caller's
 * coroutine.
 */
interface SuspendedDelegate<T> {

    suspend fun onSuccess(response: T?)

    suspend fun onError(error: NetworkErrorWrapper?)
}
