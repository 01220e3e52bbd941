package com.dornerel.android.network.model

/**
 * Result of a repository call made through the network layer: either the parsed response or the
 * error status and message. Only these two cases exist, so a `when` over them is exhaustive.
 */
sealed class ApiNetworkResult<out T> {

    data class Success<out T>(val response: T?) : ApiNetworkResult<T>()

    data class Error<out T>(
        val statusCode: Int? = null,
        val errorMsg: String? = null,
    ) : ApiNetworkResult<T>()
}
