/*
 * Describes one call to the preferences service for the network base class, using only the values
 * given to the constructor. The URL, method, headers, query and JSON body come from those values.
 * The suspended callbacks pass the outcome to the SuspendedDelegate: success hands over the parsed
 * PreferenceResponse, and failure hands over a NetworkErrorWrapper.
 */
package com.example.andpreference.categorypreference.api

import com.example.andpreference.categorypreference.model.PreferenceRequestData
import com.example.andpreference.categorypreference.model.PreferenceResponse
import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.core.component.featureFlags.utils.NetworkErrorWrapper
import com.dornerel.core.component.featureFlags.utils.SuspendedDelegate

class PreferencesHandler(
    private val delegate: SuspendedDelegate<PreferenceResponse>,
    private val preferenceRequestData: PreferenceRequestData?,
    private val category: String,
    private val subCategory: String,
    private val requestType: NetworkModuleHttpMethods,
    private val headers: List<Pair<String, String?>?>,
    private val serviceUrl: String
) : NWHandler<PreferenceResponse>() {

    /**
     * Path segment joined to serviceUrl; no separator is inserted, so a base of "base/" yields
     * "base/preferences".
     */
    private val PREFERENCE_URL_END_PONT : String = "preferences"
    private val PREFERENCE_CATEGORY: String = "category"
    private val PREFERENCE_SUB_CATEGORY: String = "subCategory"

    override fun getResponseType(): Class<PreferenceResponse>? {
        return PreferenceResponse::class.java
    }

    override fun getUrl(): String? {
        return serviceUrl + PREFERENCE_URL_END_PONT
    }

    override fun getHeaders(): List<Pair<String, String?>?> {
        return headers
    }

    /**
     * Category and subCategory travel only as query pairs on GET; for every other method they are
     * sent nowhere and the body carries the data.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        if (requestType == NetworkModuleHttpMethods.GET) {
            return listOf(
                Pair(PREFERENCE_CATEGORY, category),
                Pair(PREFERENCE_SUB_CATEGORY, subCategory)
            )
        }
        return emptyList()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return requestType
    }

    /**
     * A new Gson serializes the request data on each call; a null preferenceRequestData becomes
     * the JSON literal null.
     */
    override fun getRequestData(): String {
        return Gson().toJson(preferenceRequestData)
    }

    override fun getErrorLabelName(): String {
        return PreferencesHandler::class.java.simpleName
    }

    /**
     * Only the error text and HTTP status are carried over to the wrapper.
     */
    override suspend fun returnSuspendedError(error: BaseNetworkError) {
        val fcError = NetworkErrorWrapper(error.errorString, "", error.httpStatus)
        delegate.onError(fcError)
    }

    /**
     * outputContent is passed on as the success value without any checks.
     */
    override suspend fun returnSuspendedResult(res: BaseNetworkResult<PreferenceResponse>) {
        val fcResponse: PreferenceResponse = res.outputContent
        delegate.onSuccess(fcResponse)
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }

    override fun returnError(error: BaseNetworkError) {

    }

    override fun returnResult(res: BaseNetworkResult<PreferenceResponse>) {

    }

}
