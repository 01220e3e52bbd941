package com.dornerel.core.component.featureFlags.utils

import com.dornerel.android.network.model.BaseNetworkError

/**
 * Receives the outcome of a network handler on the main thread.
 */
interface BaseDelegate<T> {

    fun onSuccess(response: T)

    fun onError(error: BaseNetworkError?)
}
