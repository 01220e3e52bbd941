/*
 * Reads or writes the user's preferences through one handler, where the caller's HTTP method picks
 * the behaviour. That method is returned as the request method. It also decides whether category
 * and subCategory go out as query parameters (GET only) and whether a merge-patch Accept header is
 * added (PATCH only). The body is always preferenceRequestData serialized with Gson. Results and
 * errors are passed to the delegate unchanged.
 */
package com.dornerel.client.android.net

import com.google.gson.Gson
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.model.PreferenceRequestData
import com.dornerel.client.android.model.PreferenceResponse
import com.dornerel.client.android.util.BaseNetworkDelegate

class HandlePreferences(
    private val delegate: BaseNetworkDelegate<PreferenceResponse?>,
    private val preferenceRequestData: PreferenceRequestData?,
    private val category: String,
    private val subCategory: String,
    private val requestType: NetworkModuleHttpMethods
) :
    NWHandler<PreferenceResponse>() {
    /**
     * Path segment appended to the receipts base URL in getUrl.
     */
    private val PREFERENCE_URL_END_PONT = "preferences"

    override fun getResponseType(): Class<PreferenceResponse>? {
        return PreferenceResponse::class.java
    }

    override fun getUrl(): String? {
        return AllURLs.getAllReceiptsURLForRetrofitCall() + PREFERENCE_URL_END_PONT
    }

    /**
     * Starts from the base headers of a new UcaHandlerBase and adds a Date value taken from a
     * second new instance. For a PATCH request the list also gets the merge-patch Accept header.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            addAll(UcaHandlerBase().getBaseHeaders())
            add(Pair("Date", UcaHandlerBase().date))
            if (requestType == NetworkModuleHttpMethods.PATCH) {
                add(Pair("Accept", "application/vnd.safeway.v1.merge-patch+json"))
            }
        }
    }

    /**
     * For GET with category "receipts" and subCategory "email", this gives the pairs (category,
     * receipts) and (subCategory, email). Every other method sends no query parameters.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        if (requestType == NetworkModuleHttpMethods.GET) {
            return listOf(Pair("category", category), Pair("subCategory", subCategory))
        } else {
            return listOf()
        }
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return requestType
    }

    /**
     * Gson turns a null preferenceRequestData into the text "null". Otherwise the object's fields
     * become the JSON body.
     */
    override fun getRequestData(): String {
        val gson = Gson()
        return gson.toJson(preferenceRequestData)
    }

    override fun getErrorLabelName(): String {
        return HandlePreferences::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        delegate.onError(error)
    }

    /**
     * The delegate takes a nullable PreferenceResponse, so outputContent is forwarded as it is,
     * even when null.
     */
    override fun returnResult(res: BaseNetworkResult<PreferenceResponse>) {
        delegate.onSuccess(res.outputContent)
    }

    /**
     * Returns an empty string for any error, including a null one. getAPIErrorMessage below does
     * the same.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        return ""
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return ""
    }
}
