/*
 * Fetches stores near a ZIP code from the same store resolver endpoint, asking for up to 20
 * results within radius 50. It hands the parsed StoreResolverResponse or a NetworkError to an
 * optional delegate. The NWHandlerBaseNetworkModule base uses the query, header and URL overrides
 * to build the call, and returnResult and returnError receive the outcome. When the store locator
 * analytics flag is on, both paths record the body or HTTP status in
 * ZipcodeToEcomAppDynamicsTracker, and getAdobeGlobalErrorConfig reads that stored error code.
 */
package com.gg.uma.api.handler.store

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.gg.uma.util.ZipcodeToEcomAppDynamicsTracker
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.mcommerce.android.nwhandler.NWHandlerBaseNetworkModule
import com.dornerel.mcommerce.android.nwhandler.NetworkError
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_JSON_PARSE
import com.dornerel.mcommerce.android.nwhandler.NetworkErrorMessages.ERROR_SERVICE_PROBLEM
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.BannerUtils
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils

import org.json.JSONObject

class HandleStoreResolverV3(
    private val delegate: NWHandlerBaseNetworkModule.Delegate<StoreResolverResponse>?,
    private val zipCode: String,
    private val pageFrom: String,
    private val userId: String? = null
) : NWHandlerBaseNetworkModule<StoreResolverResponse>(delegate) {

    /**
     * Evaluated once, on first use, and needs both the divest-and-merger and CNS divest flags.
     */
    private val isDivestAndMergerEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    /** Header names of the page asking and of the signed-in user (as HandleStoreResolver sends them). */
    private val headerPageName = "page-name"
    private val headerUserId = "user-id"

    private val isKrogerStoreEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    override fun getQueryParameters(): List<Pair<String, String>>? {
        val queryParams = mutableListOf(
            ZIP_CODE_QUERY_PARAM to zipCode, SIZE to DEFAULT_SIZE, RADIUS_QUERY_PARAM to DEFAULT_RADIUS
        )

        if (isKrogerStoreEnabled) {
            queryParams.add(INCLUDE_KROGER_QUERY_PARAM to "true")
        }

        if (isDivestAndMergerEnabled) {
            queryParams.add(INCLUDE_DIVESTITURES_QUERY_PARAM to "true")
        }

        return queryParams
    }

    /**
     * pageFrom is non-null here, so the page-name header is always appended; the user header is
     * skipped when userId is null or blank.
     */
    override fun getHeaders(): List<Pair<String, String>> {
        val headers = Settings.getServerEnv().xApiEnv.headers as MutableList<Pair<String, String>>
        headers.add(this.headerPageName to this.pageFrom)
        if (!this.userId.isNullOrBlank()) {
            this.userId.let { headers.add(this.headerUserId to it) }
        }
        return headers
    }

    override fun getUrl(): String {
        return "${Settings.getServerEnv().xApiEnv.url}${END_POINT}"
    }

    /**
     * A present body counts as success without any status check. With no body, a 503 reports error
     * code "503", while a 200 with no body reports the service-problem code, since "200" would not
     * signal a failure. The message is always the service-problem message, and the error is logged
     * with the whole result as JSON.
     */
    override fun returnResult(res: BaseNetworkResult<StoreResolverResponse>) {
        res.outputContent?.let {
            if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) ZipcodeToEcomAppDynamicsTracker.saveStoreResolverError(
                res.outputContent
            )
            delegate?.onSuccess(it)
        } ?: run {
            if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) ZipcodeToEcomAppDynamicsTracker.setErrorCode(
                res.httpStatusCode.toString()
            )
            delegate?.onError(
                NetworkError(
                    if (res.httpStatusCode != 200) res.httpStatusCode.toString() else ERROR_SERVICE_PROBLEM.errorCode,
                    ERROR_SERVICE_PROBLEM.errorMessage, res.httpStatusCode, handlerErrorLabelName
                ).also {
                    LogAdapter.error(TAG, it.logErrorResponse(Utils.toJson(res), "returnResult"), true)
                })
        }
    }

    /**
     * The returns inside the let leave the function directly. If the body holds errorMessage, that
     * text is used; otherwise the HTTP status is returned as text. A null error or null body falls
     * through to the JSON parse message, and an unparseable body is reported and yields the same
     * message.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.let {
                it.errorString?.let { response ->
                    val responseObject = JSONObject(response)
                    return if (responseObject.has("errorMessage")) {
                        responseObject.getString("errorMessage")
                    } else {
                        it.httpStatus.toString()
                    }
                }
            }
            ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            ERROR_JSON_PARSE.errorMessage
        }
    }


    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // The analytics labels are fixed here; only the last value varies, being whatever status
        // was last stored in the tracker.
        return if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) {
            AdobeGlobalErrorTracking(
                "fulfillmentSelectionGeoPhase2",
                "fulfillmentGeoPhase2",
                "storeResolverV2All",
                "INLINE",
                null,
                false,
                BannerUtils.getString(R.string.zip_code_error),
                ZipcodeToEcomAppDynamicsTracker.getErrorCode()
            )
        } else {
            super.getAdobeGlobalErrorConfig()
        }

    }

    override fun returnError(error: BaseNetworkError) {
        // The status is stored before the base error handling and the logging run, so the tracker
        // holds this failure's code for getAdobeGlobalErrorConfig.
        if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled()) ZipcodeToEcomAppDynamicsTracker.setErrorCode(
            error.httpStatus.toString()
        )
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getResponseType(): Class<StoreResolverResponse> = StoreResolverResponse::class.java
}

private const val END_POINT = "/xapi/storeresolver/v2/all"
private const val ZIP_CODE_QUERY_PARAM: String = "zipcode"
private const val SIZE: String = "size"
/**
 * Twice the size HandleStoreResolver asks for.
 */
private const val DEFAULT_SIZE: String = "20"
private const val RADIUS_QUERY_PARAM: String = "radius"
private const val DEFAULT_RADIUS: String = "50"
private const val TAG = "HandleStoreResolverForHub"
private const val INCLUDE_KROGER_QUERY_PARAM: String = "includeKrogerStores"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM: String = "includeDivestitureStores"
