package com.dornerel.fulfillment.base.api

import android.os.Parcelable
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

/**
 * Base of the fulfilment service calls: the URL is the service's base URL and the call's end point, the
 * headers are the service's; the answer or the error goes to the delegate.
 */
abstract class FulfilmentHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>?,
    private val suspendedDelegate: SuspendedDelegate<T>
) : NWHandler<T>() {

    abstract fun getEndPoint(): String

    override fun getUrl(): String = networkConfig?.baseUrl.orEmpty() + getEndPoint()

    override fun getHeaders(): List<Pair<String, String>> = networkConfig?.serviceHeaders.orEmpty()

    override suspend fun returnSuspendedResult(res: BaseNetworkResult<T>) = suspendedDelegate.onSuccess(res.outputContent)

    override suspend fun returnSuspendedError(error: BaseNetworkError) = suspendedDelegate.onError(
        NetworkErrorWrapper(error.errorString, error.httpStatus.toString(), error.httpStatus).apply { setTag(errorLabelName) }
    )
}
