/*
 * Builds and sends a POST request for a purchase-history product grid and reports the outcome to
 * an optional delegate. The URL joins the personalized-grid server environment URL with a fixed
 * path. The body is a P13NGridRequest serialized with Gson, combining the constructor's paging,
 * sort, filter and facet options with the stored household, postal code and store id and the app
 * banner host. Headers add a subscription key, a versioned content type and, when a session token
 * exists, an access token. A non-null output goes to onSuccess, while an empty output or a network
 * error becomes a service-problem NetworkError carrying the HTTP status.
 */
package com.gg.uma.feature.personalization.remoteservices.p13n

import com.gg.uma.feature.personalization.commons.entities.P13NFilterOption
import com.gg.uma.feature.personalization.commons.entities.P13NGridRequest
import com.gg.uma.feature.personalization.commons.entities.P13NRecommendationsResponse
import com.gg.uma.feature.personalization.commons.entities.P13NSortOptionRequest
import com.google.gson.Gson
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.authenticator.util.UserSession
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages
import com.dornerel.mcommerce.android.preferences.UserPreferences
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings

private const val END_POINT = "/xapi/purchasehistory/product-grid"

private const val HEADER_CONTENT_TYPE_V2 = "application/vnd.safeway.v2+json"

private const val TAG = "HandlePurchaseHistoryProductGrid"

/**
 * Each request asks for this many items, and later pages are reached by passing the response's
 * nextPageToken back into a new handler.
 */
private const val PAGE_SIZE = 30

private const val PLATFORM_NAME = "android"

private const val ERROR_LOG = "Error getting product api for ProductGrid"

internal class HandlePurchaseHistoryProductGrid(
    val delegate: NWHandlerBaseNetworkModule.Delegate<P13NRecommendationsResponse>?,
    val includeFacets: Boolean = false,
    val nextPageToken: String? = null,
    val additionalParams: HashMap<String, String>? = null,
    val sort: ArrayList<P13NSortOptionRequest>? = null,
    val filter: ArrayList<P13NFilterOption>? = null,
    val assortmentChannel: String? = null,
    val modelConfigurationId: String? = null
) : NWHandlerBaseNetworkModule<P13NRecommendationsResponse>(delegate) {

    /**
     * The banner is read once at construction, while the request's host and pageURL read the host
     * name again when the body is built, so they can differ if the app banner changes in between.
     */
    private var banner: String = Settings.GetSingltone().appBanner.hostName

    /**
     * Lazy, so UserPreferences is created only when getRequestData first needs household, postal
     * code or store id.
     */
    private val userPreferences by lazy { UserPreferences(Settings.GetSingltone().appContext) }

    override fun getHttpMethod() = NetworkModuleHttpMethods.POST

    override fun getUrl(): String {
        return Settings.getServerEnv().personalizedGridEnv.url + END_POINT
    }

    override fun getRequestData(): String {
        val request = P13NGridRequest(
            assortmentChannel = assortmentChannel,
            banner = banner,
            platform = PLATFORM_NAME,
            householdId = userPreferences.hhid,
            uiPageSize = PAGE_SIZE,
            zipCode = userPreferences.postalCode,
            host = Settings.GetSingltone().appBanner.hostName,
            includeFacets = includeFacets,
            nextPageToken = nextPageToken,
            pageURL = "https://www." + Settings.GetSingltone().appBanner.hostName + ".com",
            additionalParams = additionalParams,
            sort = sort,
            filter = filter,
            storeId = userPreferences.storeId,
            traceId = "1",
            modelConfigurationId = modelConfigurationId
        )
        return Gson().toJson(request)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val updatedList = mutableListOf<Pair<String, String>>()
        // The base headers come first; orEmpty turns a null list from super into nothing.
        updatedList.addAll(super.getHeaders().orEmpty())
        updatedList.add(
            "Ocp-Apim-Subscription-Key"
                    to Settings.getServerEnv().personalizedGridEnv.subscriptionKey
        )
        updatedList.add("Content-Type" to HEADER_CONTENT_TYPE_V2)
        // Without a session token the request goes out with no access-token header rather than
        // failing here.
        UserSession.getToken()?.let {
            updatedList.add("X-access-token" to it.getRawValue().toString())
        }
        // Filtering runs after every header is added, so the shouldRemoveHeader rule also applies
        // to the base headers.
        updatedList.removeIf { it.shouldRemoveHeader() }
        return updatedList
    }

    override fun getResponseType(): Class<P13NRecommendationsResponse> =
        P13NRecommendationsResponse::class.java

    /**
     * Code and message both return the same fixed log text, whatever the error.
     */
    override fun getAPIErrorCode(error: BaseNetworkError?) = ERROR_LOG

    override fun getAPIErrorMessage(error: BaseNetworkError?) = ERROR_LOG

    override fun getErrorLabelName() = TAG

    override fun returnResult(res: BaseNetworkResult<P13NRecommendationsResponse>) {
         // Success depends only on a non-null body; the HTTP status is not checked on this path.
         if (res.outputContent != null){
            delegate?.onSuccess(res.outputContent)
        } else {
            delegate?.onError(
                NetworkError(
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                    NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                    res.httpStatusCode,
                    ERROR_LOG
                )
            )
            // Only the empty-body case logs; returnError reports to the delegate without logging.
            LogAdapter.verbose(TAG, ERROR_LOG)
        }
    }

    override fun returnError(error: BaseNetworkError) {
        delegate?.onError(
            NetworkError(
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                error.httpStatus,
                ERROR_LOG
            )
        )
    }
}
