/*
 * Fetches a customer's addresses from the v3 addresses endpoint and parses them as a
 * ProfileResponse. init turns authentication on and acknowledgement off. The query parameters come
 * from a constructor flag and two feature flags, and the headers override Accept with a v3 media
 * type to match getVersion. Errors are passed to the base handler first and then logged under TAG.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.model.BaseNetworkError
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"

class HandleUcaGetDeliveryAddress(delegate: NWHandlerBaseNetworkModule.Delegate<ProfileResponse>,
    private val customerId: String, private val isDeliveryGeoCoordinatesPhase2Enabled: Boolean): UCAHandlerBase<ProfileResponse>(delegate) {

    /**
     * Evaluated lazily, once per instance, so both feature flags are read at most once, on the
     * first call to getQueryParameters.
     */
    private val isDivestAndMerger3PExperience by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }
    init {
        isAuthenticationEnabled = true
        super.setExpectingAck(false)
    }
    override fun getVersion(): Version {
       return Version.V3
    }

    override fun getQueryParameters(): List<Pair<String, String>> {
        // The geo parameter, when present, always comes first. Example: the phase 2 flag and both
        // feature flags on give [resolveStoresWithGeoCodes=true, includeDivestitureStores=true];
        // all off gives an empty list.
        val queryParams: MutableList<Pair<String, String>> = when {
            isDeliveryGeoCoordinatesPhase2Enabled -> mutableListOf(RESOLVE_STORE_WITH_GEO_CODES to "true")
            else -> arrayListOf()
        }
        if (isDivestAndMerger3PExperience) {
            queryParams.add(INCLUDE_DIVESTITURES_QUERY_PARAM to "true")
        }
        return queryParams
    }

    override fun getEndPoint(): String {
        return "/customers/${customerId}/addresses"
    }

    override fun getResponseType(): Class<ProfileResponse> {
        return ProfileResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }

    override fun returnError(error: BaseNetworkError) {
        super.returnError(error)
        logResponseError(TAG, error)
    }

    override fun getHeaders(): List<Pair<String, String>> {
        val headers = super.getHeaders().toMutableList()
        // This overrides the Accept value taken from the base headers, so the requested media type
        // agrees with the V3 version returned by getVersion.
        headers.replaceHeader("Accept", "application/vnd.safeway.v3+json")
        return headers
    }

    companion object {
        private val TAG = HandleUcaGetDeliveryAddress::class.java.simpleName
        private const val RESOLVE_STORE_WITH_GEO_CODES = "resolveStoresWithGeoCodes"
    }
}
