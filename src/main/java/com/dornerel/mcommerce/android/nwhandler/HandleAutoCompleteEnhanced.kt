/*
 * Builds a GET request for search-as-you-type suggestions against the enhanced suggest URL from
 * the server environment, then trims the returned list before handing it to the delegate. The
 * environment and the store id are read once at construction and shared by the URL, header and
 * query builders. returnResult parses the response and caps how many suggestions go out. The
 * delegate is held weakly, so a delegate that has already been collected simply gets no callback.
 */
package com.dornerel.mcommerce.android.nwhandler

import android.util.Log
import com.obdaria.core.analytics.audit.reportError
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.mcommerce.android.model.suggestmodel.SuggestResponse
import com.dornerel.mcommerce.android.model.suggestmodel.Suggestion
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.BloomReachEnv
import com.dornerel.mcommerce.android.util.ListUtil
import com.dornerel.mcommerce.android.util.Settings
import java.lang.ref.WeakReference

class HandleAutoCompleteEnhanced(
    handleAutoCompleteNWDelegate: NWHandlerBaseNetworkModule.Delegate<List<Suggestion>>?,
    private val searchCriteria: String
) :
    NWHandlerBaseNetworkModule<SuggestResponse>(
        handleAutoCompleteNWDelegate
    ) {
    /**
     * Held weakly so this handler does not keep the delegate alive; get() may return null by the
     * time the response arrives.
     */
    private val autoCompleteDelegate = WeakReference(handleAutoCompleteNWDelegate)
    /**
     * Read once here, so a store change after construction is not reflected in view_id.
     */
    private val storeId = UserPreferences(Settings.GetSingltone().appContext).storeId
    private val bloomReachEnv: BloomReachEnv

    init {
        logAppDynamics(TAG, LogType.LOG_INITIALIZE)
        // Cached so every builder method uses the same environment values for this request.
        bloomReachEnv = Settings.getServerEnv().bloomReachEnv
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String? {
        return bloomReachEnv.suggestBaseEnhanced
    }


    override fun getHeaders(): List<Pair<String, String>> {
        val headerMap = commonHeaders().toMutableList()
        // The subscription key is appended after the common headers and does not replace any of
        // them.
        headerMap.add(Pair(HDR.APIM_KEY.toString(), bloomReachEnv.subscriptionKey))
        return headerMap
    }

    override fun getQueryParameters(): List<Pair<String, String>>? {
        val queryParams: ArrayList<Pair<String, String>> = arrayListOf()
        queryParams.add(Pair("account_id", bloomReachEnv.accountId))
        queryParams.add(Pair("domain_key", bloomReachEnv.domainKey))
        queryParams.add(Pair("request_id", bloomReachEnv.requestId))
        queryParams.add(Pair("_br_uid_2", bloomReachEnv.cookie2))
        queryParams.add(Pair("url", bloomReachEnv.bannerUrl))
        queryParams.add(Pair("ref_url", bloomReachEnv.bannerUrl))
        queryParams.add(Pair("request_type", REQUEST_TYPE))
        queryParams.add(Pair("q", searchCriteria))
        // A missing store id is sent as an empty view_id rather than being left out.
        queryParams.add(Pair("view_id", storeId.orEmpty()))
        return queryParams

    }


    override fun returnResult(res: BaseNetworkResult<SuggestResponse>) {
        // Stays null if anything below throws, which suppresses the success callback.
        var limitProductSuggestions: List<Suggestion>? = null
        Log.d(TAG, "onDataReceivedInternally: $res")
        try {
            val response = res.getOutputContent()?.response
            val firstSuggestion = response?.suggestions?.firstOrNull()
            // Keyword slots come from the filter count of the first suggestion only; no
            // suggestions or no filters gives 0.
            val keywordCount = firstSuggestion?.filters?.size ?: 0
            var allowedKeywordSuggestions = keywordCount
            val suggestions = response?.suggestions ?: emptyList()
            if (allowedKeywordSuggestions > 3) {
                allowedKeywordSuggestions = 3
            }
            // Keywords and products share a budget of 10: 5 filters are capped to 3, leaving 7; 0
            // filters leaves 10.
            val allowedProductSuggestions = 10 - allowedKeywordSuggestions
            limitProductSuggestions = ListUtil.getFirst(suggestions, allowedProductSuggestions)
        } catch (e: Exception) {
            Log.d(TAG, "onError: " + e.message)
            // The failure is reported but not passed to the delegate, so the caller gets neither
            // success nor error on this path.
            reportError(e)
        }
        if (autoCompleteDelegate.get() != null && limitProductSuggestions != null) {
            autoCompleteDelegate.get()?.onSuccess(limitProductSuggestions);
        }
    }

    override fun getAPIErrorMessage(error: BaseNetworkError?): String? {
        // An error with an errorString yields that string; a null error or a null string yields
        // the generic service-problem message.
        return if (error?.errorString != null) {
            error.errorString ?: ""
        } else NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage
    }

    override fun getResponseType(): Class<SuggestResponse> {
        return SuggestResponse::class.java
    }

    companion object {
        private const val TAG = "HandleAutoCompleteEnhanced"
        private const val REQUEST_TYPE = "suggest"
    }
}
