/*
 * Shared base for appointment-service requests: it supplies a fixed base endpoint for its
 * subclasses, keeps the parent's headers as they are, and turns each failed response into a
 * NetworkErrorWrapper passed to the delegate's onError. Error bodies are parsed as
 * AppointmentPlusError JSON, and malformed bodies take a separate path.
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
import com.dornerel.pharmacy.model.AppointmentPlusError

abstract class AppointmentPlusHandlerBase<T>(
    private val networkConfig: NetworkConfig<Parcelable>,
    private val suspendedDelegate: SuspendedDelegate<T>
) : PharmacyHandlerBase<T>(networkConfig, suspendedDelegate) {

    /**
     * Returns a fresh mutable copy of the parent's headers and adds no headers of its own.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers: MutableList<Pair<String, String>> = mutableListOf()
        headers.addAll(super.getHeaders())
        return headers
    }

    override fun getBaseEndpoint(): String =
        "/vaccines/apptplus"

    /**
     * Either branch ends by building one wrapper tagged with errorLabelName and handing it to
     * onError.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        try {
            val appointmentError =
                Gson().fromJson(error.errorString, AppointmentPlusError::class.java)
            // The server's messages are joined with newlines, so ["Slot taken","Retry"] becomes
            // "Slot taken\nRetry". A null parse result or a null list falls back to UNKNOWN_ERROR,
            // while an empty list gives an empty string.
            LogEvent.ERROR.logEvent(tag,
                appointmentError?.errors?.joinToString("\n") ?: BaseNetworkError.UNKNOWN_ERROR)
            // The code field is the HTTP status as text, so a 409 becomes "409".
            val errorWrapper =
                NetworkErrorWrapper(appointmentError?.errors?.joinToString("\n") ?: BaseNetworkError.UNKNOWN_ERROR,
                    error.httpStatus.toString(),
                    httpStatus = error.httpStatus).apply {
                    tag = errorLabelName
                }
            suspendedDelegate.onError(errorWrapper)
        } catch (exception: JsonSyntaxException) {
            // For a malformed body, the exception message replaces the server text and
            // UNKNOWN_ERROR_CODE replaces the status code. The real HTTP status is still kept, and
            // unknownError is set.
            reportError(exception)
            val errorWrapper =
                NetworkErrorWrapper(exception.message,
                    BaseNetworkError.UNKNOWN_ERROR_CODE.toString(),
                    httpStatus = error.httpStatus,
                    unknownError = true).apply {
                    tag = errorLabelName
                }
            suspendedDelegate.onError(errorWrapper)
        }
    }
}
