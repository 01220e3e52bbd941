/*
 * Checks a zipcode against the store-resolver zipcode-to-ecom service and reports the parsed
 * response or an error to an optional delegate. The base network module calls the overrides here
 * for the URL, headers, query parameters and response type. Results come back through
 * returnResult, and failures through returnError. Along the way the code writes error codes and
 * page-specific logging into ZipcodeToEcomAppDynamicsTracker. getApiLoggerConfig and
 * getAdobeGlobalErrorConfig read values back from that tracker, and their output depends on
 * pageName.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.obdaria.core.analytics.audit.reportError
import com.gg.uma.util.ZipcodeToEcomAppDynamicsTracker
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.model.BaseNetworkResult
import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.model.ZipCodeValidationResponseV2
import com.dornerel.mcommerce.android.util.LogAdapter
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever
import com.dornerel.mcommerce.android.util.Utils
import org.json.JSONObject

/**
 * Query parameter key for requesting Kroger store data; it is sent as "true" only when
 * isKrogerStoreEnabled holds.
 */
private const val INCLUDE_KROGER_QUERY_PARAM = "includeKrogerStores"

// Query parameter key for requesting divestiture store data
private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"

/**
 * The delegate is nullable and every callback is made through delegate?., so with a null delegate
 * the request still runs and logs but no caller is told the outcome; includeMarketplace is always
 * sent, as "false" by default.
 */
class HandleZipCodeValidationV2(private val delegate: NWHandlerBaseNetworkModule.Delegate<ZipCodeValidationResponseV2>?, private val zipcode: String,
                                private val includeMarketplace: Boolean = false):
    NWHandlerBaseNetworkModule<ZipCodeValidationResponseV2>(delegate) {

    companion object {
        private const val X_SWY_CLIENT_ID_AND = "mobile-android-shop"
        private const val OCP_APIM_SUBSCIPTION_KEY = "Ocp-Apim-Subscription-Key"
        private const val ZIP_CODE = "zipcode"
        private const val END_POINT = "/storeresolver/v2/zipcodetoecom"
        private const val X_SWY_CLIENT_ID = "x-swy-client-id"
        private const val IS_MKP_DETAILS = "isMkpDetails"
        private const val TAG = "HandleZipCodeValidationV2"
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        (super.getQueryParameters().ifEmpty { mutableListOf() } as MutableList<Pair<String, String>>).apply {
            add(Pair(ZIP_CODE, zipcode))
            add(Pair(IS_MKP_DETAILS, includeMarketplace.toString()))
            // Add includeKrogerStores query param if Kroger merger is enabled
            if (isKrogerStoreEnabled) {
                add(INCLUDE_KROGER_QUERY_PARAM to "true")
            }
            // Add includeDivestitureStores query param if Cns Divest 3p experience is enabled
            if (isDivestAndMerger3PExperience) {
                add(INCLUDE_DIVESTITURES_QUERY_PARAM to "true")
            }
        }.let {
            return it
        }
    }

    override fun getHeaders(): List<Pair<String, String>> {
        (super.getHeaders() as MutableList<Pair<String, String>>).apply {
                add(X_SWY_CLIENT_ID to X_SWY_CLIENT_ID_AND)
                // The subscription key is looked up from the current server environment on each
                // call, as is the base URL in getUrl.
                add(OCP_APIM_SUBSCIPTION_KEY to Settings.getServerEnv().aemEnv.subscriptionKey)
            }.let {
                return it
            }
    }

    public override fun getUrl(): String {
        return Settings.getServerEnv().aemEnv.xapiBaseUrl + END_POINT
    }
    override fun getResponseType(): Class<ZipCodeValidationResponseV2> {
        return ZipCodeValidationResponseV2::class.java
    }

    /**
     * True only when both the divest-and-merger flag and the CNS divest flag are on; the Kroger
     * property shares the divest-and-merger condition.
     */
    private val isDivestAndMerger3PExperience: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled()  && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    private val isKrogerStoreEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }


    /**
     * A non-null body always counts as success, even when it carries ecom errors; only a null body
     * becomes an error.
     */
    override fun returnResult(res: BaseNetworkResult<ZipCodeValidationResponseV2>) {
        res.outputContent?.let {
            // Only the first listed error is checked; for example, a body whose first ecom error
            // code is SR-0003 records that code in the tracker and is still passed to onSuccess.
            if (it.ecom?.errors?.firstOrNull()?.code == "SR-0003") {
                ZipcodeToEcomAppDynamicsTracker.setDynamicsForZipcodeToEcom("SR-0003")
            }
            delegate?.onSuccess(it)
        }
            ?: run {
                // Example: a null body with status 500 gives error code "500", while a null body
                // with status 200 gives the ERROR_SERVICE_PROBLEM code; the message is the
                // service-problem message in both cases.
                delegate?.let { callback ->
                    val error =
                        NetworkError(
                            if (res.httpStatusCode != 200)
                                res.httpStatusCode.toString()
                            else
                                NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorCode,
                            NetworkErrorMessages.ERROR_SERVICE_PROBLEM.errorMessage,
                            res.httpStatusCode,
                            handlerErrorLabelName
                        )
                    // Logs the whole result serialized to JSON before the delegate is called.
                    LogAdapter.error(TAG, error.logErrorResponse(Utils.toJson(res), "returnResult"), true)
                    callback.onError(error)
                }
            }
    }

    /**
     * Reads errorString as JSON. {"errorMessage":"Bad zip"} yields "Bad zip", and {} with
     * httpStatus 400 yields "400". A null error or errorString yields the JSON-parse message, and
     * so does non-JSON text, which makes JSONObject throw and is first reported.
     */
    override fun getAPIErrorMessage(error: BaseNetworkError?): String {
        return try {
            error?.errorString?.let {
                val errObj = JSONObject(it)
                val errMsg: String = if(errObj.has("errorMessage")) {
                    errObj.getString("errorMessage")
                } else {
                    error.httpStatus.toString()
                }
                errMsg
            } ?: NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        } catch (e: Exception) {
            reportError(e)
            NetworkErrorMessages.ERROR_JSON_PARSE.errorMessage
        }
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        // Tracker analytics are recorded only for the ZipcodeLanding page with the store-locator
        // error flag on, and only after the base handling has run.
        if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled() && pageName == "ZipcodeLanding"){
            ZipcodeToEcomAppDynamicsTracker.setDynamicsForZipcodeToEcom(
                error.httpStatus.toString(), error.errorString)
        }
        logResponseError(TAG, error)
    }


    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Only these two page names get the zipcode-specific logger config, built from the
        // tracker's current medium type and error description; every other page uses the base
        // config.
        return if (pageName == "fullfilementSelection" || pageName == "ZipcodeLanding") {
            ApiLoggerConfig(pageName,
                ZipcodeToEcomAppDynamicsTracker.getMediumType(),
                "zipcodeToEcom",
                ZipcodeToEcomAppDynamicsTracker.getCustomerErrorDescription(),
                null,
                "Account")
        } else {
                super.getApiLoggerConfig()
            }
    }
    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking? {
        // Returns null, meaning no Adobe global error config, unless the same flag and page
        // condition used in returnError holds.
        return if (UtilFeatureFlagRetriever.storeLocatorErrorAnalyticsEnabled() && pageName == "ZipcodeLanding") {
            ZipcodeToEcomAppDynamicsTracker.constructGlobalErrorConfigForAnalytics(
                "ZipcodeLanding",
                "zipcodeToEcom",
                "ZipcodeSelection",
                ZipcodeToEcomAppDynamicsTracker.getErrorCode(),
                true,
                ZipcodeToEcomAppDynamicsTracker.getMediumType(),
                ZipcodeToEcomAppDynamicsTracker.getCustomerErrorDescription()
            )
        } else null
    }
}
