package com.dornerel.pharmacy.repository.api

import android.os.Parcelable
import com.obdaria.core.analytics.audit.reportError
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.locations.XApiLocationsResponse
import java.lang.reflect.Type

private const val END_POINT = "/getpharmacylocations"
private const val RESPONSE_TYPE = "response_type"
private const val JSON = "json"
private const val LATITUDE = "latitude"
private const val LONGITUDE = "longitude"
private const val SERVICE_ID = "serviceId"
private const val INCLUDE_COORDINATES_KEY = "include_coordinates"
private const val YES = "yes"

/**
 * Use this class to handle Rx API to get pharmacy locations
 */
class HandleGetXApiLocations(
    private val latitude: String? = null,
    private val longitude: String? = null,
    private val serviceId: String,
    networkConfig: NetworkConfig<Parcelable>,
    val suspendedDelegate: SuspendedDelegate<XApiLocationsResponse>
) : XApiHandlerBase<XApiLocationsResponse>(networkConfig, suspendedDelegate) {

    override fun getTypeToken(): Type? {
            // The anonymous TypeToken subclass gives Gson the type at runtime; for this
            // non-generic response it resolves to the plain class.
            return object : TypeToken<XApiLocationsResponse>() {}.type
        }

    override fun getHttpMethod() = NetworkModuleHttpMethods.GET

    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        // An error body is parsed as a normal locations response and passed to onSuccess, so
        // callers read failures from its errors list.
        try {
            // The error body carries the locations response with its errors list; an empty or null
            // body parses to null and reaches the delegate as an error, as the base class does.
            val response = Gson().fromJson(error.errorString, XApiLocationsResponse::class.java)
                ?: return super.returnSuspendedError(error)

            // Error messages are logged one per line; a null errors list logs UNKNOWN_ERROR
            // instead.
            LogEvent.ERROR.logEvent(tag, response.errors?.joinToString(separator = "\n")
                ?: BaseNetworkError.UNKNOWN_ERROR)

            suspendedDelegate.onSuccess(response)
        }catch (e: JsonSyntaxException) {
            // A body that is not valid JSON is reported and reaches the delegate as an error, with
            // UNKNOWN_ERROR_CODE as the code and the original HTTP status kept.
            reportError(e)
            suspendedDelegate.onError(NetworkErrorWrapper(e.message, BaseNetworkError.UNKNOWN_ERROR_CODE.toString(), error.httpStatus, true).apply { tag = errorLabelName })
        }
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
            val list: MutableList<Pair<String, String>> = ArrayList()
            // Parameters are sent in this order. Latitude and longitude are left out when null,
            // while serviceId and include_coordinates=yes are always sent.
            list.add(RESPONSE_TYPE to JSON)

            latitude?.apply {
                list.add(LATITUDE to latitude)
            }

            longitude?.apply {
                list.add(LONGITUDE to longitude)
            }

            list.add(SERVICE_ID to serviceId)

            list.add(INCLUDE_COORDINATES_KEY to YES)
            return list
        }

    override fun getEndPoint(): String = END_POINT
}
