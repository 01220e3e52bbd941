package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import android.util.Log
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/**
 * Base of the pharmacy calls: the URL is the service's base URL, then [getBaseEndpoint] and
 * [getEndPoint]; the service's headers and query parameters are sent. Answers reach the delegate's
 * onSuccess; errors are logged here, and subclasses tell the delegate in their own form.
 */
abstract class PharmacyHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>
) : NWHandler<T>() {

    val tag: String get() = javaClass.simpleName

    abstract fun getEndPoint(): String

    open fun getBaseEndpoint(): String = ""

    override fun getUrl(): String = networkConfig.baseUrl.orEmpty() + getBaseEndpoint() + getEndPoint()

    override fun getHeaders(): List<Pair<String, String>> = networkConfig.serviceHeaders.orEmpty()

    override fun getQueryParameters(): List<Pair<String, String>> = networkConfig.queryParams.orEmpty()

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) {
        suspendedDelegate.onSuccess(res.outputContent)
    }

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        LogEvent.ERROR.logEvent(tag, error.errorString ?: BaseNetworkError.UNKNOWN_ERROR)
    }

    enum class LogEvent {
        ERROR;

        fun logEvent(tag: String, message: String) {
            Log.e(tag, message)
        }
    }
}
