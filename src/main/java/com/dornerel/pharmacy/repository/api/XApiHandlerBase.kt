/*
 * Base class for X API handlers, placed between PharmacyHandlerBase and concrete handlers such as
 * the open-dates request. It fixes the base path and forwards headers unchanged. It also turns
 * error responses into NetworkErrorWrapper values for the suspended delegate. An error body is
 * parsed as XApiError JSON, and its messages are joined, logged and sent on with the HTTP status.
 * A body that is not valid JSON is reported and sent on with the generic unknown code instead.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.XApiError

abstract class XApiHandlerBase<T>(
    /**
     * Configuration for the network request.
     */
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>,

    ) : PharmacyHandlerBase<T>(networkConfig, suspendedDelegate) {

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val errorString = error.errorString
            // err can be null, and so can its errors list; either case falls back to
            // UNKNOWN_ERROR. Errors ["a", "b"] become "a\nb".
            val err = Gson().fromJson(errorString, XApiError::class.java)
            val errorStringError = err?.errors?.joinToString("\n") ?: BaseNetworkError.UNKNOWN_ERROR
            PharmacyHandlerBase.LogEvent.ERROR.logEvent(tag, errorStringError)
            // On this path the HTTP status is used both as the string code and as the status, and
            // the wrapper's tag is set to errorLabelName.
            suspendedDelegate.onError(NetworkErrorWrapper(errorStringError, error.httpStatus.toString(), error.httpStatus).apply { tag = errorLabelName })
        } catch (e: JsonSyntaxException) {
            // This catch is reached only on malformed JSON; the error is reported before the
            // delegate is told.
            e.reportError()
            // The code here is UNKNOWN_ERROR_CODE, not the HTTP status, though the status is still
            // passed. The fourth argument is true only on this path.
            suspendedDelegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus, true).apply { tag = errorLabelName })
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>?>()
        (super.getHeaders()).let {
            list.addAll(it)
        }
        return list.filterNotNull()
    }

    override fun getBaseEndpoint(): String {
        return "/xapi/rxpharmacy/vaccination"
    }
}
