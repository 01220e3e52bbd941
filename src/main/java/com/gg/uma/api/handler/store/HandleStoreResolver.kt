/*
 * Builds a GET request to the store resolver endpoint, which looks up stores near a ZIP code. The
 * NWHandler base type calls these overrides to get the method, URL, query, headers and response
 * class. Which query flags and headers are sent depends on feature flags and on which optional
 * constructor values were given. The API error code and message are left empty.
 */
package com.gg.uma.api.handler.store

import com.gg.uma.api.model.store_resolver.StoreResolverResponse
import com.dornerel.android.network.api.NWHandler
import com.dornerel.android.network.api.NetworkModuleHttpMethods
import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.android.network.utils.ApiLoggerConfig
import com.dornerel.mcommerce.android.R
import com.dornerel.mcommerce.android.util.Settings
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

class HandleStoreResolver(
    private val zipCode: String,
    private val pageFrom: String? = null,
    private val userId: String? = null
) : NWHandler<StoreResolverResponse>() {

    /**
     * Read from the feature flags once, on first use, and kept for the life of this handler; both
     * flags must be on.
     */
    private val isDivestAndMerger3PExperience: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    private val isKrogerStoreEnabled: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isKrogerMergerEnabled()
    }

    override fun getHttpMethod(): NetworkModuleHttpMethods {
        return NetworkModuleHttpMethods.GET
    }

    override fun getUrl(): String {
        return "${Settings.getServerEnv().xApiEnv.url}${END_POINT}"
    }

    /**
     * With both flags on and zipCode "94588", the query becomes zipcode=94588, size=10, radius=50,
     * includeKrogerStores=true, includeDivestitureStores=true, in that order; with both flags off,
     * only the first three are sent.
     */
    override fun getQueryParameters(): List<Pair<String, String>>? {
        val queryParams = mutableListOf(
            ZIP_CODE_QUERY_PARAM to zipCode, SIZE to DEFAULT_SIZE, RADIUS_QUERY_PARAM to DEFAULT_RADIUS
        )

        if (isKrogerStoreEnabled) {
            queryParams.add(INCLUDE_KROGER_QUERY_PARAM to "true")
        }

        if (isDivestAndMerger3PExperience) {
            queryParams.add(INCLUDE_DIVESTITURES_QUERY_PARAM to "true")
        }

        return queryParams
    }

    override fun getHeaders(): List<Pair<String, String>> {
        // Page and user headers are appended to the list the server environment returns; a null
        // pageFrom or a blank userId adds nothing.
        val headers = Settings.getServerEnv().xApiEnv.headers as MutableList<Pair<String, String>>
        pageFrom?.let { headers.add(PAGE_NAME to it) }
        if (!userId.isNullOrBlank()) {
            userId.let { headers.add(USER_ID to it) }
        }
        return headers
    }

    override fun getErrorLabelName(): String = "HandleStoreResolver"

    override fun getApiLoggerConfig(): ApiLoggerConfig {
        // Only calls whose pageName equals "fullfilementSelection" get this inline logger config,
        // carrying the zip code error text, or empty text when there is no app context; all others
        // use the base config.
        return if (pageName == "fullfilementSelection") {
            ApiLoggerConfig(
                pageName,
                "INLINE",
                "storeResolverV2All",
                Settings.GetSingltone().appContext?.getString(R.string.zip_code_error) ?: "",
                null,
                "Account"
            )
        } else {
            super.getApiLoggerConfig()
        }
    }

    override fun getAPIErrorCode(error: BaseNetworkError?): String = ""

    override fun getAPIErrorMessage(error: BaseNetworkError?): String = ""

    override fun getResponseType(): Class<StoreResolverResponse> = StoreResolverResponse::class.java
}

private const val END_POINT = "/xapi/storeresolver/v2/all"
private const val ZIP_CODE_QUERY_PARAM: String = "zipcode"
private const val SIZE: String = "size"
private const val DEFAULT_SIZE: String = "10"
private const val RADIUS_QUERY_PARAM: String = "radius"
private const val DEFAULT_RADIUS: String = "50"
private const val USER_ID: String = "user-id"
private const val PAGE_NAME: String = "page-name"
private const val TAG = "HandleStoreResolverForHub"
private const val INCLUDE_KROGER_QUERY_PARAM: String = "includeKrogerStores"
private const val INCLUDE_DIVESTITURES_QUERY_PARAM: String = "includeDivestitureStores"
