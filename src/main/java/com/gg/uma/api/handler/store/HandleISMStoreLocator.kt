/*
 * Builds a store locator request for a zip code and maps the service's error bodies to a message
 * and a code for SLOCHandlerBase. The overrides give the base class the endpoint, the headers, the
 * query parameters and the response type. isValidResponse accepts a decoded body only when it has
 * a stores list. The error methods decode failures as SLocDugStoreLocatorResponse, so a 404 with
 * zero results becomes "NO_STORES_FOUND" for both the message and the code. Lazily cached
 * feature-flag pairs can add optional inclusion parameters to the query.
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
 * Network handler for the in-store locator API which finds stores near a zip code.
 */
class HandleISMStoreLocator(
    delegate: NWHandlerBaseNetworkModule.Delegate<SLocDugStoreLocatorResponse>,
    private val zipCode: String) : SLOCHandlerBase<SLocDugStoreLocatorResponse>(delegate) {

    /**
     * Evaluated once, on first use, for each handler instance. It requires both flags.
     */
    private val isDivestAndMerger3PExperience by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    /**
     * Also evaluated once per instance. It adds the store-inclusion parameter when both flags are
     * on.
     */
    private val isKrogerStoreEnabled by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    override fun getEndPoint(): String {
        return END_POINT
    }

    override fun getResponseType() = SLocDugStoreLocatorResponse::class.java

    override fun getHeaders(): List<Pair<String, String>> {
        // The environment's locator headers follow the common ones in the returned list.
        val headers = commonHeaders().toMutableList()
        headers.addAll(Settings.getServerEnv().sLocEnv.headers)
        return headers
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // Example: zip "94105" with no flags on gives zipcode=94105 and radius=30. Unlike the
        // coordinate-based request, no size parameter is sent.
        val queryParameters = mutableListOf<Pair<String, String>>()
        queryParameters.add(ZIP_CODE_QUERY_PARAM to zipCode)
        queryParameters.add(RADIUS_QUERY_PARAM to DEFAULT_RADIUS)
        if (isKrogerStoreEnabled) {
            queryParameters.add(INCLUDE_KROGER_QUERY_PARAM to true.toString())
        }
        if (isDivestAndMerger3PExperience) {
            queryParameters.add(INCLUDE_DIVESTITURES_QUERY_PARAM to true.toString())
        }
        return queryParameters
    }

    private fun getResponseFromJson(jsonString: String): SLocDugStoreLocatorResponse {
        // Throws on malformed JSON; both callers catch the exception and report a JSON-parse
        // error.
        return Gson().fromJson(jsonString, SLocDugStoreLocatorResponse::class.java)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        try {
            // Without an error body there is nothing to decode, so the JSON-parse message is
            // returned.
            return error?.errorString?.let { errorResponse ->
                getResponseFromJson(errorResponse).run {
                    // Both conditions are needed: a 404 that still reports results, or any other
                    // status, falls through to the server's own error text.
                    if (error.httpStatus == HttpURLConnection.HTTP_NOT_FOUND && resultCount == 0) {
                        "NO_STORES_FOUND"
                    } else {
                        // Uses the first listed server error; if there are none, it returns the
                        // generic service-problem message.
                        errors?.firstOrNull()?.message ?: NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
                    }
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (parseException: Exception) {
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
                        // Prefers the server's error code and otherwise uses the HTTP status as
                        // text, e.g. "404" when the results are not zero.
                        errors?.firstOrNull()?.code ?: error.httpStatus.toString()
                    }
                }
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        } catch (parseException: Exception) {
            return NetworkErrorMessages.ERROR_JSON_PARSE.errorCode
        }
    }

    override fun isValidResponse(response: SLocDugStoreLocatorResponse?): Boolean {
        // A body without a stores list is rejected; an empty list passes.
        return response?.stores != null
    }

    override fun returnError(error: BaseNetworkError) {
        // The base handling runs before the error is logged under this class's tag.
        super.returnError(error)

        logResponseError(TAG, error)
    }

    companion object {
        private const val TAG = "HandleISMStoreLocator"
    }
}

/**
 * These are file-private, so they do not clash with same-named constants in other files of this
 * package.
 */
private const val ZIP_CODE_QUERY_PARAM = "zipcode"
private const val INCLUDE_KROGER_QUERY_PARAM = "includeKrogerStores"
private const val RADIUS_QUERY_PARAM = "radius"
private const val DEFAULT_RADIUS = "30"
private const val END_POINT = "api/services/locator/store/instore"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"
