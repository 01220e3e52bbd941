/*
 * Checks a zip code against the store resolver service and returns a ZipCodeValidationResponse
 * through the delegate. The URL, the client id header and the subscription key header are built
 * from the current server environment. Two feature-flag combinations decide whether extra store
 * groups are requested in the query. Both responses without content and transport errors become
 * delegate errors and are logged, and error bodies are searched for an errorMessage field.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponse
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

class HandleZipCodeValidation(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponse>?,
    private val zipcode: String
) :
    NWHandlerBaseNetworkModule<ZipCodeValidationResponse>(delegate) {

    /**
     * Both flag combinations are lazy, so each one is read once per handler, on the first call to
     * getQueryParameters, and reused after that.
     */
    private val isDivestAndMerger3PExperience by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }
    private val isKrogerStoreEnabled by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.xapiBaseUrl + END_POINT
    }

    override fun getQueryParameters(): List<Pair<String, String>?> {
        // An empty inherited list is swapped for a new mutable list so that the zip code and the
        // optional flags can be appended to it.
        val queryParameters = super.getQueryParameters().ifEmpty {
            mutableListOf()
        } as MutableList
        queryParameters.add(Pair(ZIP_CODE, zipcode))
        if (isKrogerStoreEnabled) {
            queryParameters.add(Pair(INCLUDE_KROGER_QUERY_PARAM, true.toString()))
        }
        if (isDivestAndMerger3PExperience) {
            queryParameters.add(INCLUDE_DIVESTITURES_QUERY_PARAM to true.toString())
        }
        return queryParameters
    }

    override fun getResponseType(): Class<ZipCodeValidationResponse> = ZipCodeValidationResponse::class.java

    override fun getHeaders(): List<Pair<String, String>> {
        val requestHeaders = super.getHeaders() as MutableList
        requestHeaders.add(
            Pair(
                X_SWY_CLIENT_ID,
                X_SWY_CLIENT_ID_AND
            )
        )
        requestHeaders.add(
            Pair(
                OCP_APIM_SUBSCIPTION_KEY,
                Settings.getServerEnv().aemEnv.subscriptionKey
            )
        )
        return requestHeaders
    }

    override fun returnResult(res: BaseNetworkResult<ZipCodeValidationResponse>) {
        res.outputContent?.let {
            delegate?.onSuccess(it)
        } ?: run {
            delegate?.onError(
                NetworkError(
                    if (res.httpStatusCode != 200) res.httpStatusCode.toString() else ERROR_SERVICE_PROBLEM.errorCode,
                    ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    handlerErrorLabelName
                ).also {
                    LogAdapter.error(
                        TAG,
                        it.logErrorResponse(Utils.toJson(res), "returnResult"),
                        true
                    )
                }
            )
        }
    }

    override fun returnError(error: BaseNetworkError) {
        // Lets the base class handle the delegate error first, then logs the same error under this
        // handler's tag.
        super.returnError(error)
        logResponseError(TAG, error)
    }

    /**
     * Returns the errorMessage field of the error body when it is present, otherwise the HTTP
     * status. For example, a body of "{}" with status 500 yields "500". A null error, a null body,
     * or a body that fails to parse as JSON yields the parse-error message, and parse failures are
     * also reported.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            val errorString = error?.errorString
            if (error != null && errorString != null) {
                val json = JSONObject(errorString)
                if (json.has("errorMessage")) json.getString("errorMessage") else error.httpStatus.toString()
            } else {
                ERROR_JSON_PARSE.errorMessage
            }
        } catch (e: Exception) {
            reportError(e)
            ERROR_JSON_PARSE.errorMessage
        }
    }

    companion object {
        private const val END_POINT = "/storeresolver/zipcodetoecom"
        private const val X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        private const val TAG = "HandleZipCodeValidation"
        private const val ZIP_CODE = "zipcode"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
    }
}

/**
 * File-private names of the query flags. Each is sent as "true" only when its feature-flag
 * combination is on, and is left out otherwise.
 */
private const val INCLUDE_KROGER_QUERY_PARAM = "includeKrogerStores"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"
