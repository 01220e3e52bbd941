/*
 * Builds a store locator request from a latitude and longitude, and turns the service's error
 * bodies into a message and a code for SLOCHandlerBase. The overrides give the base class the
 * endpoint, the headers, the query parameters and the response type. isValidResponse accepts a
 * decoded body only when it has a stores list. Both error methods decode the error body as the
 * same response type, so a not-found reply with zero results maps to "NO_STORES_FOUND" in each.
 * Two feature-flag pairs, read once per instance, can add optional inclusion parameters.
 */
package com.gg.uma.api.handler.store

import com.google.gson.Gson
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.SLocDugStoreLocatorResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.nwhandler.SLOCHandlerBase
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import java.net.HttpURLConnection

/**
 * Network handler for the AutoISM store locator API which finds the nearest store for a location.
 */
class HandleAutoISMStoreResolver(
    delegate: NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>,
    private val latitude: String,
    private val longitude: String
) : SLOCHandlerBase<SLocDugStoreLocatorResponse>(delegate) {

    /**
     * Lazy, so the flags are read on first access and cached for this handler's lifetime; a later
     * flag change is not seen by this instance. True only when both flags are on.
     */
    private val isDivestAndMerger3PExperience by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    /**
     * Cached the same way as the pair above. It decides whether the store-inclusion parameter is
     * added.
     */
    private val isKrogerStoreEnabled by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType() = SLocDugStoreLocatorResponse::class.java

    override fun getHeaders(): List<Pair<String, String>> {
        // Copies the common headers into a mutable list so the environment's locator headers can
        // be appended after them.
        val headers = commonHeaders().toMutableList()
        headers.addAll(Settings.getServerEnv().sLocEnv.headers)
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Example: latitude "37.77" and longitude "-122.42" with both flag pairs on give latitude,
        // longitude, radius=50, size=1, then the two inclusion parameters set to "true", in that
        // order.
        val queryParameters = mutableListOf<Pair<String, String>>()
        queryParameters.add(LATITUDE_QUERY_PARAM to latitude)
        queryParameters.add(LONGITUDE_QUERY_PARAM to longitude)
        queryParameters.add(RADIUS_QUERY_PARAM to DEFAULT_RADIUS)
        queryParameters.add(DEFAULT_SIZE_QUERY_PARAM to DEFAULT_SIZE)
        if (isKrogerStoreEnabled) {
            queryParameters.add(INCLUDE_KROGER_QUERY_PARAM to true.toString())
        }
        if (isDivestAndMerger3PExperience) {
            queryParameters.add(INCLUDE_DIVESTITURES_QUERY_PARAM to true.toString())
        }
        return queryParameters
    }

    /**
     * Creates a new Gson instance on each call; malformed JSON throws, and the error methods catch
     * it.
     */
    private fun getResponseFromJson(jsonString: String): SLocDugStoreLocatorResponse {
        return Gson().fromJson(jsonString, SLocDugStoreLocatorResponse::class.java)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            // A null error or a null error body skips parsing and returns the JSON-parse message.
            return error?.errorString?.let { errorResponse ->
                getResponseFromJson(errorResponse).run {
                    // A 404 whose body reports zero results counts as "no stores" instead of a
                    // server failure. getAPIErrorCode runs the same test, so the message and the
                    // code agree.
                    if (error.httpStatus == HttpURLConnection.HTTP_NOT_FOUND && resultCount == 0) {
                        "NO_STORES_FOUND"
                    } else {
                        // Otherwise returns the first server error's message, or the generic
                        // service-problem message when the body lists no errors.
                        errors?.firstOrNull()?.message ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                    }
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (parseException: Exception) {
            // Any exception while decoding the body, not only a parse error, falls back to the
            // JSON-parse message.
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String? {
        try {
            return error?.errorString?.let { errorResponse ->
                getResponseFromJson(errorResponse).run {
                    if (error.httpStatus == HttpURLConnection.HTTP_NOT_FOUND && resultCount == 0) {
                        "NO_STORES_FOUND"
                    } else {
                        // With no listed error code, the HTTP status becomes the code; for
                        // example, 500 gives "500".
                        errors?.firstOrNull()?.code ?: error.httpStatus.toString()
                    }
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (parseException: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override fun isValidResponse(response: SLocDugStoreLocatorResponse?): Boolean {
        // Only a missing stores list fails; an empty list still counts as valid.
        return response?.stores != null
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)

        // Logged only after the base class has handled the error.
        logResponseError(TAG, error)
    }

    companion object {
        private const val TAG = "HandleAutoISMStoreResolver"
    }
}

/**
 * These top-level constants are private to this file, so sibling files in the package can declare
 * the same names with other values.
 */
private const val LATITUDE_QUERY_PARAM = "latitude"
private const val LONGITUDE_QUERY_PARAM = "longitude"
private const val RADIUS_QUERY_PARAM = "radius"
private const val INCLUDE_KROGER_QUERY_PARAM = "includeKrogerStores"
private const val DEFAULT_SIZE_QUERY_PARAM = "size"
private const val DEFAULT_SIZE = "1"
private const val DEFAULT_RADIUS = "50"
private const val END_POINT = "api/services/locator/store"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"
