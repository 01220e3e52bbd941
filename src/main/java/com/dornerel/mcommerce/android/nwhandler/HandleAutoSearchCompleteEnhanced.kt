/*
 * Fetches autosuggest results from the V2 suggest URL and passes the whole SuggestResponse to the
 * delegate without trimming it. The request shape depends on the server-side tagging flag. When
 * the flag is on, it sends a short query keyed by request id and visitor id; when it is off, it
 * sends the full account, domain, cookie and store parameter set. Environment values are looked up
 * on each builder call, while the visitor id is read once at construction. Errors are logged and
 * turned into a NetworkError for the delegate, and a silent Adobe error-tracking config is
 * supplied for the search landing page.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.unifiedanalytics.datalayer.UAELocalStorage

class HandleAutoSearchCompleteEnhanced(
    searchCriteria: String,
    autoCompleteDelegate: NWHandlerBaseNetworkModule.Delegate<SuggestResponse>
) :
    NWHandlerBaseNetworkModule<SuggestResponse>(autoCompleteDelegate) {
    /**
     * Held as a strong reference, so the delegate stays reachable for as long as this handler is.
     */
    private val autoCompleteDelegate: Delegate<SuggestResponse>
    private val searchCriteria: String
    private var absVisitorId = ""


    init {
        this.autoCompleteDelegate = autoCompleteDelegate
        this.searchCriteria = searchCriteria
        // Captured once, so a visitor id that changes later is not picked up by this request.
        this.absVisitorId= UAELocalStorage(Settings.GetSingltone().appContext).fetchAbsVisitorId()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String? {
        return Settings.getServerEnv().bloomReachEnv.suggestBaseV2Url
    }

    override fun getQueryParameters(): List<Pair<String, String>>? {

        val queryParams = arrayListOf<Pair<String, String>>()
        // The flag is checked each time parameters are built, so the branch follows its value at
        // request time.
        if(UtilFeatureFlagRetriever.isServerSideTagEnabled()){
            // This branch uses the hyphenated key request-id, while the other branch sends
            // request_id, so the two request shapes differ in parameter names.
            queryParams.add(Pair("request-id", Settings.getServerEnv().bloomReachEnv.requestId))
            queryParams.add(Pair("visitorId", absVisitorId))
            queryParams.add(Pair("q", searchCriteria))
        } else {
            queryParams.add(Pair("account_id", Settings.getServerEnv().bloomReachEnv.accountId))
            queryParams.add(Pair("domain_key", Settings.getServerEnv().bloomReachEnv.domainKey))
            queryParams.add(Pair("request_id", Settings.getServerEnv().bloomReachEnv.requestId))
            queryParams.add(Pair("_br_uid_2", Settings.getServerEnv().bloomReachEnv.cookie2))
            queryParams.add(Pair("url", Settings.getServerEnv().bloomReachEnv.bannerUrl))
            queryParams.add(Pair("ref_url", Settings.getServerEnv().bloomReachEnv.bannerUrl))
            queryParams.add(Pair("request_type", REQUEST_TYPE))
            queryParams.add(Pair("q", searchCriteria))
            // A new UserPreferences is created on each call, and an absent store id becomes an
            // empty view_id.
            queryParams.add(Pair("view_id", UserPreferences((Settings.GetSingltone().appContext)).storeId.orEmpty()))
        }
        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headerMap = commonHeaders().toMutableList()
        headerMap.add(
            Pair(
                HDR.APIM_KEY.toString(),
                Settings.getServerEnv().bloomReachEnv.subscriptionKey
            )
        )
        return headerMap
    }


    override fun returnResult(res: BaseNetworkResult<SuggestResponse>) {
        // The response is forwarded as-is, with no validation or limiting of the suggestions.
        autoCompleteDelegate.onSuccess(res.outputContent)
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // A null error and a null errorString both give an empty string, not a default message.
        return error?.errorString ?: ""
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // Only pageName is named and the remaining arguments bind by position, so reordering the
        // constructor's parameters would shift these values.
        return AdobeGlobalErrorTracking(
            pageName = "search-landing",
            "autosuggest",
            "search/autosuggest",
            "SILENT",
            null,
            false,
            ""
        )
    }

    override fun returnError(error: BaseNetworkError) {
        LogAdapter.error("HandleAutoSearchCompleteEnhanced", "returnError:" + error)
        // The second field is always empty here; the HTTP status and this handler's label name are
        // carried over so the delegate can tell failures apart.
        val networkError = NetworkError(
            error.errorString,
            "",
            error.httpStatus,
            handlerErrorLabelName
        )
        autoCompleteDelegate.onError(networkError)
    }

    override fun getResponseType(): Class<SuggestResponse> {
        return SuggestResponse::class.java
    }

    companion object {
        private const val REQUEST_TYPE = "suggest"
    }

}
