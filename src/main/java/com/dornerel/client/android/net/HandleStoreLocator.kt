/*
 * Builds a GET request to either a store or a fuel locator endpoint and reports the outcome to a
 * delegate. The overrides supply the URL, headers and query parameters, which depend on the
 * banner, the isStore flag and the request's location. On success the parsed SLocResponse content
 * goes to delegate.onSuccess. On failure the raw error body is turned into an API error code
 * before delegate.onError is called. The error code and the error message both fall back to a
 * localized text when the body is missing, malformed or lists no errors.
 */
package com.dornerel.client.android.net

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.client.android.R
import com.dornerel.client.android.libnet.NetworkConnectionHttps
import com.dornerel.client.android.model.sloc.SLocRequest
import com.dornerel.client.android.model.sloc.SLocResponse
import com.dornerel.client.android.settings.GlobalSettings
import com.dornerel.client.android.util.BaseNetworkDelegate
import com.dornerel.client.android.util.LogAdapter
import com.dornerel.client.android.util.SLocUtils
import com.dornerel.client.android.util.Utils
import org.json.JSONException

private const val STORE_END_POINT = "/api/services/locator/store"
private const val GAS_LOCATOR_END_POINT = "/api/services/locator/fuel"
private const val TAG = "HandleStoreLocator"

/**
 * Handles store locator / fuel locator API calls.
 */
class HandleStoreLocator(
    private val delegate: BaseNetworkDelegate<SLocResponse>,
    private val slocRequest: SLocRequest,
    private val isStore: Boolean
) : NWHandler<SLocResponse>() {

    override fun getResponseType(): Class<SLocResponse>? {
        return SLocResponse::class.java
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        val query: MutableList<Pair<String, String>> = mutableListOf()
        // The search radius is fixed at 50 whatever the banner or locator type.
        query.add(Pair("radius", "50"))

        // The NAI banner adds the lowercased brand name only for store searches and always uses
        // size 10. Other banners use size 20 for stores and 10 for fuel, so a non-NAI store search
        // sends radius=50 and size=20.
        if (Utils.isNAIBanner()) {
            if (isStore) {
                query.add(Pair("banner", NetworkConnectionHttps.brandName.toLowerCase()))
            }
            query.add(Pair("size", "10"))
        } else {
            query.add(if (isStore) Pair("size", "20") else Pair("size", "10"))
        }
        // A non-blank zip code wins over coordinates. Latitude and longitude are sent only when
        // both are non-blank, and if neither applies no location parameter is added.
        if (!slocRequest.zipCode.isNullOrBlank()) {
            query.add(Pair("postCode", slocRequest.zipCode))
        } else if (!slocRequest.latitude.isNullOrBlank() && !slocRequest.longitude.isNullOrBlank()) {
            query.add(Pair("latitude", slocRequest.latitude))
            query.add(Pair("longitude", slocRequest.longitude))
        }
        return query
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        return AllURLs.getAkamaiBaseURL() + if (isStore) STORE_END_POINT else GAS_LOCATOR_END_POINT
    }

    override fun getHeaders(): List<Pair<String, String>> {
        return SLocUtils.getSLocHeaders()
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String {
        val context = GlobalSettings.getSingleton().appContext
        val defaultErrorCode = context.getString(R.string.auth_service_problem_text)

        try {
            // Gson returns null for a null or empty body, so the default code is used.
            val errorString: SLocResponse? = getResponseFromJson(error?.errorString)
            return errorString?.errors?.firstOrNull()?.code ?: defaultErrorCode
        } catch (e: JSONException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
        } catch (e: JsonSyntaxException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
        }

        return defaultErrorCode
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        val context = GlobalSettings.getSingleton().appContext
        val defaultErrorMessage = context.getString(R.string.auth_service_problem_text)

        try {
            val errorString: SLocResponse? = getResponseFromJson(error?.errorString)
            return errorString?.errors?.firstOrNull()?.message ?: defaultErrorMessage
        } catch (e: JSONException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
        } catch (e: JsonSyntaxException) {
            LogAdapter.error(TAG, "Exception while parsing error string")
        }
        return defaultErrorMessage
    }

    private fun getResponseFromJson(jsonString: String?): SLocResponse? {
        return Gson().fromJson(jsonString, SLocResponse::class.java)
    }

    override fun getErrorLabelName(): String {
        return HandleStoreLocator::class.java.simpleName
    }

    override fun returnError(error: BaseNetworkError) {
        // The error string is read as JSON inside getAPIErrorCode before it is overwritten here.
        // The delegate therefore receives the first API error code, or the default text, rather
        // than the raw body.
        error.errorString = getAPIErrorCode(error)
        delegate.onError(error)
    }

    override fun returnResult(res: BaseNetworkResult<SLocResponse>) {
        delegate.onSuccess(res.outputContent)
    }
}
