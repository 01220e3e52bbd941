/*
 * Builds the GET request for available dates, on top of XApiHandlerBase, which supplies the base
 * path and error parsing. The query list holds the base class's parameters, then
 * response_type=json, then an optional ndc value derived from the manufacturer name. After that
 * come location_id, service_id, storeId and size, each only when non-null. Responses are parsed as
 * XApiResponse through the type token.
 */
package com.dornerel.pharmacy.repository.api

import android.os.Parcelable

import com.google.gson.reflect.TypeToken
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.core.component.configuration.NetworkConfig
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate
import com.dornerel.pharmacy.model.XApiResponse

import java.lang.reflect.Type
import java.util.Locale

const val RX_XAPI_DATES_ERR_CODE = "Rx-xapi-dates"

class HandlePharmacyXApiGetOpenDates(
    private val locationId: String?,
    private val serviceId: String?,
    private val storeId: String?,
    private val sizeValue: String?,
    private val manufacturerName: String?,
    networkConfig: NetworkConfig<Parcelable>,
    suspendedDelegate: SuspendedDelegate<XApiResponse>
) : XApiHandlerBase<XApiResponse>(
    networkConfig = networkConfig,
    suspendedDelegate = suspendedDelegate
) {
    override fun getTypeToken(): Type? {
        return object : TypeToken<XApiResponse>() {}.type
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val list = mutableListOf<Pair<String, String>?>()
        (super.getQueryParameters()).let {
            list.addAll(it)
        }
        list.add(Pair("response_type", "json"))

        // The manufacturer name is sent as the "ndc" parameter unless it is unknown
        manufacturerName?.let {
            // The comparison ignores case, so "unknown", "Unknown" and "UNKNOWN" all leave ndc
            // out. Any other name, such as "ABC", is sent lowercased as "abc".
            if (!it.equals("unknown",true)) {
                // Lowercasing uses the device's default locale, so the case rules follow that
                // locale.
                list.add(Pair("ndc", it.lowercase(Locale.getDefault())))
            }
         }
        // A non-null but empty value is still added, because only null is checked.
        locationId?.let {
            list.add(Pair("location_id", it))
        }

        serviceId?.let {
            list.add(Pair("service_id", it))
        }

        storeId?.let {
            list.add(Pair("storeId", it))
        }

        sizeValue?.let {
            list.add(Pair("size", it))
        }
        return list.filterNotNull()
    }

    override fun getEndPoint(): String {
        return "/getAvailableDates"
    }
}
