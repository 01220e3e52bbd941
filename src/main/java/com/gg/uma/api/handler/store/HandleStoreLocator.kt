/*
 * Builds a GET request to the store locator or the fuel locator, chosen by isStore, using SLocEnv
 * for the base URL and headers and SLocRequest for the location. A parsed SLocResponse body goes
 * to the delegate's onSuccess. A missing body or a transport error becomes a NetworkError passed
 * to onError. For error bodies, the JSON is parsed with Gson as an SLocResponse to extract the
 * first error's code and message, falling back to a fixed support text.
 */
package com.gg.uma.api.handler.store

import com.gg.uma.api.util.SLocEnv
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.client.android.model.sloc.SLocResponse
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Utils

import java.util.Locale

import org.json.JSONException

/**
 * Handler for making store locator API calls
 */
class HandleStoreLocator(private val delegate: NWHandlerBaseNetworkModule.Delegate<SLocResponse>,
                         private val slocRequest: SLocRequest,
                         private val isStore: Boolean) : NWHandler<SLocResponse>() {

    companion object {
        private const val TAG = "HandleStoreLocator"
        private const val SIZE_10 = "10"
        private const val RADIUS_20 = "20"
        private const val RADIUS_50 = "50"
        private const val STORE_END_POINT = "/api/services/locator/store"
        private const val GAS_LOCATOR_END_POINT = "/api/services/locator/fuel"
        private const val RADIUS = "radius"
        private const val SIZE = "size"
        private const val POSTCODE = "postCode"
        private const val LATITUDE = "latitude"
        private const val LONGITUDE = "longitude"
    }

    /**
     * Both paths share the SLocEnv base URL: isStore true appends the store path, and false
     * appends the fuel path.
     */
    override fun getUrl(): String {
        return SLocEnv.getUrl() +(if (isStore) STORE_END_POINT else GAS_LOCATOR_END_POINT)
    }

    /**
     * Parameters are added in this order: radius 50, banner (store searches only), size 10, then
     * the location. zipCode takes precedence when present. Latitude and longitude are added only
     * when both are non-null, so a request with neither sends no location at all. Example: a store
     * search with zipCode 94588 yields radius=50, banner, size=10 and postCode=94588.
     */
    override fun getQueryParameters(): List<Pair<String, String>> {
        val queryParams = mutableListOf(RADIUS to RADIUS_50)
        if (isStore) queryParams.add(Pair("banner", "safeway".lowercase(Locale.getDefault())))
        queryParams.add(SIZE to SIZE_10)
        slocRequest.zipCode?.let {
            queryParams.add(POSTCODE to it)
        } ?: slocRequest.latitude?.let { lat ->
            slocRequest.longitude?.let {lng ->
                queryParams.add(LATITUDE to lat)
                queryParams.add(LONGITUDE to lng)
            }
        }
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return SLocEnv.getHeaders()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getErrorLabelName(): String {
        return TAG
    }

    /**
     * Calls the base returnResult before notifying the delegate. A null outputContent is treated
     * as a parsing failure with code 1002, and the whole result is logged as JSON before onError
     * is called.
     */
    override fun returnResult(res: BaseNetworkResult<SLocResponse>) {
        LogAdapter.debug(TAG, "returnResult - $res")
        super.returnResult(res)
        res.outputContent?.let {
            delegate.onSuccess(it)
        } ?: run {
            val parsingError =
                NetworkError("parsingError", "", "1002")
            LogAdapter.error(TAG, parsingError.logErrorResponse(Utils.toJson(res), "returnResult"), true)
            delegate.onError(parsingError)
        }
    }

    /**
     * Transport errors are passed on without parsing the body. The HTTP status and the error
     * string are carried into the NetworkError, with an empty third field.
     */
    override fun returnError(error: BaseNetworkError) {
        val errorResponse = NetworkError(error.httpStatus.toString(), error.errorString, "")
        delegate.onError(errorResponse)
    }

    override fun getResponseType(): Class<SLocResponse> {
        return SLocResponse::class.java
    }

    /**
     * Returns the code of the first error in the error response, or a generic failure text.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        // A null error, a null error string, an empty errors list or a null code all fall through
        // to the trailing elvis and return the fallback text. Malformed JSON is caught and returns
        // the same text.
        return try {
            error?.errorString?.let { getResponseFromJson(it)?.errors?.firstOrNull()?.code }
        } catch (e: JSONException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
            "Our apologies, we're having trouble with our system. Please contact support at 1-800-555-0199."
        } catch (e: JsonSyntaxException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
            "Our apologies, we're having trouble with our system. Please contact support at 1-800-555-0199."
        } ?: "Our apologies, we're having trouble with our system. Please contact support at 1-800-555-0199."
    }

    /**
     * Returns the message of the first error in the error response, or a generic failure text.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // Uses the same parsing and fallbacks as getAPIErrorCode, but reads message instead of
        // code. Every path yields text, so this never actually returns null despite the nullable
        // type.
        return try {
            error?.errorString?.let { getResponseFromJson(it)?.errors?.firstOrNull()?.message }
        } catch (e: JSONException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
            "Our apologies, we're having trouble with our system. Please contact support at 1-800-555-0199."
        } catch (e: JsonSyntaxException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
            "Our apologies, we're having trouble with our system. Please contact support at 1-800-555-0199."
        } ?: "Our apologies, we're having trouble with our system. Please contact support at 1-800-555-0199."
    }

    /**
     * Creates a new Gson instance on each call. Gson.fromJson returns null for empty input and
     * throws JsonSyntaxException for malformed JSON, which both callers catch.
     */
    private fun getResponseFromJson(jsonString: String): SLocResponse? {
        return Gson().fromJson(jsonString, SLocResponse::class.java)
    }
}
