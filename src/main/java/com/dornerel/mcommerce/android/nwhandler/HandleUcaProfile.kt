/*
 * Builds the profile read for one customer: a path under that customer, a header list rebuilt from
 * the base handler's, and query parameters shaped by constructor switches and feature flags. The
 * token choice links two steps: init turns base authentication off when a token is given, and
 * getHeaders then sends that token's header instead. Flags are read each time parameters are
 * built, except the divestiture pair, which is read once per instance.
 */
package com.dornerel.mcommerce.android.nwhandler

import com.dornerel.android.network.utils.AdobeGlobalErrorTracking
import com.dornerel.authenticator.token.model.OktaAccessToken
import com.dornerel.mcommerce.android.model.profile.ProfileResponse
import com.dornerel.mcommerce.android.util.UtilFeatureFlagRetriever

private const val GET_FIELD_LIST: String = "fl"

private const val GET_HHSUBS: String = "hhSubs"

private const val GET_FIELD_LIST_VALUE: String = "preferences,loyalty,household,address"

private const val MOBILE_ANDROID: String = "mobile-android"

private const val MobileAndroidShop: String = "mobile-android-shop"

private const val POST_LOGIN: String = "postLogin"

private const val FACTORS_FIELD: String = "factors"

private const val STORES_FIELD: String = "stores"

private const val INCLUDE_DIVESTITURES_QUERY_PARAM = "includeDivestitureStores"

class HandleUcaProfile @JvmOverloads constructor(
    delegate: Delegate<ProfileResponse>,
    val customerId: String,
    val token: OktaAccessToken? = null,
    val isFactorsToAdd : Boolean = false,
    private val checkForSelfMergeAccount: Boolean = false
) : UCAHandlerBase<ProfileResponse>(delegate) {

    override fun getEndPoint(): String {
        return "/customers/$customerId/profile"
    }

    override fun getResponseType(): Class<ProfileResponse> {
        return ProfileResponse::class.java
    }

    override fun getService(): Int {
        return 1
    }

    override fun getVersion(): Version {
        return getVersionForProfilePatchAPI()
    }

    /**
     * Drops the banner and client headers of the base handler, adds the Okta token header if there is one,
     * then adds the shop client headers.
     */
    override fun getHeaders(): MutableList<kotlin.Pair<String, String>> {
        // Only entries whose name equals one of the compared values are dropped; the other base
        // headers keep their order.
        val headers: List<Pair<String, String>> =
            super.getHeaders().filterNot {
                (it.first == HDR.X_SWY_BANNER.toString() ||
                        it.first == HDR.X_SWY_CLIENT_ID ||
                        it.first == "x-swy-client-name")
            }

        val list: MutableList<kotlin.Pair<String, String>> = headers.toMutableList()

        // 2. Okta Header
        token?.let {
            // With a null token nothing is added here, and the base handler's own authentication
            // stays on (see init).
            list.add(Pair(it.headerName, it.headerValue))
        }

        // 3. shop profile header. Last since it overrides the existing ones.
        list.add(Pair("x-swy-client-id", MobileAndroidShop))
        // The filter above removed any base client-name entry, so the list ends with exactly one,
        // carrying the MOBILE_ANDROID value.
        list.add(Pair("x-swy-client-name", MOBILE_ANDROID))

        return list
    }

    override fun getQueryParameters(): MutableList<kotlin.Pair<String, String>>? {
        // Copies the base parameters so the additions below go into a new list.
        val queryParams = ArrayList(super.getQueryParameters())

        val fl = StringBuilder()
        fl.append(GET_FIELD_LIST_VALUE)

        // Example: with isFactorsToAdd true and the geo-coordinates flag on, fl becomes
        // "preferences,loyalty,household,address,factors,stores"; with both off it keeps only the
        // four base fields.
        if (isFactorsToAdd) {
            fl.append(",$FACTORS_FIELD")
        }
        if (UtilFeatureFlagRetriever.isDeliveryGeoCoordinatesPhase2Enabled()) {
            fl.append(",$STORES_FIELD")
        }

        queryParams.add(Pair(GET_FIELD_LIST, fl.toString()))
        queryParams.add(Pair(GET_HHSUBS, "true"))
        if (isDivestAndMerger3PExperience) {
            queryParams.add(Pair(INCLUDE_DIVESTITURES_QUERY_PARAM, "true"))
        }

        // postLogin needs the constructor switch and at least one of the two flags; with the
        // switch false, && skips both flag reads.
        if (checkForSelfMergeAccount && (UtilFeatureFlagRetriever.isSelfMergeAccountEnabled() || UtilFeatureFlagRetriever.isProfileOneEightyDaysEnabled())) {
            queryParams.add(Pair(POST_LOGIN, "true"))
        }

        return queryParams
    }

    override fun getAdobeGlobalErrorConfig(): AdobeGlobalErrorTracking {
        // An empty page name is reported as "home"; a null one stays null, since ifEmpty is only
        // reached through the safe call.
        return AdobeGlobalErrorTracking(
            pageName?.ifEmpty { "home" },
            "user-profile",
            "shopProfile",
            "silent"
        )
    }

    /**
     * Lazy, so both flags are read on the first getQueryParameters call and later calls on this
     * instance reuse that result even if the flags change.
     */
    private val isDivestAndMerger3PExperience: Boolean by lazy {
        UtilFeatureFlagRetriever.isDivestAndMergerEnabled() && UtilFeatureFlagRetriever.isCnsDivestEnabled()
    }

    init {
        // True only when no token was passed, since a supplied token's header stands in for base
        // authentication.
        setAuthenticationEnabled(token == null)
        setExpectingAck(false)
    }
}
